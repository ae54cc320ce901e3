/*
 * Turns a tapped push notification, carried in an Intent, into navigation inside MainFragment.
 * invoke only calls handlePushIntent, which returns early unless a user is logged in. It then
 * reads the tab, id, type and message type from the Intent extras, using one of two key layouts
 * chosen by the action. After that it selects a bottom-navigation tab, tracks a push_action
 * analytics event and branches on type to a router route, an event-bus post or a MainFragment
 * method. Some branches schedule work on the fragment's mDelayHandler through the companion
 * helpers, and the Intent action is blanked at the end.
 */
package com.cydanix.home

import android.content.Intent
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.DranoLorPushInfo
import com.cydanix.dranolor.dranolor_api.bean.LivePushRoomInfo
import app.common.util.isNullish
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import event.value.StringValue
import app.event2.DialogEventParams
import app.event2.TabSelection
import app.util7.JsonUtils
import app.log6.LogFacade
import moment.event.UidEvent
import app.resources3.MomentRouteActions
import app.router.config.Router
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.common3.ToastUtils

/**
 * Implementing Function0<Unit> lets an instance be passed wherever a () -> Unit callback is
 * expected, and calling it runs the whole handling once.
 */
class PushIntentHandler(private val intent: Intent?, private val fragment: MainFragment) :
    Function0<Unit> {
    companion object {
        /**
         * Posts the refresh event that the friend_moment_page branch schedules 200 ms after its
         * tab switch.
         */
        private fun postRefreshZenraRioMoment() {
            EventBusProxy.post(StringValue("refreshZenraRioMoment"))
        }

        /**
         * Logs and then posts a UidEvent carrying the push id; it runs from the EMOTICON_PUSH
         * branch one second after the tab switch.
         */
        private fun postEmojiPushEvent(fragment: MainFragment, id: String?) {
            LogFacade.info(fragment.TAG, "onClickEmojiPush send")
            EventBusProxy.post(UidEvent(uid = id))
        }
    }

    override fun invoke() {
        handlePushIntent()
    }

    private fun handlePushIntent() {
        // Without a session the method shows a toast and stops, so no tab is selected, no
        // analytics event is sent and the Intent action is not cleared.
        if (!AuthSession.isLoggedIn()) {
            ToastUtils.showText("请先登录")
            return
        }
        val action: String? = this.intent?.action
        var type: String?
        var contentType: String? = ""
        var tabIndex = 0
        var id: String? = ""
        // The two actions use different extra layouts: action_push has fixed keys for tab, id,
        // type and message type, while the oppopush action has no tab extra at all.
        if (action == "action_push") {
            tabIndex = this.intent!!.getIntExtra("intent_params_tab", 0)
            id = this.intent.getStringExtra("intent_params_id")
            type = this.intent.getStringExtra("intent_params_type")
            contentType = this.intent.getStringExtra("intent_msg_type")
        } else if (action == "android.intent.action.oppopush") {
            type = this.intent!!.getStringExtra("intent_key_push")
            // Under the oppopush action the id is stored under a key equal to the type's own
            // value; for example, type "moment" means the id is read from the extra named
            // "moment".
            id = this.intent.getStringExtra(type)
            // The tab is derived from the type, for example "msg_page" gives tab 1. Types not
            // listed here keep tab 0.
            when (type) {
                "hots_recall", "moment" -> tabIndex = 0
                "msg_page", "match_next_recall" -> tabIndex = 1
            }
        } else {
            // Any other action, including the empty action set at the end of this method, leaves
            // type empty, so none of the branches below match.
            type = ""
        }
        // This runs before the type dispatch for every action, so even an unknown action switches
        // the bottom bar to tab 0.
        this.fragment.binding?.bottomNavigationBar?.selectTab(tabIndex)
        val v = this.intent?.extras?.getSerializable("friends_recommend_someone")
        LogFacade.info(
            this.fragment.TAG,
            "tabIndex friend Data = $v "
        )
        LogFacade.info(
            this.fragment.TAG,
            "tabIndex friend Data001 = ${this.intent?.extras} , intent = ${this.intent}"
        )
        LogFacade.info(
            this.fragment.TAG,
            "tabIndex tabIndex = $tabIndex ,idConnt = $id, action = $action, type = $type"
        )
        // The analytics event is sent before any navigation and whatever the type, including an
        // empty one.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("push_action").apply {
                put("push_content_type", contentType)
                put("push_intent_type", type)
                put("push_action_type", "click")
            }
        )
        when (type) {
            "home_page" -> {}
            "friend_page" -> Router.buildRoute("/moment/close_friend/invite").build()
            "chat_list" -> {
                val navigate: Any? = Router.navigate2("/friend/live/minimize")
                // The chat tab is selected when /in/live_room reports false, or when both routes
                // report true. It is skipped only if the user is in a live room and the minimize
                // route returned false.
                if ((navigate as Boolean) && ((Router.navigate2("/in/live_room") as Boolean))
                    || (!(Router.navigate2("/in/live_room") as Boolean))
                ) {
                    EventBusProxy.post(TabSelection(this.fragment.presenter.tabState.chatTabIndex, 0))
                }
            }
            "msg_page" -> Router.buildRoute("/msg/conversation_detail")
                .addParameter("conversation_id", id)
                .addParameter("conversation_sync", true)
                .build()
            "moment" -> {
                LogFacade.info(this.fragment.TAG, "pushIntent :: momentId$id")
                // An empty or null id opens the reply-notification list, while a present id goes
                // to that specific moment's detail.
                if (id.isNullish()) {
                    Router.buildRoute("/message/reply_notification").addParameter(
                        "conversation_title",
                        "互动通知",
                    ).build()
                } else {
                    this.fragment.parseAndGotoMomentDetail(id)
                }
            }
            "friends_comment" -> this.fragment.friendCommentParseAndGotoMomentDetail(id)
            "intimate_room" -> {
                MomentRouteActions.fromPushEnter = true
                // For this type the id extra holds JSON, which is parsed into room, token and
                // sender fields for the join parameters.
                val dranoLorPushInfo =
                    JsonUtils.fromJson(id, DranoLorPushInfo::class.java)
                val liveParamsBean = LiveParamsBean()
                liveParamsBean.room_id = dranoLorPushInfo?.room_id
                liveParamsBean.token = dranoLorPushInfo?.token
                liveParamsBean.target_id = dranoLorPushInfo?.sender_uid
                liveParamsBean.target_avatar = dranoLorPushInfo?.sender_avatar
                liveParamsBean.target_nickname = dranoLorPushInfo?.nickname
                liveParamsBean.scene = dranoLorPushInfo?.type
                // come_from is set only for the invite_join and agree_join_locked scenes. Every
                // other scene leaves it at the bean's default.
                if (dranoLorPushInfo?.type == "invite_join" || dranoLorPushInfo?.type == "agree_join_locked") {
                    liveParamsBean.come_from = dranoLorPushInfo?.type
                }
                // Only the room_create_after_5min scene asks the live screen to check room
                // membership and redirect to the landing page.
                if (dranoLorPushInfo?.type == "room_create_after_5min") {
                    liveParamsBean.needCheckInRoom = true
                    liveParamsBean.needRedirectLandingPage = true
                }
                Router.buildRoute("/live/join").addParameter("live_params", liveParamsBean)
                    .build()
            }
            "friends_nudge" -> Router.buildRoute("/moment/type").build()
            "friends_recommend_someone" -> {
                // The recommendation JSON comes from a serializable extra named after the type,
                // not from the id extra.
                this.fragment.receiveOtherRecommendSomeone(
                    JsonUtils.fromJson(
                        (this.intent?.extras?.getSerializable("friends_recommend_someone") as String),
                        FriendRecommendData::class.java
                    )
                )
            }
            "agree_make_friends_push" -> {
                this.fragment.receiveOtherRecommendSomeone(
                    JsonUtils.fromJson(
                        this.intent?.extras?.getSerializable("agree_make_friends_push") as String,
                        FriendRecommendData::class.java
                    )
                )
            }
            "friends_comment_reply" -> this.fragment.parseAndGotoMomentDetail(id)
            "friends_like", "friends_comment_like" -> {
                LogFacade.info(this.fragment.TAG, "pushIntent :: id$id")
                Router.buildRoute("/member/member_detail").addParameter("id", id).build()
            }
            "hots_recall" -> Router.buildRoute("/member/member_detail").addParameter("id", id)
                .build()
            "match_next_recall" -> Router.buildRoute("/member/member_info")
                .addParameter("member_id", id).build()
            "friend_moment_page" -> {
                EventBusProxy.post(
                    TabSelection(
                        this.fragment.presenter.tabState.momentTabIndex,
                        1
                    )
                )
                // The refresh event is queued 200 ms after the tab-switch event rather than posted
                // together with it.
                this.fragment.mDelayHandler.postDelayed(
                    { postRefreshZenraRioMoment() },
                    200
                )
            }
            "visitor_recall" -> Router.buildRoute("/member/visitors").build()
            "friend_request", "friend_request_accepted" -> Router.buildRoute("/moment/close_friend/new_apply_list")
                .addParameter("top_id", id).build()
            "friend_recommend_notification" -> {
                LogFacade.debug(this.fragment.TAG, "pushIntent id 002 =$id")
                // The id is parsed as an integer for the dialog event, and a null id becomes 0.
                EventBusProxy.post(DialogEventParams(id?.toInt() ?: 0, type = "notify_from_push"))
            }
            "recom_friend_request_accepted" -> {
                LogFacade.debug(this.fragment.TAG, "pushIntent id 001 =$id")
                Router.buildRoute("/moment/close_friend/invite")
                    .addParameter("come_from", "push")
                    .addParameter("jump_id", id)
                    .build()
            }
            "EMOTICON_PUSH" -> {
                LogFacade.info(this.fragment.TAG, "pushIntent :: id$id")
                LogFacade.info(this.fragment.TAG, "onClickEmojiPush maintab")
                // This uses a literal tab 0 with sub-index 1 rather than an index from tabState.
                // The UidEvent follows one second later.
                EventBusProxy.post(TabSelection(0, 1))
                this.fragment.mDelayHandler.postDelayed({
                    postEmojiPushEvent(fragment, id)
                }, 1000L)
            }
            "live_video" -> {
                // The id extra is JSON here as well. A null parse result leaves room_id and
                // room_type null in the join parameters.
                val livePushRoomInfo = JsonUtils.fromJson(id, LivePushRoomInfo::class.java)
                val liveParamsBean2 = LiveParamsBean()
                liveParamsBean2.room_id = livePushRoomInfo?.id
                liveParamsBean2.n_type = 1
                liveParamsBean2.room_type = livePushRoomInfo?.room_type
                liveParamsBean2.enter_type = "push"
                Router.buildRoute("/friend/live").addParameter("live_params", liveParamsBean2)
                    .build()
            }
            "tab_bottom_tt" -> EventBusProxy.post(TabSelection(this.fragment.presenter.tabState.homeTabIndex, 0))
            "activity_notify" -> {
                // The URL comes from the module configuration, and an empty string is routed when
                // the configuration or the URL is missing.
                val h5Common =
                    (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.h5_common_cfg
                Router.buildRoute("/webview").addParameter(
                    "url", h5Common?.activity_notify_url ?: ""
                ).build()
            }
            "feedback_page" -> this.fragment.skipToResponsePage()
            "cp_diary" -> Router.buildRoute("/open/dialog/cp/space")
                .addParameter("member_id", AuthSession.getUserId())
                .addParameter("target_id", id).build()
            "recommend_friend" -> {
                Router.buildRoute("/member/info").addParameter("id", id).build()
            }
        }

        // Blanking the action makes a later invoke with this same Intent fall into the else
        // branch. Type becomes empty, so only tab 0 selection and an analytics event with an empty
        // type happen.
        this.intent?.action = ""
    }
}
