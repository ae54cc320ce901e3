/*
 * Named WSS handler contract: accepts filters by type and msgType; handleMessage may throw.
 */
package app.im.wss

import com.cydanix.core.wss.msg.WssMsgWrapper

/**
 * WSS 消息处理器接口
 */
interface WssMessageHandler {
    fun getName(): String

    fun accepts(type: String, msgType: String): Boolean

    @Throws(Exception::class)
    fun handleMessage(cmd: String, message: WssMsgWrapper)
}
