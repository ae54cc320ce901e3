/*
 * Callable used as a permission-denied handler; it shows a toast asking the user to enable camera
 * or microphone access.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import app.common3.ToastUtils
object PermissionDeniedAction : (Array<String>) -> Unit {
    override fun invoke(permissions: Array<String>) {
        showPermissionDeniedToast(permissions)
    }
}

private fun showPermissionDeniedToast(permissionRequest: Array<String>) {
    ToastUtils.show("请开启相机或麦克风权限")
}
