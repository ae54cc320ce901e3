package com.cydanix.zalvonor

import retrofit2.Call as ApiCall

/**
 * 将布尔回调写入 ApiCall。
 */
class BooleanResultForwarderAlt(private val result: ApiCall<Boolean>) : (Boolean) -> Unit {
    /**
     * Same as BooleanResultForwarder: the value goes to the ApiCall unchanged.
     */
    override fun invoke(value: Boolean) {
        result.setValue(value)
    }
}
