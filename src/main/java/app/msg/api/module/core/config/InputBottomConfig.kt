/*
 * Builds the chat input's bottom buttons afresh on each call, in the order picture, camera, voice
 * call, video call. Each button is a MessageInputBottom whose type, icon and title are set by
 * item.
 */
package app.msg.api.module.core.config

import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.common.bean.MessageInputBottom

/** The buttons under the chat input: picture, camera, voice call and video call. */
object InputBottomConfig {
    @JvmStatic
    fun getDefaultItems(): List<MessageInputBottom> = listOf(
        item(MessageInputBottom.BOTTOM_TYPE_PICTURE, R.drawable.cn_msg_input_picture, "图片"),
        item(MessageInputBottom.BOTTOM_TYPE_CAMERA, R.drawable.cn_msg_input_camera, "拍照"),
        item(MessageInputBottom.BOTTOM_TYPE_1V1_AUDIO, R.drawable.cn_msg_input_audio, "语音"),
        item(MessageInputBottom.BOTTOM_TYPE_1V1_VIDEO, R.drawable.cn_msg_input_video, "视频")
    )

    private fun item(type: Int, icon: Int, title: String) = MessageInputBottom().apply {
        this.type = type
        this.iconId = icon
        this.title = title
    }
}
