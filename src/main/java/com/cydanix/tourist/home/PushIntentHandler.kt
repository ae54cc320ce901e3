/*
 * Turns a push-notification intent into navigation on the main fragment. It first reads the tab
 * index, target id and push type from the intent, in one of two extra layouts chosen by the intent
 * action. It then selects that bottom tab, logs the data and sends a click analytics event.
 * Finally it dispatches on the push type to a route, an event-bus post or a fragment method. The
 * intent action is cleared afterwards so the same intent is not routed twice.
 */
package com.cydanix.tourist.home

import android.content.Intent
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.ToastUtils
import app.core.log.PermissionApi
import app.event.bus.EventBusProxy
import app.event2.DialogEventParams
import app.event2.TabSelection
import app.log6.LogFacade
import app.resources3.MomentRouteActions
import app.router.config.Router
import app.session.AuthSession
import app.util7.JsonUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.cydanix.dranolor.dranolor_api.bean.DranoLorPushInfo
import event.value.StringValue
import moment.event.UidEvent

class PushIntentHandler(
    private val intent: Intent?,
    private val fragment: TouristMainFragment
) : () -> Unit {
    override fun invoke() {
        // A logged-out user only gets a toast; the intent keeps its action, because the return
        // comes before the clearing step at the end.
        if (!AuthSession.isLoggedIn()) {
            ToastUtils.showToast("请先登录")
            return
        }

        val action: String? = intent?.action
        // id stays "" when the action matches neither known value; the three vals below are
        // assigned exactly once in each branch.
        var id: String? = ""
        val currentIndex: Int
        val type: String?
        val msgType: String?

        if (action == "action_push") {
            // The `!!` holds because a non-null action could only have come from a non-null
            // intent.
            currentIndex = intent!!.getIntExtra("intent_params_tab", 0)
            id = intent.getStringExtra("intent_params_id")
            type = intent.getStringExtra("intent_params_type")
            msgType = intent.getStringExtra("intent_msg_type")
        } else if (action == "android.intent.action.oppopush") {
            // In this layout the push type names the extra that holds the id, so the type itself
            // is used as the key on the next line.
            type = intent!!.getStringExtra("intent_key_push")
            id = intent.getStringExtra(type)
            // Maps the push type to a bottom tab: "match_next_recall" and "msg_page" open tab 1,
            // and every other type, including null, opens tab 0.
            currentIndex = when (type) {
                "hots_recall" -> 0
                "match_next_recall" -> 1
                "moment" -> 0
                "msg_page" -> 1
                else -> 0
            }
            msgType = ""
        } else {
            currentIndex = 0
            type = ""
            msgType = ""
        }

        // If the binding is already gone, no tab is selected, but routing below still runs.
        fragment.binding?.bottomNavigationBar?.selectTab(currentIndex)
        val friendInfo = intent?.extras?.getSerializable("friends_recommend_someone")
        LogFacade.info(fragment.TAG, "tabIndex friend Data = $friendInfo ")
        LogFacade.info(fragment.TAG, "tabIndex friend Data001 = ${intent?.extras} , intent = $intent")
        LogFacade.info(
            fragment.TAG,
            "tabIndex tabIndex = $currentIndex ," +
                "idConnt = $id, action = $action, type = $type"
        )

        // The analytics event is sent only when the service lookup returns a tracker; msgType is
        // "" for the oppopush layout.
        val tracker: PermissionApi? = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        if (tracker != null) {
            val event = AnalyticsEvent("push_action")
            event.put("push_content_type", msgType)
            event.put("push_intent_type", type)
            event.put("push_action_type", "click")
            tracker.handleEvent(event)
        }

        // "hots_recall" is handled in the outer when and every other type in the inner one; an
        // unmatched type, including "" and null, routes nowhere.
        when (type) {
            "hots_recall" -> Router.buildRoute("/member/member_detail")
                .addParameter("id", id)
                .build()

            else -> when (type) {
                "agree_make_friends_push" -> {
                    // For this type the extra holds a JSON string, which is decoded into
                    // FriendRecommendData for the fragment.
                    val data = JsonUtils.fromJson(
                        intent?.extras?.getSerializable("agree_make_friends_push") as String,
                        FriendRecommendData::class.java
                    )
                    fragment.receiveOtherRecommendSomeone(data)
                }

                "friends_comment" -> fragment.friendCommentParseAndGotoMomentDetail(id)
                "friends_comment_like",
                "friends_like" -> {
                    LogFacade.info(fragment.TAG, "pushIntent :: id$id")
                    Router.buildRoute("/member/member_detail")
                        .addParameter("id", id)
                        .build()
                }

                "friends_comment_reply" -> fragment.parseAndGotoMomentDetail(id)
                "friends_nudge" -> Router.buildRoute("/moment/type").build()
                "friend_request" -> Router.buildRoute("/moment/close_friend/new_apply_list")
                    .addParameter("top_id", id)
                    .build()

                "home_page" -> {}
                "feedback_page" -> fragment.skipToResponsePage()
                "friend_page" -> Router.buildRoute("/moment/close_friend/invite").build()
                "friend_request_accepted" -> Router.buildRoute("/moment/close_friend/new_apply_list")
                    .addParameter("top_id", id)
                    .build()

                "friends_recommend_someone" -> {
                    val data = JsonUtils.fromJson(
                        intent?.extras?.getSerializable("friends_recommend_someone") as String,
                        FriendRecommendData::class.java
                    )
                    fragment.receiveOtherRecommendSomeone(data)
                }

                "friend_moment_page" -> {
                    // Switches the tab first, then posts the refresh event 200 ms later on the
                    // fragment's delay handler.
                    EventBusProxy.post(TabSelection(fragment.presenter.selectedTab, 1))
                    fragment.mDelayHandler.postDelayed({ postRefreshZenraRioMoment() }, 200L)
                }

                "friend_recommend_notification" -> {
                    LogFacade.debug(fragment.TAG, "pushIntent id 002 =$id")
                    // A null id is sent as 0.
                    EventBusProxy.post(
                        DialogEventParams(
                            id?.toInt() ?: 0,
                            type = "notify_from_push"
                        )
                    )
                }

                "intimate_room" -> {
                    // Sets the from-push flag before the live join route is built.
                    MomentRouteActions.fromPushEnter = true
                    // For this type the id holds JSON; if it decodes to null, every field below is
                    // set to null.
                    val pushInfo = JsonUtils.fromJson(id, DranoLorPushInfo::class.java)
                    Router.buildRoute("/live/join")
                        .addParameter(
                            "live_params",
                            LiveParamsBean().apply {
                                room_id = pushInfo?.room_id
                                token = pushInfo?.token
                                target_id = pushInfo?.sender_uid
                                target_avatar = pushInfo?.sender_avatar
                                target_nickname = pushInfo?.nickname
                                scene = pushInfo?.type
                                // An "invite_join" scene also sets come_from, and
                                // "room_create_after_5min" sets both room-check flags.
                                if (pushInfo?.type == "invite_join") {
                                    come_from = "invite_join"
                                }
                                if (pushInfo?.type == "room_create_after_5min") {
                                    needCheckInRoom = true
                                    needRedirectLandingPage = true
                                }
                            }
                        )
                        .build()
                }

                "match_next_recall" -> Router.buildRoute("/member/member_info")
                    .addParameter("member_id", id)
                    .build()

                "moment" -> {
                    LogFacade.info(fragment.TAG, "pushIntent :: momentId$id")
                    // A usable id opens that moment's detail; otherwise the
                    // interaction-notification list opens with a fixed title.
                    if (!id.isNullish()) {
                        fragment.parseAndGotoMomentDetail(id)
                    } else {
                        Router.buildRoute("/message/reply_notification")
                            .addParameter("conversation_title", "互动通知")
                            .build()
                    }
                }

                "msg_page" -> Router.buildRoute("/msg/conversation_detail")
                    .addParameter("conversation_id", id)
                    .addParameter("conversation_sync", true)
                    .build()

                "recom_friend_request_accepted" -> {
                    LogFacade.debug(fragment.TAG, "pushIntent id 001 =$id")
                    Router.buildRoute("/moment/close_friend/invite")
                        .addParameter("come_from", "push")
                        .addParameter("jump_id", id)
                        .build()
                }

                "recommend_friend" -> Router.buildRoute("/member/info")
                    .addParameter("id", id)
                    .build()

                "visitor_recall" -> Router.buildRoute("/member/visitors").build()
                "EMOTICON_PUSH" -> {
                    LogFacade.info(fragment.TAG, "pushIntent :: id$id")
                    LogFacade.info(fragment.TAG, "onClickEmojiPush maintab")
                    EventBusProxy.post(TabSelection(0, 1))
                    // The UidEvent carrying the id is posted 1000 ms after the tab-0 selection
                    // event.
                    fragment.mDelayHandler.postDelayed({
                        LogFacade.info(fragment.TAG, "onClickEmojiPush send")
                        EventBusProxy.post(UidEvent(id))
                    }, 1000L)
                }
            }
        }

        // With the action cleared, a later call on this intent takes the else branch: it selects
        // tab 0 and routes nowhere.
        intent?.action = ""
    }

    companion object {
        /**
         * Posts the moment refresh as a StringValue event; kept in the companion object so the
         * delayed lambda above needs no handler instance.
         */
        fun postRefreshZenraRioMoment() {
            EventBusProxy.post(StringValue("refreshZenraRioMoment"))
        }
    }
}
