/*
 * Turns incoming push payloads into system notifications. requestPushPermission registers
 * PushMessageHandler with PushHelper, and each payload then goes to handlePushData. That method
 * acts only when the app is in the background or testing is enabled. It posts bus events for some
 * intent types, records a "receive" analytics event, builds a launch Intent, picks a notification
 * id and loads the logo. After the logo loads, buildNotification sends the notification and
 * records "show" when the send succeeds.
 */
package app.game.seat

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import app.analytics3.AnalyticsSdk
import app.bean.MessageEntity
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.event2.SourceEvent
import app.image2.ImageLoader
import app.log6.LogFacade
import app.notification.ChannelConfig
import app.notification.NotificationData
import app.notification.NotificationHelper
import com.cydanix.core.common.data.push.PushMsg
import com.daltavia.base.push.bean.PushData
import push.PushHelper

object PushNotifier {
    fun requestPushPermission() {
        // Registers the handler object as an observer; this method does nothing else.
        PushHelper.addObserver(PushMessageHandler)
    }

    /**
     * Implemented as a Function1 so the object itself can be passed wherever a (PushData?) -> Unit
     * is expected.
     */
    object PushMessageHandler : Function1<PushData?, Unit> {
        override operator fun invoke(pushData: PushData?) {
            handlePushData(pushData)
        }

        private fun buildNotification(pushMsg: PushMsg, intent: Intent, notifyId: Int, bitmap: Bitmap?) {
            val notificationData = NotificationData(
                title = pushMsg.title,
                content = pushMsg.desc,
                contentIntent = PendingIntent.getActivity(AppGlobals.appContext, notifyId, intent, 201326592),
                largeIcon = bitmap,
                autoCancel = true
            )
            // The callback records the "show" event only if the send reports success and the
            // SUBSCRIBE channel is enabled. A failed send or a disabled channel records nothing.
            NotificationHelper.sendNotification(notifyId, notificationData) { isSuc ->
                if (isSuc && NotificationHelper.isChannelEnabled(ChannelConfig.SUBSCRIBE.channelId)) {
                    val service = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    service?.handleEvent(
                        AnalyticsEvent("push_action").put("push_content_type", pushMsg.type).put("push_intent_type", pushMsg.intentType).put("push_action_type", "show")
                    )
                }
            }
            NotificationHelper.buildNotification(notificationData)
        }

        private fun handlePushData(pushData: PushData?) {
            // A null payload, or one without raw data, stops here with no logging.
            val map = pushData?.raw ?: return
            // In the foreground, pushes are ignored unless testing is enabled.
            if (!AppGlobals.isForeground() || AppGlobals.isTestEnabled()) {
                val pushMsg = PushMsg(map)
                LogFacade.info("PushMsgManager", "moment register ::\npushMsg = $pushMsg")
                val isMoment = pushMsg.intentType == "moment"
                if ("moment" == pushMsg.intentType) {
                    // These bus posts happen before the type filter below, so they fire even for
                    // pushes that never produce a notification.
                    EventBusProxy.post(MessageEntity())
                }
                if ("friend_moment_page" == pushMsg.intentType) {
                    EventBusProxy.post(SourceEvent("push_friend_moment_page"))
                }
                val isRecall = "hots_recall" == pushMsg.intentType
                val isFriendPage = arrayOf("friend_page", "friend_moment_page").contains(pushMsg.intentType)
                val isSameCity = pushMsg.type == "same_city_on_mic"
                val isCp = pushMsg.type == "cp_diary"
                val isSignMic = pushMsg.type == "SignMicRedPacket"
                val isFriendEvent = "friends_like" == pushMsg.intentType ||
                        "friends_comment" == pushMsg.intentType ||
                        "friends_comment_like" == pushMsg.intentType ||
                        "friends_comment_reply" == pushMsg.intentType ||
                        "friends_nudge" == pushMsg.intentType ||
                        "friend_request" == pushMsg.intentType ||
                        "friend_request_accepted" == pushMsg.intentType ||
                        "EMOTICON_PUSH" == pushMsg.intentType ||
                        "recommend_friend" == pushMsg.intentType
                // Only pushes whose intent type or message type matches one of these sets produce
                // a notification. For example, intentType "friends_like" passes through
                // isFriendEvent, while an unlisted intentType combined with type "other" is
                // dropped here.
                if (isMoment || isRecall || isFriendPage || isFriendEvent || isSameCity || isCp || isSignMic) {
                    if (!isMoment) {
                        pushMsg.intentType
                    }
                    val service = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    service?.handleEvent(
                        AnalyticsEvent("push_action").put("push_content_type", pushMsg.type).put("push_intent_type", pushMsg.intentType).put("push_action_type", "receive")
                    )
                    // Targets the activity explicitly by class name and tags it with the
                    // "action_push" action, so the receiver can recognise a push launch.
                    val intent = Intent().also {
                        it.setClassName(AppGlobals.appContext, "com.cydanix.MainActivity")
                        it.action = "action_push"
                    }
                    // The push content travels as the id extra, with tab 0, the intent type and
                    // the message type beside it.
                    intent.putExtra("intent_params_id", pushMsg.content)
                    intent.putExtra("intent_params_tab", 0)
                    intent.putExtra("intent_params_type", pushMsg.intentType)
                    intent.putExtra("intent_msg_type", pushMsg.type)
                    // EMOTICON_PUSH passes the content's hashCode to getNotifyIdWithId, or 0 when
                    // the content is null. Every other type uses the no-argument overload.
                    val notifyId = if ("EMOTICON_PUSH" == pushMsg.intentType) {
                        pushMsg.getNotifyIdWithId(pushMsg.content?.hashCode() ?: 0)
                    } else {
                        pushMsg.getNotifyIdWithId()
                    }
                    LogFacade.info("PushMsgManager", "notifyId = $notifyId")
                    // The notification is built inside the load callback, so it waits for the
                    // logo. The bitmap parameter is nullable and is passed through as the large
                    // icon.
                    ImageLoader.loadUrlBitmap(AppGlobals.appContext, pushMsg.logourl) { bitmap ->
                        buildNotification(pushMsg, intent, notifyId, bitmap)
                    }
                }
            }
        }
    }
}
