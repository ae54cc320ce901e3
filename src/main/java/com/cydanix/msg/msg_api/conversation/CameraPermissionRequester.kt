/*
 * Sets up a camera permission request so that a grant makes the given fragment open its camera and
 * a denial shows a toast.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import permission.request.PermissionRequestConfig

/** 相机权限请求器 */
class CameraPermissionRequester(
    private val fragment: ConversationFragment
) : (PermissionRequestConfig) -> Unit {
    override fun invoke(config: PermissionRequestConfig) {
        config.onGranted = CameraPermissionGrantedHandler(fragment)
        config.onDenied = CameraPermissionDeniedHandler
    }
}
