/*
 * Receives SYS_RECOMMEND_MATCH IM messages from the WebSocket client along two paths. A
 * WssEventListener handles raw responses and a WssMessageHandler handles typed messages, and both
 * turn the message into an IMBean and pass it to handleMsg. handleMsg drops messages that have no
 * uniq_msg_id and checks MsgDeduplicator. It reports a wss_channel event saying whether the
 * message was taken, then posts first-seen messages on the event bus as ImCustomMessage. register
 * removes the pair of observers before adding them again, and unregister detaches both.
 */
package app.event3

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.chat.message.ImCustomMessage
import app.common3.MsgDeduplicator
import app.event.bus.EventBusProxy
import app.im.wss.WssMessageHandler
import app.log6.LogFacade
import app.task3.Threads
import app.util7.JsonUtils
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.daltavia.core.wss.bean.WssResponseMessage
import wss.WssClient
import wss.state.WssEventListener

object ImMessageManager : Any() {

    private val TAG: String = ImMessageManager::class.java.simpleName
    /**
     * Both paths use this set as their filter. Adding a type here lets it through onEvent and
     * accepts, but handleMsg still posts only SYS_RECOMMEND_MATCH.
     */
    private val msgTypes: Set<String> = setOf("SYS_RECOMMEND_MATCH")

    // IM wss 消息列表监听器
    private val wssObserver = object : WssEventListener<WssResponseMessage> {
        override fun onEvent(event: WssResponseMessage) {
            val customMsg = wssMsgToCustom(event)
            LogFacade.info(TAG, "wssObserver :: customMsg = ")
            // A failed conversion gives a null msgType, which is not in the set, so the event is
            // skipped.
            if (msgTypes.contains(customMsg?.msgType)) {
                handleMsg(customMsg, "ds")
            }
        }
    }

    // Wss消息处理对象
    private val imListener = object : WssMessageHandler {
        override fun handleMessage(type: String, message: WssMsgWrapper) {
            // A message whose JSON parses to null is dropped before any thread switch.
            val customMsg = JsonUtils.fromJson<IMBean>(type, IMBean::class.java) ?: return

            // 处理时切线程
            Threads.runOnMainDelayed { handleMsg(customMsg, "ds") }
        }

        // Routing depends only on msgType. The type argument is not checked here.
        override fun accepts(type: String, msgType: String): Boolean {
            return msgTypes.contains(msgType)
        }

        override fun getName(): String {
            return "IMManager"
        }
    }

    // IM wss消息转为IMBean对象
    private fun wssMsgToCustom(response: WssResponseMessage) : IMBean? {
        return try {
            // A ByteArray payload is decoded as UTF-8 text. Any other payload is serialized back
            // to JSON, and both are then parsed into IMBean. Any exception is logged and turned
            // into null.
            val msg = if (response.data is ByteArray) String(response.data as ByteArray)
            else JsonUtils.toJson(response.data)

            JsonUtils.fromJson(msg, IMBean::class.java)
        } catch (e: Exception) {
            LogFacade.error(TAG, "wssMsgToCustom:" + e.message)
            null
        }
    }

    fun register() {
        LogFacade.info(TAG, "ImObserver :: register")
        WssClient.unregisterMessageObserver(wssObserver, imListener)
        WssClient.registerMessageObserver(wssObserver, imListener)
    }

    private fun handleMsg(customMsg: IMBean?, from: String?) {
        customMsg ?: return

        val id = customMsg.uniq_msg_id ?: return

        // This result drives both the analytics flag and the early return below.
        val isAlreadyExist = MsgDeduplicator.instance.isDuplicate(id)

        // Tracking happens before the duplicate return, so every arrival with an id produces one
        // wss_channel event, with choosed false for duplicates.
        trackChannel(from, !isAlreadyExist, "SYS_RECOMMEND_MATCH")

        LogFacade.info(
            TAG,
            "handleMsg:: isAlreadyExist =$isAlreadyExist,from:$from,msgType::" + "SYS_RECOMMEND_MATCH"
        )

        if (isAlreadyExist) {
            return
        }
        // Even a message that passes the duplicate check is posted only when its msgType is
        // SYS_RECOMMEND_MATCH.
        if (customMsg.msgType == "SYS_RECOMMEND_MATCH") {
            EventBusProxy.post(ImCustomMessage(customMsg))
        }
    }

    /**
     * This is public, so callers outside handleMsg can report any channel and type with the same
     * event shape.
     */
    fun trackChannel(channel: String?, choose: Boolean, msgType: String?) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.track(
                AnalyticsEvent("wss_channel").put("channel", channel)
                    .put("msg_type", msgType)
                    .put("choosed", choose)
            )
    }

    fun unregister() {
        LogFacade.info(TAG, "ImObserver :: unRegister")
        WssClient.unregisterMessageObserver(wssObserver, imListener)
    }

}
