/*
 * Gives the chat message helpers: a preview string for each message, a check of the message type,
 * and an external-storage check that warns the user with a toast.
 */
package app.chat

import android.os.Environment
import app.common3.ToastUtils
import com.cydanix.msg.msg_api.manager.ImageSizeHelper
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

object MessageUtils {
    /**
     * 获取消息预览文本
     */
    fun getPreviewText(msg: MsgBeanImpl?): String? {
        // Fields are checked in order audio, image, text, inviteIntimacyFriendMsg, shituApplyMsg,
        // and the first present one decides; a null message, or one with none present, gives an
        // empty string.
        return if (msg?.audio != null) {
            "[语音消息]"
        } else if (msg?.image != null) {
            if (ImageSizeHelper.getInstance().isWeshineImageUrl(msg.image?.url)) {
                "[动画消息]"
            } else {
                "[图片]"
            }
        } else if (msg?.getText() != null) {
            msg.getText()?.content ?: ""
        } else if (msg?.inviteIntimacyFriendMsg != null) {
            msg.msgPreview
        } else if (msg?.shituApplyMsg != null) {
            msg.msgPreview
        } else {
            ""
        }
    }

    /**
     * 判断消息是否为语音、文本或图片类型
     */
    fun isSupportedType(msg: MsgBeanImpl?): Boolean {
        // Only these three type strings match, and a null message gives false.
        return msg?.msgType == "AudioDef" || msg?.msgType == "TextDef" || msg?.msgType == "ImageDef"
    }

    /**
     * 检查外部存储介质是否可用
     */
    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED).also {
            if (!it) {
                ToastUtils.showToast("请插入手机存储卡再使用本功能")
            }
        }
    }
}
