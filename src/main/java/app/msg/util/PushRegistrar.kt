/*
 * Turns push payloads into system notifications and push_action tracking events. register adds
 * PushDataHandler as a PushHelper observer. For each payload the handler parses a PushMsg, filters
 * it by app state and message type, logs a receive event, loads the logo bitmap and then posts a
 * notification that opens MainActivity. PushShowGate gets the posting result and logs a show event
 * only when the notification showed and the subscribe channel is enabled. Badge-type messages also
 * pass a built notification to BadgeManager.
 */
package app.msg.util

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import analytics.event2.AnalyticsEvent
import app.chat.ConversationConfig
import app.common3.AppGlobals
import app.image2.ImageLoader
import app.log6.LogFacade
import app.notification.ChannelConfig
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.tracking.TrackingHelper
import com.cydanix.core.common.data.push.PushMsg
import com.daltavia.base.push.bean.PushData
import push.PushHelper

object PushRegistrar {

    /**
     * Nothing else here subscribes the handler, so pushes arriving before this call are not
     * handled.
     */
    fun register() {
        PushHelper.addObserver(PushDataHandler)
    }

    private object PushDataHandler : (PushData?) -> Unit {
        override fun invoke(pushData: PushData?) = handlePushData(pushData)

        private fun handlePushData(pushData: PushData?) {
            // A null payload, or one with no raw JSON, is dropped before any state check.
            val rawJson = pushData?.raw ?: return
            val isForeground = AppGlobals.isForeground()
            val isTestMode = AppGlobals.isTestEnabled()
            
            // Handled only in the background, or in the foreground when test mode is on; a
            // foreground push with test mode off shows nothing.
            if (!isForeground || isTestMode) {
                val pushMsg = PushMsg(rawJson)
                LogFacade.info("PushMsgManager", "msg register ::\npushMsg = $pushMsg,\n$rawJson")
                
                // Some flags test type and others test intentType, so a message qualifies when
                // either field holds a listed value; for example, type system_msg passes whatever
                // its intentType is.
                val isMsgPage = "msg_page" == pushMsg.intentType
                val isNewRecall = "new_recall" == pushMsg.type
                val isMatchNextRecall = "match_next_recall" == pushMsg.intentType
                val isVisitorRecall = "visitor_recall" == pushMsg.intentType
                val isFollowType = "be_followed" == pushMsg.type || "app_start_followee" == pushMsg.type
                val isSystemMsg = "system_msg" == pushMsg.type
                val isCpOnline = "cp_online" == pushMsg.type
                val isActivityNotify = "activity_notify" == pushMsg.intentType
                val isHomePage = "home_page" == pushMsg.type
                
                val shouldShow = isSystemMsg || isFollowType || isMsgPage || isNewRecall || 
                    isMatchNextRecall || isVisitorRecall || isCpOnline || isActivityNotify || isHomePage

                // A qualifying message is still dropped while ConversationConfig reports enabled.
                if (shouldShow && !ConversationConfig.isEnabled()) {
                    if (!isMsgPage && !isNewRecall) {
                        pushMsg.intentType
                    }
                    // Logged before the bitmap loads, so the receive event is recorded even if no
                    // notification is shown later.
                    TrackingHelper.trackEventWithInit(
                        "push_action",
                        PushReceiveTracker(pushMsg)
                    )

                    val context = AppGlobals.appContext
                    // Targets MainActivity by class name; the tab extra is always 1 and the id
                    // extra carries pushMsg.content.
                    val intent = Intent().apply {
                        setClassName(context, "com.cydanix.MainActivity")
                        action = "action_push"
                        putExtra("intent_params_id", pushMsg.content)
                        putExtra("intent_params_tab", 1)
                        putExtra("intent_params_type", pushMsg.intentType)
                        putExtra("intent_msg_type", pushMsg.type)
                    }
                    
                    // The notification is posted from the loader callback, so it appears only once
                    // the logo load calls back; the bitmap may be null, which showNotification
                    // accepts.
                    ImageLoader.loadUrlBitmap(
                        context,
                        pushMsg.logourl
                    ) { bitmap ->
                        showNotification(pushMsg, intent, bitmap)
                    }
                }
            }
        }

        private fun showNotification(pushMsg: PushMsg, intent: Intent, bitmap: Bitmap?) {
            // The notify id is both the request code and the notification id, so pushes with
            // different ids keep separate pending intents, and FLAG_UPDATE_CURRENT replaces the
            // extras when an id repeats.
            val pendingIntent = PendingIntent.getActivity(
                AppGlobals.appContext,
                pushMsg.getNotifyIdWithId(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            val notificationData = NotificationData(
                title = pushMsg.title,
                content = pushMsg.desc,
                largeIcon = bitmap,
                contentIntent = pendingIntent,
                autoCancel = true
            )
            NotificationHelper.sendNotification(
                pushMsg.getNotifyIdWithId(),
                notificationData,
                PushShowGate(pushMsg)
            )
            
            // For badge-type messages a second Notification is built from the same data only to
            // pass to BadgeManager; a null build is skipped.
            if (pushMsg.checkMsgType(PushMsg.badgeMsgType())) {
                val builtNotification = NotificationHelper.buildNotification(notificationData)
                if (builtNotification != null) {
                    BadgeManager.updateBadgeFromNotification(builtNotification)
                }
            }
        }

        /**
         * Fills the push_action event with the message's type, its intentType and the action type
         * receive.
         */
        private class PushReceiveTracker(
            private val pushMsg: PushMsg
        ) : (AnalyticsEvent) -> Unit {
            override fun invoke(event: AnalyticsEvent) = fillReceiveEvent(event)

            private fun fillReceiveEvent(event: AnalyticsEvent) {
                event.put("push_content_type", pushMsg.type)
                event.put("push_intent_type", pushMsg.intentType)
                event.put("push_action_type", "receive")
            }
        }

        private class PushShowGate(
            private val pushMsg: PushMsg
        ) : (Boolean) -> Unit {
            override fun invoke(isShowing: Boolean) = trackIfGranted(isShowing)

            private fun trackIfGranted(isShowing: Boolean) {
                // Logs a show event only when the helper reports the notification as showing and
                // the subscribe channel is enabled.
                if (isShowing &&
                    NotificationHelper.isChannelEnabled(
                        ChannelConfig.SUBSCRIBE.channelId
                    )) {
                    TrackingHelper.trackEventWithInit(
                        "push_action",
                        PushShowTracker(pushMsg)
                    )
                }
            }

            /**
             * Fills the same fields as the receive tracker, but with the action type show.
             */
            private class PushShowTracker(
                private val pushMsg: PushMsg
            ) : (AnalyticsEvent) -> Unit {
                override fun invoke(event: AnalyticsEvent) = fillShowEvent(event)

                private fun fillShowEvent(event: AnalyticsEvent) {
                    event.put("push_content_type", pushMsg.type)
                    event.put("push_intent_type", pushMsg.intentType)
                    event.put("push_action_type", "show")
                }
            }
        }
    }
}
