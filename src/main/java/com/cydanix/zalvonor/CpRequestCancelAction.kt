package com.cydanix.zalvonor

/**
 * 取消 CP 申请的回调。
 */
object CpRequestCancelAction : () -> Unit {
    /**
     * Empty body: cancelling sends no request and sets no result.
     */
    override fun invoke() {
    }
}
