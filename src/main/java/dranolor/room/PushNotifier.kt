/*
 * Turns incoming push payloads into system notifications, but only while the app is in the
 * background. init registers PushReceiveHandler with PushHelper, so no push is handled before it
 * is called. For accepted room and live-video pushes, the handler records a "receive" event and
 * builds a launch intent for MainActivity. It then waits for the logo bitmap to load before
 * posting the notification, and records a "show" event once the notification has gone out.
 */
package dranolor.room

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common3.AppGlobals
import app.image2.ImageLoader
import app.log6.LogFacade
import app.notification.ChannelConfig
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.util7.JsonUtils
import com.cydanix.core.common.data.push.PushMsg
import com.cydanix.dranolor.dranolor_api.bean.DranoLorPushInfo
import com.daltavia.base.push.bean.PushData
import push.PushHelper

object PushNotifier {
    /** PendingIntent 请求码，每次发送通知后递增 */
    private var notificationId = 2001

    fun init() {
        PushHelper.addObserver(PushReceiveHandler)
    }

    /** 处理推送消息 */
    private object PushReceiveHandler : Function1<PushData?, Unit> {
        override fun invoke(pushData: PushData?) {
            // A null payload or null raw JSON ends handling silently.
            val pushJson = pushData?.raw ?: return
            // Pushes that arrive while the app is in the foreground are dropped and never shown.
            if (!AppGlobals.isForeground()) {
                val pushMsg = PushMsg(pushJson)
                val roomPush = JsonUtils.fromJson(pushMsg.getContent(), DranoLorPushInfo::class.java)
                LogFacade.i("DranoLorPushManager", "push register ::\npushMsg = $pushMsg")
                // A push is accepted if either its intent type or its message type matches; every
                // other push is ignored after parsing.
                if ("intimate_room" == pushMsg.getIntentType()
                    || "activity_OuNi" == pushMsg.getType()
                    || "live_video" == pushMsg.getType()
                    || "live_video" == pushMsg.getIntentType()
                ) {
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(AnalyticsEvent("push_action").apply {
                        put("push_content_type", pushMsg.getType())
                        put("push_intent_type", pushMsg.getIntentType())
                        put("push_action_type", "receive")
                    })
                    // The push content travels as intent_params_id with tab 0, so MainActivity can
                    // route it from action_push.
                    val intent = Intent().apply {
                        setClassName(AppGlobals.appContext, "com.cydanix.MainActivity")
                        action = "action_push"
                        putExtra("intent_params_id", pushMsg.getContent())
                        putExtra("intent_params_tab", 0)
                        putExtra("intent_params_type", pushMsg.getIntentType())
                        putExtra("intent_msg_type", pushMsg.getType())
                    }
                    // The notification is posted inside the callback, so it appears only after the
                    // load finishes; a null bitmap gives a notification without a large icon.
                    ImageLoader.loadUrlBitmap(
                        context = AppGlobals.appContext,
                        url = pushMsg.getLogourl(),
                        callback = { bitmap ->
                            showNotification(pushMsg, intent, bitmap)
                        })
                }
            }
        }

        private fun showNotification(
            pushMsg: PushMsg,
            intent: Intent,
            bitmap: Bitmap?,
        ) {
            // Each notification gets a new request code (2001, 2002, ...). Intents that differ
            // only in extras count as the same PendingIntent, so FLAG_UPDATE_CURRENT would
            // otherwise overwrite an earlier notification's extras with the latest push.
            val notificationData = NotificationData(
                title = pushMsg.getTitle(),
                content = pushMsg.getDesc(),
                largeIcon = bitmap,
                contentIntent = PendingIntent.getActivity(
                    AppGlobals.appContext,
                    notificationId++,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ),
                autoCancel = true
            )
            // The notification id comes from the message and is separate from the request code;
            // "show" is tracked only if sending succeeded and the SUBSCRIBE channel is enabled.
            NotificationHelper.sendNotification(
                notifyId = pushMsg.getNotifyIdWithId(),
                notificationData = notificationData
            ) { result ->
                if (result && NotificationHelper.isChannelEnabled(ChannelConfig.SUBSCRIBE.channelId)) {
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(AnalyticsEvent("push_action").apply {
                        put("push_content_type", pushMsg.getType())
                        put("push_intent_type", pushMsg.getIntentType())
                        put("push_action_type", "show")
                    })
                }
            }
        }
    }
}
