package com.cydanix.zalvonor

import result.LiveResult

/**
 * 将布尔回调写入 LiveResult。
 */
class BooleanResultForwarderAlt(private val result: LiveResult<Boolean?>) : (Boolean) -> Unit {
    /**
     * Same as BooleanResultForwarder: the value goes to the result unchanged.
     */
    override fun invoke(value: Boolean) {
        result.setValue(value)
    }
}
