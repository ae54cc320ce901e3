/*
 * Singleton matching the (Boolean) -> Unit callback type; invoking it forwards the flag to
 * onResult.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

// 定义一个类型别名，用于表示变量的状态回调
typealias ChangeEventStateCallback = (Boolean) -> Unit

object BooleanResultCallback : ChangeEventStateCallback {
    fun onResult(isOpen: Boolean){

    }

    override fun invoke(isOpen: Boolean) {
        onResult(isOpen)
    }

}
