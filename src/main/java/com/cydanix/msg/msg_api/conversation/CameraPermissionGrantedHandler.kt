/*
 * Grant callback bound to one conversation fragment: it opens that fragment's camera and ignores
 * the granted permission list.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment

/** 相机权限授予处理器 */
class CameraPermissionGrantedHandler(
    private val fragment: ConversationFragment
) : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        fragment.openCamera()
    }
}
