/*
 * Builds a short preview string for a message bean and checks a message's type string. It also
 * checks external storage state and shows a toast when storage is not mounted. For the preview,
 * audio is checked first, then image, then text, then an intimacy invite.
 */
package app.chat.limit

import com.cydanix.msg.msg_api.manager.ImageSizeHelper
import android.os.Environment
import app.common3.ToastUtils
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 消息预览助手类，统一管理消息预览文本生成和SD卡检查
 */
object MessagePreviewHelper {

    /**
     * 生成消息预览文本
     */
    fun getMessagePreview(contentFromSocket: MsgBeanImpl?): String {
        return if (contentFromSocket?.audio != null) {
            "[语音消息]"
        } else if (contentFromSocket?.image != null) {
            // Images whose URL the size helper recognises get the animation label instead of the
            // plain image label.
            if (
                ImageSizeHelper.getInstance()
                    .isWeshineImageUrl(contentFromSocket.image?.url)
            ) {
                "[动画消息]"
            } else {
                "[图片]"
            }
        } else if (contentFromSocket?.getText() != null) {
            // A text part whose content is null gives an empty string.
            contentFromSocket.getText()?.content ?: ""
        } else if (contentFromSocket?.inviteIntimacyFriendMsg != null) {
            contentFromSocket.msgPreview
        } else {
            ""
        }
    }

    /**
     * 统一消息类型判断（语音、文本、图片）
     */
    fun isMediaMessage(message: MsgBeanImpl?): Boolean {
        // Only these three type strings count, and a null message gives false.
        return message?.msgType == "AudioDef" ||
                message?.msgType == "TextDef" ||
                message?.msgType == "ImageDef"
    }

    /**
     * 检查SD卡是否可用
     */
    fun isSdCardMounted(): Boolean {
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (!sdCardExist) {
            ToastUtils.showMessage("请插入手机存储卡再使用本功能")
        }
        return sdCardExist
    }
}
