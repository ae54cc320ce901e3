package com.cydanix.zalvonor

import retrofit2.Call as ApiCall

/**
 * 将布尔回调写入 ApiCall。
 */
class BooleanResultForwarder(private val result: ApiCall<Boolean>) : (Boolean) -> Unit {
    /**
     * Writes each value to the ApiCall unchanged, with no filtering.
     */
    override fun invoke(value: Boolean) {
        result.setValue(value)
    }
}
