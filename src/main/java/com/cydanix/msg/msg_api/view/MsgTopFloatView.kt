/*
 * Shows a dismissible banner at the top of the screen that holds one of several card layouts at a
 * time: chat message, moment push, system push, recommended room, CP match invite, boss-ling,
 * encounter or follow-me. Each public show method hides the other sub-layouts, binds its data,
 * sets its click listeners and then calls show(delay), which plays the slide-in animation and
 * schedules hideViewRunnable on mHandler. The banner is dismissed by that runnable (on timeout or
 * a card's close/accept), by moveView (on a swipe) or by gotoConversation (on a tap); each plays
 * an exit animation and ends in detachParent. mShowType decides which ShowEvent and
 * BigRecomReporter calls go out on hide, and notifyId is posted when the view leaves the window.
 */
package com.cydanix.msg.msg_api.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.MsgViewTopFollowBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.cydanix.msg.msg_common.bean.TopBossLingBean
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import com.daltavia.core.common.event.moment.FollowMeMsgData
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.view.UikitDynamicAddView
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.VibratorHelper
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.ConversationSyncEvent
import app.event2.NoPayloadEventK
import app.image2.ImageLoader
import app.msg.cpspace.AttrIds
import app.msg.cpspace.CpSpaceModule
import app.msg.cpspace.Type08Ids
import app.msg.event.NotificationEvent
import app.msg.event.NotifyIdEvent
import app.msg.event.ShowEvent
import app.recom.BigRecomReporter
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads

/**
 * Builds on UikitDynamicAddView, which supplies detachParent, the call every dismissal path ends
 * with.
 */
class MsgTopFloatView : UikitDynamicAddView {

    /**
     * Both constructors run init, so every instance has its animations loaded and its binding
     * inflated before any show method runs.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * The ROOM_MODE values are the alert_type codes that sensorPopupClick and sensorPopupExpose
     * turn into room_type strings.
     */
    companion object {
        const val ROOM_MODE_TWO: Int = 0
        const val ROOM_MODE_SIX: Int = 1
        const val ROOM_MODE_SIX_GAME: Int = 2
        const val ROOM_MODE_NINE: Int = 3 // 9人
        const val ROOM_MODE_THREE: Int = 4 // 3人
        const val TAG: String = "TopFloatView"
        /**
         * Swipe threshold in pixels, the unit of MotionEvent x and y. The comparisons are strict,
         * so a 51 px move counts and a 50 px move does not.
         */
        private const val distance = 50
    }

    private var binding: MsgViewTopFollowBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Exit animation for tap-to-open. gotoConversation reloads it on every call.
     */
    private var out: Animation? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. All hide
     * scheduling goes through it.
     */
    private val mHandler = Handler()
    /**
     * The one task that hides the banner. Each show removes it before posting it again, so only
     * the latest delay applies.
     */
    private var hideViewRunnable: Runnable? = null
    /**
     * x1 and y1 hold the ACTION_DOWN position; x2 and y2 hold the latest MOVE or UP position.
     */
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f

