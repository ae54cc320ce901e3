/*
 * Callbacks for an update prompt: confirm, user cancel, and dismissal the user did not choose.
 */
package app.ids3

interface UpdateCallback {
    /**
     * 确认更新
     */
    fun onConfirm()

    /**
     * 取消更新
     */
    fun onCancel()

    /**
     * 被动取消更新
     */
    fun onDismiss()
}
