package com.cydanix.zalvonor

import result.LiveResult

/**
 * 将布尔回调写入 LiveResult。
 */
class BooleanResultForwarder(private val result: LiveResult<Boolean?>) : (Boolean) -> Unit {
    /**
     * Writes each value to the result unchanged, with no filtering.
     */
    override fun invoke(value: Boolean) {
        result.setValue(value)
    }
}
