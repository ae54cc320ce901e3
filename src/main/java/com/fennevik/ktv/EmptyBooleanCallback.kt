/*
 * Receives the gift-send result and discards it; both branches make the same call, which returns
 * null.
 */
package com.fennevik.ktv

/**
 * 空布尔值回调
 */
object EmptyBooleanCallback : (Boolean) -> Unit {
    fun onResultIgnored(result: Boolean) {
        if (result) {
            ApplauseGiftHelper.createEmptyRequest()
        } else {
            ApplauseGiftHelper.createEmptyRequest()
        }
    }

    override fun invoke(result: Boolean) {
        onResultIgnored(result)
    }
}
