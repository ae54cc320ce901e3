/*
 * The holders are public vars, so both the accessors and direct field writes change the same
 * values.
 */
package app.privacy.store

/**
 * 在内存中保存可为空的 Long 与 Integer 数值。
 */
object ValueStore {
    var storedLong: Long? = null
    var storedInt: Int? = null

    fun getLongValue(): Long? {
        return storedLong
    }

    fun setLongValue(value: Long?) {
        storedLong = value
    }

    fun getIntegerValue(): Int? {
        return storedInt
    }

    fun setIntegerValue(value: Int?) {
        storedInt = value
    }
}
