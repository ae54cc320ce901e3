/*
 * Stateless denial callback that shows the camera-permission-denied toast and ignores which
 * permissions were refused.
 */
package com.cydanix.msg.msg_api.conversation

import app.common3.ToastUtils

/** 相机权限拒绝处理器 */
object CameraPermissionDeniedHandler : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        ToastUtils.showToast(R.string.camera_permission_denied)
    }
}
