/*
 * Converts message text between plain and encrypted form with Crypto using the MEMBER key.
 * Suffix-marked text has "_agju" appended after the ciphertext. To decrypt it, the methods keep
 * only the text before the first occurrence of that marker. When decryption returns null, the
 * original text or bean is left as it was. After a successful decryption, encryption_type is set
 * to EncryptMode.UNKNOW.name, and encryptMsg sets it to AES.name.
 */
package app.msg.util

import app.convert.EncryptMode
import app.util7.Crypto
import app.msg.cpspace.CpSpaceModule
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * 消息加解密工具
 * 封装消息内容的加密和解密逻辑
 */
object MsgCrypto {

    // 需要整体解密的加密类型
    private val encryptionTypes = setOf("A")

    /**
     * 解密消息内容
     */
    fun decryptContent(text: String): String {
        return if (text.endsWith("_agju")) {
            // indexOf finds the first occurrence, so for "X_agjuY_agju" only "X" is decrypted.
            val index = text.indexOf("_agju")
            val content = text.substring(0, index)
            // If decryption returns null, the full input is returned, marker included.
            Crypto.decrypt(content, Crypto.CipherKey.MEMBER) ?: text
        } else {
            text
        }
    }

    /**
     * 解密会话预览消息
     */
    fun decryptConversation(conversation: ConversationBean) {
        val preview = conversation.msg_preview
        // A null preview or one without the marker leaves the bean untouched.
        if (preview != null && preview.endsWith("_agju")) {
            val index = preview.indexOf("_agju")
            val content = preview.substring(0, index)
            Crypto.decrypt(content, Crypto.CipherKey.MEMBER)?.let {
                conversation.msg_preview = it
                conversation.encryption_type = EncryptMode.UNKNOW.name
            }
        }
    }

    /**
     * 解密消息内容
     */
    fun decryptMsg(msg: MsgBean) {
        // A null content leaves the whole message, including encryption_type, unchanged.
        val text = msg.content ?: return
        
        when {
            text.endsWith("_agju") -> {
                val index = text.indexOf("_agju")
                val content = text.substring(0, index)
                Crypto.decrypt(content, Crypto.CipherKey.MEMBER)?.let {
                    msg.content = it
                    msg.encryption_type = EncryptMode.UNKNOW.name
                }
            }
            // Checked only when the suffix is absent; here the entire content is decrypted, with
            // no marker stripped.
            encryptionTypes.contains(msg.encryption_type) -> {
                val decrypted = Crypto.decrypt(text, Crypto.CipherKey.MEMBER)
                if (decrypted != null) {
                    CpSpaceModule.getLogger().i("ConversationFragment", "msg.getText()?.decrypt length = ${decrypted.length}")
                    msg.content = decrypted
                    msg.encryption_type = EncryptMode.UNKNOW.name
                }
            }
        }
    }

    /**
     * 加密消息内容（带标记）
     */
    fun encryptMsg(msg: MsgBean) {
        // Set before any check, so it becomes AES even when content is null, is already marked, or
        // encryption fails.
        msg.encryption_type = EncryptMode.AES.name
        msg.content?.let { text ->
            if (!text.endsWith("_agju")) {
                // A null or empty ciphertext leaves the content as plain text; an already-marked
                // content is never encrypted twice.
                Crypto.encrypt(text, Crypto.CipherKey.MEMBER)?.takeIf { it.isNotEmpty() }?.let { encrypted ->
                    msg.content = "$encrypted${"_agju"}"
                }
            }
        }
    }

    /**
     * 加密文本，结果为空时返回原文
     */
    fun encryptContent(text: String): String {
        // Unlike encryptMsg, no marker is appended to the result.
        return Crypto.encrypt(text, Crypto.CipherKey.MEMBER)?.takeIf { it.isNotEmpty() } ?: text
    }
}
