/*
 * Single-method callback interface, signalled on success with no result.
 */
package app.callback2

/**
 * 成功时的回调
 */
interface SuccessCallback {
    fun onSuccess()
}