    /**
     * Set once a swipe has dismissed the banner, so later events of the same gesture are ignored.
     */
    private var swiped = false
    /**
     * Posted as a NotifyIdEvent when the view is detached from the window.
     */
    var notifyId: String? = null
    var unique_id: Int? = null
    /**
     * An empty value means no ShowEvent and no BigRecomReporter call on hide. Only
     * showTopRecomLiveRoom (when there is no unique_id) and showTopCpMatchView set it, so it keeps
     * its last value across later banners of other kinds.
     */
    private var mShowType: String = ""
    /**
     * Used as a set of msgIds already handled; the stored value is always 0. The key type allows
     * null, so a null msgId is also shown only once.
     */
    private val msgIdMap = HashMap<String?, Int>()

    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, AttrIds.attrId06)
        slideOutAnim = AnimationUtils.loadAnimation(context, AttrIds.attrId10)
        // The layout's root is a RelativeLayout added as this view's child (binding it from `this`
        // would cast this view to RelativeLayout).
        binding = MsgViewTopFollowBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts hidden; the slide-in listener below makes the view visible when the animation
        // begins.
        visibility = View.GONE
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // Default exit listener that hides and detaches on end. hideViewRunnable swaps it for a
        // log-only listener, and moveView replaces the whole animation.
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // Because this runnable gives slideOutAnim a listener that only logs, the real hide and
        // detach come from the 400 ms delayed task. That task runs even when the view was already
        // gone and no animation played. ShowEvent with state false is posted only when mShowType
        // passes the isNullish check.
        hideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) {
                slideOutAnim = AnimationUtils.loadAnimation(context, AttrIds.attrId10)
            }
            slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    CpSpaceModule.logger.d(TAG, "onAnimationStart")
                }

                override fun onAnimationEnd(p0: Animation?) {
                    CpSpaceModule.logger.d(TAG, "onAnimationEnd")
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
            Threads.runOnMainDelayed(400) {
                visibility = View.GONE
                detachParent()
                if(!mShowType.isNullish()){
                    EventBusProxy.post(ShowEvent(mType = mShowType, state = false))
                }
            }
            // Timeout and close both report operation 3. The scene is 2 for "top_recom" and 3 for
            // "cp_match"; any other show type sends nothing.
            when (mShowType) {
                "top_recom" -> BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                    scene = 2
                    operation = 3
                })
                "cp_match" -> BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                    scene = 3
                    operation = 3
                })
            }
            // The exit animation plays only while visible. The delayed task above still hides,
            // detaches and posts in either case.
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
            CpSpaceModule.logger.d(TAG, "hideViewRunnable")
        }
    }

    /**
     * Tap path. The pending hide is cancelled first so the timer cannot start a second exit
     * mid-animation. When the exit animation ends, the view is hidden and detached. If
     * Router.navigate2 for the live-room path returns true, only a ConversationSyncEvent is
     * posted; otherwise the conversation detail route is built.
     */
    private fun gotoConversation(conversationId: String?) {
        out = AnimationUtils.loadAnimation(context, AttrIds.attrId02)
        out?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
                val showLive = Router.navigate2("/showing/live_room")
                if (showLive == true) {
                    EventBusProxy.post(ConversationSyncEvent(0, conversationId))
                } else {
                    Router.buildRoute("/msg/conversation_detail")
                        .addParameter("conversation_id", conversationId)
                        .build()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        clearAnimation()
        startAnimation(out)
    }


    /**
     * Cancels the animation and then removes its listener, so later animation callbacks no longer
     * call back into this view.
     */
    private fun stopAnimation(animation: Animation?) {
        if (animation != null) {
            animation.cancel()
            animation.setAnimationListener(null)
        }
    }

    /**
     * All three animations are stopped before the notifyId, if one was set, is handed on through
     * the event bus.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
        if (null != notifyId) {
            EventBusProxy.post(NotifyIdEvent(notifyId!!))
        }
    }

    /**
     * Swipe dismissal. animId is the direction-specific exit animation chosen by onTouchEvent. Its
     * own listener hides and detaches on end, and a 1000 ms fallback does the same and posts
     * ShowEvent false. Unlike hideViewRunnable, this path sends no BigRecomReporter call.
     */
    private fun moveView(animId: Int) {
        slideOutAnim = AnimationUtils.loadAnimation(context, animId)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        clearAnimation()
        Threads.runOnMainDelayed(1000) {
            visibility = View.GONE
            detachParent()
            if (!mShowType.isNullish()) {
                EventBusProxy.post(ShowEvent(mType = mShowType,state = false))
            }
        }
        if (visibility == View.VISIBLE) {
            startAnimation(slideOutAnim)
        }
        // The recom card's tag holds the room_id only when it was shown without a unique_id. The
        // expression parses as (tag as? Int ?: 0) > 0: a tag of 1234 logs a close, and a missing
        // tag becomes 0 and logs nothing. alertType -1 matches no ROOM_MODE constant, so no
        // room_type is sent.
        if (binding?.recomCpRoomView?.tag as? Int ?: 0 > 0 && binding?.recomCpRoomView?.visibility == View.VISIBLE) {
            sensorPopupClick("close", binding?.recomCpRoomView?.tag as? Int, -1)
        }
    }

    /**
     * Stores the down point and clears swiped. Once a move goes past distance on either axis, the
     * gesture is taken from the child cards so this view's onTouchEvent sees it, while taps still
     * reach the cards' own buttons.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    x1 = ev.x
                    y1 = ev.y
                    swiped = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (Math.abs(ev.x - x1) > distance || Math.abs(ev.y - y1) > distance) {
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Direction is tested in order: up first (y1 - y2), then left, then right; a downward drag
     * never dismisses. Example: down at (100,200) and move to (180,190) gives up 10, left -80 and
     * right 80, so the right-swipe animation attrId01 is used. Moves are checked too, so dismissal
     * happens mid-drag rather than on release.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var flag = false
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
            swiped = false
        }
        // After a swipe has dismissed the banner, the rest of the gesture is consumed so moveView
        // does not run again.
        if (swiped) return true
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
            x2 = event.x
            y2 = event.y
            if (y1 - y2 > distance) {
                moveView(AttrIds.attrId10)
                flag = true
            } else if (x1 - x2 > distance) {
                moveView(AttrIds.attrId09)
                flag = true
            } else if (x2 - x1 > distance) {
                moveView(AttrIds.attrId01)
                flag = true
            }
        }
        if (flag) {
            swiped = true
        }
        // Events that match no swipe go to the superclass, which keeps the banner's click listener
        // working.
        return if (!flag) {
            super.onTouchEvent(event)
        } else flag
    }


    /**
     * 显示动态推送通知
     */
    private fun showMomentPush(msg: NotificationEvent) {
        // Nothing is shown when tabIndex is 3. Text longer than 30 characters is cut to its first
        // 30 plus "...", so a 45-character text shows 33 characters and a 30-character text is
        // unchanged. The banner stays for 3000 ms. Tapping the avatar opens member info; tapping
        // elsewhere opens member detail with momentId and metaId passed as strings.
        CpSpaceModule.logger.i(TAG, "showMomentPush :: msg -> $msg")
        if(msg.tabIndex == 3){
            return
        }
        binding?.relativeLayout1?.visibility = View.GONE
        binding?.relativeLayout2?.visibility = View.VISIBLE
        val data = msg.momentMsg
        sensorExpose(data?.type)
        ImageLoader.loadUrl(
            binding?.imageView2,
            data?.user?.avatar_url,
            Type08Ids.id08_58,
            true
        )
        binding?.textView1?.visibility = View.VISIBLE
        var content = data?.content
        if (!content.isNullish()) {
            content = if ((content?.length ?: 0) > 30) content?.substring(0, 30) + "..." else content
        }
        binding?.textView3?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding?.textView3?.text = content
        binding?.textView4?.text = data?.user?.nickname
        binding?.textView8?.setBackgroundResource(Type08Ids.id08_67)
        binding?.textView8?.setTextColor(Color.parseColor("#35DCC5"))
        show(3000)
        binding?.imageView2?.setOnClickListener {
            sensorClick("avatar", type = data?.type)
            val uid = data?.user?.id
            Router.buildRoute("/member/info").addParameter("id", uid).build()
        }
        setOnClickListener {
            sensorClick("popup", type = data?.type)
            Router.buildRoute("/member/member_detail")
                .addParameter("id", data?.momentId.toString())
                .addParameter("comment_id", data?.metaId.toString())
                .build()
        }
    }

    /**
     * 显示系统推送通知
     */
    private fun showSystemPush(msg: NotificationEvent) {
        // Uses relativeLayout3 and the same 30-character truncation as the other layouts. On tap,
        // if the live-room route reports true, only a sync event is posted; otherwise
        // gotoConversation runs, which checks that route again after its exit animation.
        CpSpaceModule.logger.i(TAG, "showMomentPush :: msg -> $msg")
        binding?.relativeLayout1?.visibility = View.GONE
        binding?.relativeLayout2?.visibility = View.GONE
        binding?.relativeLayout3?.visibility = View.VISIBLE
        binding?.relativeLayout3?.setBackgroundResource(Type08Ids.id08_79)
        sensorExpose("system_instruction", "takephoto")
        ImageLoader.loadUrl(
            binding?.imageView3,
            msg.avatarUrl,
            Type08Ids.id08_58,
            true
        )
        var content = msg.content
        if (!content.isNullish()) {
            content = if ((content?.length ?: 0) > 30) content?.substring(0, 30) + "..." else content
        }
        binding?.textView6?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding?.textView5?.text = content
        binding?.textView6?.text = msg.title
        binding?.textView7?.setBackgroundResource(Type08Ids.id08_39)
        binding?.textView7?.setTextColor(Color.WHITE)
        // Evaluates to 5000 ms.
        show(5 * 1000.toLong())
        setOnClickListener {
            sensorClick("open", "system_instruction", "takephoto")
            val showLive = Router.navigate2("/showing/live_room")
            if (showLive == true) {
                EventBusProxy.post(ConversationSyncEvent(0, msg.conversationId))
            } else {
                gotoConversation(msg.conversationId)
            }
        }
    }

    /**
     * Both animations are reset so that a banner reused for the next message restarts from the
     * first frame. A negative delay schedules no hide, so the banner stays until it is swiped or
     * closed. showTopEncounter uses this when its config is missing (-1 × 1000).
     */
    private fun show(delay: Long) {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        visibility = View.VISIBLE
        if (delay >= 0) {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.postDelayed(it, delay)
            }
        }
        CpSpaceModule.logger.d(TAG, "show")
    }

    /**
     * Builds a common_popup_click event. The "$title" key is escaped so it is sent literally, and
     * it is added only when the title is non-empty.
     */
    private fun sensorClick(
        buttonContent: String, type: String?, title: String? = null
    ) {
        val data = AnalyticsEvent("common_popup_click")
        data.put("popup_type", type)
        data.put("popup_button_content", buttonContent)
        if (!TextUtils.isEmpty(title)) {
            data.put("\$title", title)
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            data
        )
    }

    private fun sensorExpose(type: String?, title: String? = null) {
        val data = AnalyticsEvent("common_popup_expose")
        data.put("popup_type", type)
        if (!title.isNullOrEmpty()) {
            data.put("\$title", title)
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            data
        )
    }

    /**
     * A null roomId is sent as 0. An alertType outside the five ROOM_MODE values, or null, leaves
     * out room_type.
     */
    private fun sensorPopupClick(buttonContent: String, roomId: Int?, alertType: Int?) {
        val data = AnalyticsEvent("inviting_popup_click")
        data.put("popup_type", "upper_recomend_popup")
        data.put("button_content", buttonContent)
        data.put("room_id", roomId ?: 0)
        if (alertType == ROOM_MODE_TWO) {
            data.put("room_type", "ActivityTryst2CP")
        } else if (alertType == ROOM_MODE_SIX) {
            data.put("room_type", "public_audio_social")
        } else if (alertType == ROOM_MODE_SIX_GAME) {
            data.put("room_type", "public_audio_game")
        } else if (alertType == ROOM_MODE_NINE) {
            data.put("room_type", "MakeFriends9")
        } else if (alertType == ROOM_MODE_THREE) {
            data.put("room_type", "AudioTrystTriadic")
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            data
        )
    }

    /**
     * Builds the exposure counterpart of sensorPopupClick with the same room_id and room_type
     * mapping.
     */
    private fun sensorPopupExpose(roomId: Int?, alertType: Int?) {
        val data = AnalyticsEvent("inviting_popup_expose")
        data.put("popup_type", "upper_recomend_popup")
        data.put("room_id", roomId ?: 0)
        if (alertType == ROOM_MODE_TWO) {
            data.put("room_type", "ActivityTryst2CP")
        } else if (alertType == ROOM_MODE_SIX) {
            data.put("room_type", "public_audio_social")
        } else if (alertType == ROOM_MODE_SIX_GAME) {
            data.put("room_type", "public_audio_game")
        } else if (alertType == ROOM_MODE_NINE) {
            data.put("room_type", "MakeFriends9")
        } else if (alertType == ROOM_MODE_THREE) {
            data.put("room_type", "AudioTrystTriadic")
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            data
        )
    }

    /**
     * The gates run in order. A true result from the guide-dialog route suppresses the banner.
     * "DeskTopButtonStep1" is rewritten into a system push only when the assistant switch is not
     * true, and it always returns before the duplicate check. The msgId is recorded before the
     * window-focus check, so a message dropped while the window lacks focus will not be shown
     * later. A moment message goes to showMomentPush; any other message becomes a 3000 ms chat
     * card that opens its conversation on tap.
     */
    fun showMsg(msg: NotificationEvent) {
        val topLevelResult = Router.buildRoute("/garden/game/strong/guide/get/block/other/dialog").build() as Boolean
        if(topLevelResult){
            return
        }
        val configuration = ConfigManager.moduleConfigHolder.get()
        val assistantSwitch =
            configuration?.tt_ab_switch?.popup_switch?.assistant_popup_switch// 实际sdk端AB版首页小助手开关值（true：不弹新手教程；false：弹新手教程）
        var metitype = msg.metaType
        if (metitype == "DeskTopButtonStep1") {
            if (assistantSwitch != true) {
                msg.title = "${AppGlobals.appName}小助手发来一条消息"
                msg.content = "查收新手教程，霸占密友桌面"
                showSystemPush(msg)
            }
            return
        }
        if (msgIdMap.containsKey(msg.msgId)) {
            return
        }

        msgIdMap[msg.msgId] = 0
        if (!(context as Activity).hasWindowFocus()) return
        val momentMsg = msg.momentMsg
        if (momentMsg?.momentId != null) {
            showMomentPush(msg)
            return
        }
        binding?.relativeLayout1?.visibility = View.VISIBLE
        // The card background depends on the message's meta type.
        if (metitype == "IntimacyRelationInvitationLetter") {
            binding?.relativeLayout1?.setBackgroundResource(Type08Ids.id08_68)
        } else {
            binding?.relativeLayout1?.setBackgroundResource(Type08Ids.id08_78)
        }
        binding?.relativeLayout2?.visibility = View.GONE
        binding?.imageView1?.visibility = View.VISIBLE
        ImageLoader.loadUrl(
            binding?.imageView1,
            msg.avatarUrl,
            Type08Ids.id08_58,
            true
        )
        binding?.textView1?.visibility = View.VISIBLE
        var content = msg.content
        if (!content.isNullish()) {
            content = if ((content?.length ?: 0) > 30) content?.substring(0, 30) + "..." else content
        }
        binding?.textView1?.text = content
        binding?.textView2?.text = msg.title
        show(3000)
        setOnClickListener {
            gotoConversation(msg.conversationId)
        }
    }

    /**
     * Nothing is shown for members marked young. The banner appears only when info carries a
     * member. Exposure logging and the "top_recom" show type apply only without a unique_id. The
     * operation 2 report with the room_id goes out in both cases.
     */
    fun showTopRecomLiveRoom(info: RecomRoomPopInfo?, isFinish: Boolean, notifyId: String? = "") {
        if (AuthSession.store.member.is_young == true) {// 未成年不触发
            return
        }
        this.unique_id = info?.unique_id

        if (info?.member != null) {
            if (info.unique_id == null) {
                sensorPopupExpose(info.room_id, info.alert_type)
                mShowType = "top_recom"
                EventBusProxy.post(ShowEvent(mType = mShowType, state = true))
            }
            showTopCpRoom(info, notifyId)
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 2
                operation = 2
                recom_id = info.room_id
            })
        }
    }

    /**
     * The tag is written only for cards without a unique_id, and moveView reads it to decide
     * whether to log a swipe-close.
     */
    private fun showTopCpRoom(info: RecomRoomPopInfo?, notifyId: String? = "") {
        if (AuthSession.store.member.is_young == true) {// 未成年不触发
            return
        }
        this.notifyId = notifyId
        binding?.relativeLayout1?.visibility = View.GONE
        binding?.relativeLayout2?.visibility = View.GONE
        binding?.relativeLayout3?.visibility = View.GONE
        binding?.recomCpRoomView?.visibility = View.VISIBLE
        binding?.cpMatchRoomView?.visibility = View.GONE
        if(info?.unique_id == null){
            binding?.recomCpRoomView?.tag = info?.room_id
        }
        binding?.recomCpRoomView?.bindData(info)
        // Close: the hide runs at once (removed, then posted without delay), a close click is
        // logged only for cards without a unique_id, and operation 6 is reported.
        binding?.recomCpRoomView?.setListener({
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
            info?.unique_id?.let {
            } ?: kotlin.run {
                sensorPopupClick(
                    "close", info?.room_id, info?.alert_type
                )
            }
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 2
                // 关闭
                operation = 6
                recom_id = info?.room_id
            })
        }, {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
            if (it?.unique_id != null) {
                EventBusProxy.post(NoPayloadEventK())
            } else {
                sensorPopupClick(
                    "accept", info?.room_id, info?.alert_type
                )
                val path = if (it?.mode != 100) "/live/join" else "/friend/live"
                val liveParams = LiveParamsBean().apply {
                    room_id = it?.room_id
                    n_type = 1
                    room_type = 20001
                    ensure_join = true
                    it?.mode?.let { mode = it }
                    come_from = "pop_top"
                    enter_type = "upper_recommed_popup"
                }
                Router.buildRoute(path).addParameter("live_params", liveParams).build()
            }
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 2
                // 点击进入某房间
                operation = 4
                recom_id = info?.room_id
            })
        })

        val configuration = ConfigManager.getActiveConfigRef().get()
        val anchorRole = AuthSession.store.member.anchor_role
        // A non-zero anchor_role takes the broadcaster timeout; other members take the normal-user
        // timeout. Both default to 5 s, giving 500 + 5000 = 5500 ms. The extra 500 ms covers the
        // slide-in.
        val dismissTime = if (anchorRole != 0){// 判断是否是主播，主播：appConfig-recommend_room_pop_setting-boradcaster_top_view_dismiss_time;用户：appConfig-recommend_room_pop_setting-normal_user_top_view_dismiss_time
            configuration?.recommend_room_pop_setting?.boradcaster_top_view_dismiss_time ?: 5
        }else{
            configuration?.recommend_room_pop_setting?.normal_user_top_view_dismiss_time ?: 5
        }
        show(500 + dismissTime * 1000L)
        // The empty listener replaces any tap handler left by an earlier banner, so tapping the
        // card body does nothing.
        setOnClickListener {

        }
    }

    /**
     * Nothing is shown for members marked young. The normal-user timeout defaults to 10 s here,
     * giving 10500 ms. Close posts the hide at once and reports operation 6; enter opens CP
     * matching with request_type 3 and reports operation 4.
     */
    fun showTopCpMatchView(notifyId: String? = "") {
        if (AuthSession.store.member.is_young == true) {// 未成年不触发
            return
        }
        this.notifyId = notifyId
        mShowType = "cp_match"
        EventBusProxy.post(ShowEvent(mType = mShowType,state = true))
        sensorExpose("invite_to_match")
        binding?.relativeLayout1?.visibility = View.GONE
        binding?.relativeLayout2?.visibility = View.GONE
        binding?.relativeLayout3?.visibility = View.GONE
        binding?.recomCpRoomView?.visibility = View.GONE
        binding?.cpMatchRoomView?.visibility = View.VISIBLE
        binding?.cpMatchRoomView?.setListener({
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 3
                // 关闭
                operation = 6
            })
        }, {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
            sensorClick("enter", "invite_to_match")
            Router.buildRoute("/find/cp/match")
                .addParameter("request_type", 3)
                .addParameter("event_source", "system_recommed_popup").build()
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 3
                operation = 4
            })
        })

        val configuration = ConfigManager.getActiveConfigRef().get()
        // 普通用户拉起时间
        val dismissTime = configuration?.recommend_room_pop_setting?.normal_user_top_view_dismiss_time ?: 10
        show(500 + dismissTime * 1000L)
        setOnClickListener {

        }
        // Records the show time in seconds, not milliseconds, under "tn_find_cp_ts".
        StorageManager.defaultStorage.putLong("tn_find_cp_ts", System.currentTimeMillis() / 1000L)
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            operation = 2
            scene = 3
        })
    }

    /**
     * Nothing is shown for members marked young. The card stays 5000 ms. Accept acts only on a
     * conversation id that is not nullish: when the "/in/live_page" route reports true it opens
     * the half-screen chat, otherwise the conversation detail page with conversation_sync set.
     */
    fun showTopBossLing(bean: TopBossLingBean?) {
        if (AuthSession.store.member.is_young == true) {// 未成年不触发
            return
        }
        notifyId = notifyId
        binding?.relativeLayout1?.visibility = View.GONE
        binding?.relativeLayout2?.visibility = View.GONE
        binding?.relativeLayout3?.visibility = View.GONE
        binding?.recomCpRoomView?.visibility = View.GONE
        binding?.cpMatchRoomView?.visibility = View.GONE
        binding?.notifyEncounterView?.visibility = View.GONE
        binding?.bossLingView?.visibility = View.VISIBLE
        binding?.bossLingView?.bindData(bean)
        binding?.bossLingView?.setListener({
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
        }, {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
            it.takeUnless { it.isNullish() }?.let {
                val show = Router.navigate2("/in/live_page") == true
                if (show) {
                    Router.buildRoute("/half/screen/chat")
                        .addParameter("conversation_id", it)
                        .build()
                } else {
                    Router.buildRoute("/msg/conversation_detail")
                        .addParameter("conversation_id", it)
                        .addParameter("conversation_sync", true)
                        .build()
                }
            }

        })

        show(5000)
        setOnClickListener {

        }
    }

    /**
     * Nothing is shown for members marked young. Both buttons post the hide at once and log an
     * inviting_popup_click. The chat button sends the callback's member_id as room_id but opens
     * the conversation by encounterBean.id. The timeout comes from top_pop_encounter_dismiss_time;
     * when it is missing, -1 × 1000 makes show schedule no auto-hide.
     */
    fun showTopEncounter(encounterBean: TopEncounterBean?, notifyId: String? = "") {
        if (AuthSession.store.member.is_young == true) {// 未成年不触发
            return
        }
        this.notifyId = notifyId
        binding?.relativeLayout1?.visibility = View.GONE
        binding?.relativeLayout2?.visibility = View.GONE
        binding?.relativeLayout3?.visibility = View.GONE
        binding?.recomCpRoomView?.visibility = View.GONE
        binding?.cpMatchRoomView?.visibility = View.GONE
        binding?.notifyEncounterView?.visibility = View.VISIBLE
        binding?.bossLingView?.visibility = View.GONE
        binding?.notifyEncounterView?.bindData(encounterBean)
        binding?.notifyEncounterView?.setListener({
            // 关闭
            val event = AnalyticsEvent("inviting_popup_click")
            event.put("popup_type", "invite_to_chat")
            event.put("button_content", "close")
            event.put("room_id", "")
            event.put("room_type", "to_chat")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)
                ?.track(event)
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
        }, {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
            // 聊天按钮点击
            val event = AnalyticsEvent("inviting_popup_click")
            event.put("popup_type", "invite_to_chat")
            event.put("button_content", "chat")
            event.put("room_id", it?.member_id)
            event.put("room_type", "to_chat")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)
                ?.track(event)
            Router.buildRoute("/msg/conversation_detail")
                .addParameter("from_page", "encounter")
                .addParameter("target_id", encounterBean?.id)
                .build()
        })


        val configuration = ConfigManager.configurationHolder.get()
        val dismissTime = configuration?.recommend_room_pop_setting?.top_pop_encounter_dismiss_time ?: -1
        show(dismissTime * 1000L)
        VibratorHelper.vibrate(context, 1000)
        setOnClickListener {

        }
    }

    /**
     * Reschedules the pending hide from now using the broadcaster timeout, 5 s by default (5000
     * ms). It adds no 500 ms and replays no animation. A negative configured value leaves the
     * current schedule in place.
     */
    fun resetGrabShowTime() {
        val configuration = ConfigManager.getActiveConfigRef().get()
        val grabTime = configuration?.recommend_room_pop_setting?.boradcaster_top_view_dismiss_time ?: 5
        val delay = 1000 * grabTime.toLong()
        if (delay >= 0) {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.postDelayed(it, delay)
            }
        }
        CpSpaceModule.logger.d(TAG, "resetShowTime")
    }


    /**
     * 显示-关注我的推送信息
     */
    fun showFollowedMeDialog(data: FollowMeMsgData?) {
        binding?.relativeLayout1?.visibility = View.GONE
        binding?.relativeLayout2?.visibility = View.GONE
        binding?.relativeLayout3?.visibility = View.GONE
        binding?.recomCpRoomView?.visibility = View.GONE
        binding?.cpMatchRoomView?.visibility = View.GONE
        binding?.followMeView?.visibility = View.VISIBLE
        binding?.followMeView?.bindData(data)
        binding?.followMeView?.setListener {
            hideViewRunnable?.run()
            hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        }
        show(6500)
        setOnClickListener {

        }
    }
}
