/*
 * Reports one flag that is fixed to false.
 */
package app.config5

/**
 * desc 标志常量
 */
object FlagConstant {

    fun isEnabled(): Boolean {
        return false
    }

}
