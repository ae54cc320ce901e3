package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import permission.request.PermissionRequestConfig2

/** 相机权限请求器 */
class CameraPermissionRequester(
    private val fragment: ConversationFragment
) : (PermissionRequestConfig2) -> Unit {
    /**
     * Fills the request config: grant opens the fragment's camera, denial shows a toast.
     */
    override fun invoke(config: PermissionRequestConfig2) {
        config.onGranted = CameraPermissionGrantedHandler(fragment)
        config.onDenied = CameraPermissionDeniedHandler
    }
}
