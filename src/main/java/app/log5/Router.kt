/*
 * Turns an APP_OFFLINE push from the long connection into a LogoutInfo(true) event on the event
 * bus. A listener and a handler are registered together on WssClient. The listener parses every
 * response into an IMBean and checks its msgType. The handler accepts only the APP_OFFLINE type,
 * and both paths post the same event.
 */
package app.log5

import app.event.bus.EventBusProxy
import app.im.wss.WssMessageHandler
import app.util.MainHandler as AsyncRunner
import app.log6.LogFacade
import app.util7.JsonUtils
import auth.model.LogoutInfo
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.daltavia.core.wss.bean.WssResponseMessage
import wss.WssClient
import wss.state.WssEventListener

/**
 * 监听长连接下发的 APP_OFFLINE 消息，收到后发送下线事件
 */
object Router {

    private val TAG = Router::class.java.simpleName

    /**
     * 下线消息类型
     */
    private val MSG_TYPE = "APP_OFFLINE"

    private val kickoutListener = object : WssEventListener<WssResponseMessage> {

        override fun onEvent(t: WssResponseMessage) {
            // This is null when parsing fails, which makes the msgType check below false.
            val kickBean: IMBean? = toIMBean(t)
            LogFacade.info(TAG, "kickoutObserver::msgType=" + kickBean?.msgType)
            if (kickBean?.msgType == MSG_TYPE) {
                EventBusProxy.post(LogoutInfo(true))
            }
        }
    }
    private val messageHandler = object : WssMessageHandler {

        override fun accepts(id: String, type: String): Boolean {
            return MSG_TYPE == type
        }

        override fun handleMessage(type: String, message: WssMsgWrapper) {
            // Posting is deferred through runDelayed instead of happening inside handleMessage.
            AsyncRunner.runDelayed {
                EventBusProxy.post(LogoutInfo(true))
            }
        }

        override fun getName(): String {
            return TAG
        }
    }

    fun init() {
        // 先移除再注册WssClient，避免重复注册
        WssClient.unregisterMessageObserver(kickoutListener, messageHandler)
        WssClient.registerMessageObserver(kickoutListener, messageHandler)
    }

    fun destroy() {
        WssClient.unregisterMessageObserver(kickoutListener, messageHandler)
    }

    /**
     * WebSocket 消息解析为 IMBean
     */
    private fun toIMBean(message: WssResponseMessage): IMBean? {
        return try {
            var msg = ""
            // A ByteArray is decoded with the platform default charset. Any other payload is first
            // serialized to JSON text, and then both kinds are parsed the same way.
            when (message.data) {
                is ByteArray -> {
                    // 二进制数据，转换为字符串
                    msg = String(message.data as ByteArray)
                }

                else -> {
                    msg = JsonUtils.toJson(message.data)
                }
            }
            JsonUtils.fromJson(msg, IMBean::class.java)
        } catch (e: Exception) {
            // Any parse error is logged and yields null instead of propagating back to the
            // listener.
            e.printStackTrace()
            LogFacade.error(TAG, "wssMsgToCustom:" + e.message)
            null
        }
    }
}
