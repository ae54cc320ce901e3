/*
 * Shows a popup at the top of the screen for one incoming DranoLorIMBean message and removes
 * itself when dismissed. showDranoLorPush stores the message, fills in age, gender and avatar,
 * builds one of three layouts from intimate_room.type, then calls show(), which slides the view in
 * and schedules hideViewRunnable to slide it out 20 s later. The view can also leave through a
 * swipe (moveView), a button that fades it out (hide) or navigation to the room
 * (gotoDranoLorRoom). Each of these ends by setting the view to GONE and calling detachParent.
 * Buttons send replies through RetrofitProvider, open "/live/join" through Router and report
 * analytics through AnalyticsSdk.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import api.DranoLorApi
import app.util7.Crypto
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dpToPxInt
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorInviteTopFollowTieBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UikitDynamicAddView
import events.KnockAnswerEvent
import app.event.bus.EventBusProxy
import http.request
import app.image2.ImageLoader
import kotlin.math.abs
import app.log6.LogFacade
import app.api4.RetrofitProvider
import router.Router
import app.analytics3.AnalyticsSdk
import task.postDelayed as runOnMainDelayed
import app.common3.formatDecadeLabel
import app.dranolor.mic.LiveTrackReporter

/**
 * 朋友直播顶部浮窗
 */
class DranoLorTopFloatViewTie : UikitDynamicAddView {
    /**
     * Both constructors run init, so the animations, binding and hideViewRunnable exist before
     * showDranoLorPush can be called.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Handler() with no Looper argument binds to the Looper of the thread that constructs the
     * view. It is used to post and cancel hideViewRunnable.
     */
    private val mHandler = Handler()

    private var binding: DranoLorInviteTopFollowTieBinding? = null
    /**
     * moveView replaces this with a direction-specific animation, and hideViewRunnable reloads it
     * if it is null, so it does not always hold the slide-out-to-top animation.
     */
    private var slideOutAnim: Animation? = null
    private var slideInAnim: Animation? = null
    /**
     * Keeps the fade animation created by hide so onDetachedFromWindow can cancel it.
     */
    private var out: Animation? = null
    /**
     * This is the automatic dismissal posted by show. moveView and hide remove it so it cannot
     * start a second slide-out over a manual dismissal.
     */
    private var hideViewRunnable: Runnable? = null

    /**
     * x1 and y1 hold the ACTION_DOWN position, while x2 and y2 hold the latest MOVE or UP
     * position. onTouchEvent picks the swipe direction from their differences.
     */
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f

    /**
     * Set once a swipe has dismissed the popup, so later events of the same gesture are ignored.
     */
    private var swiped = false

    //震动
    private var service: Vibrator? = null

    /**
     * Holds the message on screen. The analytics helpers and the swipe-close tracking read it, so
     * it must be set before the UI builders run.
     */
    private var mDranoLorIMBean: DranoLorIMBean? = null

    /**
     * Loads the slide animations and inflates the layout directly into this view. The view starts
     * GONE, and the slide-in start listener makes it visible.
     */
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, AnimRes.slideInTop)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimRes.slideOutTop)
        val inflater = LayoutInflater.from(context)
        binding = DranoLorInviteTopFollowTieBinding.inflate(inflater, this, true)
        visibility = GONE
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // When the slide-out ends, the view is hidden and removed from its parent, so a popup
            // is never reused after it leaves.
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The runnable reloads slideOutAnim if it is null and attaches the end listener again.
        // That listener may have been cleared by stopAnimation or replaced by moveView, and the
        // view must still leave its parent after the auto-hide.
        hideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) {
                slideOutAnim = AnimationUtils.loadAnimation(context, AnimRes.slideOutTop)
            }
            slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    visibility = GONE
                    detachParent()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            startAnimation(slideOutAnim)
        }
    }

    /**
     * Cancels all three animations and drops their listeners, so no end callback calls
     * detachParent after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }

    /**
     * Does nothing for an animation that was never loaded, such as out before hide has run.
     */
    private fun stopAnimation(animation: Animation?) {
        if (animation != null) {
            animation.cancel()
            animation.setAnimationListener(null)
        }
    }

    /**
     * A tap or a small movement passes through to child buttons. Once a MOVE goes more than 50 px
     * from the DOWN point on either axis, returning true steals the rest of the gesture for
     * onTouchEvent. Example: down at x=100 and move to x=160 gives 60 > 50, so the gesture is
     * intercepted.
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
                    if (abs(ev.x - x1) > distance || abs(ev.y - y1) > distance) return true
                }
                else -> {
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returns true and sets swiped once a swipe is recognised. Otherwise it falls back to the
     * default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var flag = false
        // DOWN arrives here only when no child consumed it, so the start point and swiped are
        // reset in both handlers.
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
            swiped = false
        }
        // After a swipe, later events of the gesture are consumed without starting moveView again.
        if (swiped) return true
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
            x2 = event.x
            y2 = event.y
            // An upward swipe wins over a sideways one, then left over right. Example: down at
            // y=300, move to y=240 gives 60 > 50, so it slides out to the top. Only the first
            // event past the threshold in a gesture reaches this check.
            if (y1 - y2 > distance) {
                //上滑
                sensorClick("close")
                // Knock popups report dismissal here because sensorClick returns early for them. A
                // missing sender_uid is sent as an empty string.
                if (mDranoLorIMBean?.intimate_room?.type == "knock_at_door") {
                    LiveTrackReporter.trackAudioClick(
                        "dismiss_knock_popup",
                        mDranoLorIMBean?.intimate_room?.roomExt?.sender_uid
                            ?: "",
                        mDranoLorIMBean?.intimate_room?.roomExt?.room_id
                    )
                }
                moveView(AnimRes.slideOutTop)
                flag = true
            } else if (x1 - x2 > distance) {
                //左滑
                moveView(AnimRes.slideOutLeft)
                flag = true
            } else if (x2 - x1 > distance) {
                //右滑
                moveView(AnimRes.slideOutRight)
                flag = true
            }
        }
        // Below the threshold the event gets the default View handling, so a plain tap on the
        // popup still reaches any click listener.
        if (!flag) {
            return super.onTouchEvent(event)
        }
        swiped = true
        return true
    }


    /**
     * Loads the given slide-out animation, cancels the pending auto-hide, stops any running
     * animation and starts the new one. A task posted for 1000 ms later also sets GONE and calls
     * detachParent, whether or not the animation's end listener runs.
     */
    private fun moveView(i: Int) {
        slideOutAnim = AnimationUtils.loadAnimation(context, i)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        clearAnimation()
        startAnimation(slideOutAnim)
        runOnMainDelayed(1000L) {
            visibility = GONE
            detachParent()
        }
    }

    /**
     * 显示浮窗
     */
    private fun show() {
        // Both animations are reset so a reused animation plays again from its start.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        // Visibility is also set directly, so the view does not depend on slideInAnim's start
        // callback.
        visibility = VISIBLE
        // Removing the runnable before posting keeps at most one auto-hide pending. The popup then
        // slides out 20000 ms after the latest show.
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
            mHandler.postDelayed(it, 20000L)
        }
    }

    //隐藏浮窗
    internal fun hide(call: (() -> Unit)?) {
        // Fades out instead of sliding. The optional callback runs only at the end of the fade,
        // after the view is hidden and detached.
        out = AnimationUtils.loadAnimation(context, AnimRes.fadeOut)
        out?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
                call?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Cancels the auto-hide so its slide-out cannot start over the fade.
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        clearAnimation()
        startAnimation(out)
    }

    /**
     * 展示朋友直播Push
     */
    fun showDranoLorPush(msg: DranoLorIMBean) {
        // Sets up the whole popup for one message and then displays it.
        LogFacade.info(
            TAG,
            "showDranoLorPush :: msgScene -> ${msg.intimate_room?.scene}  id -> ${msg.uniq_msg_id}"
        )
        // Stored before the UI is built because sensorExpose, sensorClick and getPopupType read
        // mDranoLorIMBean.
        mDranoLorIMBean = msg

        // Age, gender and avatar are filled in for every message type before the type-specific
        // layout is built.
        initSexAge(msg)
        initAvatar(msg)

        //敲敲门
        if (msg.intimate_room?.type == "knock_at_door") {
            showQqmUI(msg)
        } else if (msg.intimate_room?.type == "room_create_after_5min") {
            showFriendLivingAfter5min(msg)
        } else {
            showDefaultUI(msg)
        }

        // 展示View
        show()
    }

    /**
     * 显示默认的悬浮层Layout
     */
    private fun showDefaultUI(msg: DranoLorIMBean) {
        // Invite scenes show accept and close buttons. Notification scenes hide them and make the
        // footer open the room. Any other scene sets only the title and body texts.
        sensorExpose()
        binding?.run {
            textSubtitle.text = msg.intimate_room?.title
            textTitle.text = msg.intimate_room?.body
            when (msg.intimate_room?.scene) {
                "invite_join",
                "reply_join",
                "caller_show",
                -> {
                    //底部显示接受、关闭按钮
                    layoutActions.visibility = View.VISIBLE
                    layoutFooter.setOnClickListener { view ->
                        //自动埋点方法
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    textCount.visibility = View.GONE
                    // Accept sends the server reply with operation 1, records "accept", then opens
                    // the room. gotoDranoLorRoom also removes the popup.
                    imageBadge.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            //接受邀请
                            rejectOrAcceptInvite(msg, 1)
                            //收集数据
                            sensorClick("accept")
                            //进入直播间
                            gotoDranoLorRoom(msg)
                        }
                    })
                    // Close records "close", fades the popup out and sends operation 0 to the
                    // server.
                    imageCover.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            sensorClick("close")
                            hide(null)
                            rejectOrAcceptInvite(msg, 0)
                        }
                    })
                }
                "online",
                "poke_a_stamp",
                "room_create",
                "friends_mic",
                -> {
                    //底部不展示任何按钮
                    layoutActions.visibility = View.GONE
                    textCount.visibility = View.VISIBLE
                    textCount.text = "去聊天"
                    layoutFooter.setOnClickListener { view ->
                        //收集数据
                        sensorClick("accept")
                        //进入直播间
                        gotoDranoLorRoom(msg)
                        //自动埋点方法
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * 接受、拒绝邀请
     */
    private fun rejectOrAcceptInvite(msg: DranoLorIMBean?, operation: Int) {
        // Sends the invite reply using the room id as a string and the token, with an empty string
        // when the token is missing. The response is ignored because the request block is empty.
        val roomExt = msg?.intimate_room?.roomExt
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).inviteJoinReply2(
            "${roomExt?.room_id}",
            operation,
            roomExt?.token ?: ""
        )
        if (call != null) {
            call.request {
            }
        }
    }

    /**
     * 显示敲敲门功能的悬浮层Layout
     */
    private fun showQqmUI(msg: DranoLorIMBean) {
        // Knock popups report exposure as a common_popup_expose event with the fixed type
        // "knock_popup", not through sensorExpose.
        sensorCommonExpose("knock_popup")
        binding?.run {
            textSubtitle.text = msg.intimate_room?.title
            textTitle.text = msg.intimate_room?.body

            layoutActions.visibility = View.VISIBLE
            textCount.visibility = View.GONE

            layoutFooter.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            imageBadge.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sensorClick("accept")
                    // Operation 1 accepts the knock, and the close button below sends 2.
                    agreeOrIgnoreQqm(
                        msg.intimate_room?.roomExt?.room_id.toString(),
                        msg.intimate_room?.roomExt?.sender_uid,
                        1
                    )
                    gotoDranoLorRoom(msg)
                }
            })

            imageCover.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sensorClick("close")
                    hide(null)
                    agreeOrIgnoreQqm(
                        msg.intimate_room?.roomExt?.room_id.toString(),
                        msg.intimate_room?.roomExt?.sender_uid,
                        2
                    )
                }
            })
        }
    }

    /**
     * Callers pass the room id as the first argument and the sender uid as the second. The click
     * is tracked with a label chosen by operation, and the room id is parsed with toIntOrNull, so
     * a non-numeric id is reported as null.
     */
    private fun agreeOrIgnoreQqm(mURLEncoder: String?, mDecrypt: String?, operation: Int) {
        val label = if(operation == 1){"accept_knock_popup"}else{"dismiss_knock_popup"}
        LiveTrackReporter.trackAudioClick(label, mDecrypt ?: "", mURLEncoder?.toIntOrNull())

        // The knock answer goes to the server. Only a successful response posts KnockAnswerEvent.
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).answerKnockDoor(
            mURLEncoder,
            mDecrypt,
            operation
        ).request {
            // KnockAnswerEvent is posted only after the server call succeeds.
            onSuccess { _, _ ->
                EventBusProxy.post(KnockAnswerEvent())
            }
        }
    }

    /**
     * 朋友开播五分钟后的提示，点击按钮进入房间
     */
    private fun showFriendLivingAfter5min(msg: DranoLorIMBean) {
        // This layout has no action buttons. Tapping the footer opens the room with
        // needCheckInRoom set to true, which no other layout passes.
        sensorExpose()
        binding?.run {
            textSubtitle.text = msg.intimate_room?.title
            textTitle.text = msg.intimate_room?.body
            //底部不展示任何按钮
            layoutActions.visibility = View.GONE
            textCount.visibility = View.VISIBLE
            textCount.text = "进入房间"
            layoutFooter.setOnClickListener { view ->
                //收集数据
                sensorClick("accept")
                //进入直播间
                gotoDranoLorRoom(msg, true)
                //自动埋点方法
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun cancelVibration() {
        service?.cancel()
    }

    private fun startVibration() {
        //震动
        service?.vibrate(2000L)
    }

    /**
     * 进入直播间
     */
    private fun gotoDranoLorRoom(msg: DranoLorIMBean?, needCheckInRoom:Boolean = false) {
        // hide(null) starts a fade, but the next two lines hide and detach the view at once. The
        // room id, token, sender fields and password from roomExt are then copied into
        // LiveParamsBean for the "/live/join" route.
        hide(null)
        visibility = View.GONE
        detachParent()
        val roomExt = msg?.intimate_room?.roomExt
        Router.buildRoute("/live/join")
            .withParam("live_params", LiveParamsBean().apply {
                room_id = roomExt?.room_id
                token = roomExt?.token
                target_id = roomExt?.sender_uid
                target_avatar = roomExt?.sender_avatar
                target_nickname = roomExt?.nickname
                scene = msg?.intimate_room?.scene
                password = roomExt?.password
                this.needCheckInRoom = needCheckInRoom
                // come_from is set only for the "invite_join" scene, while enter_type is the same
                // for every path.
                if (msg?.intimate_room?.scene == "invite_join") {
                    come_from = "invite_join"
                }
                enter_type = "message_invite_popup"
                attachment_id = Crypto.decrypt(roomExt?.sender_uid, Crypto.CipherKey.MEMBER)
            })
            .navigate()
    }

    /**
     * 展示用户信息
     */
    private fun initAvatar(msg: DranoLorIMBean) {
        // Skipped when intimate_room is null. Otherwise it loads a circular avatar and starts the
        // wave ring, with a starting radius of 21 dp converted to pixels, plus the SVGA status
        // effect.
        msg.intimate_room?.let {
            binding?.run {
                ImageLoader.loadImage(imageAvatar, url = it.logo_url, isCircle = true)

                waveEffect.visibility = VISIBLE
                waveEffect.setAutoPlay(true)
                waveEffect.setColor(Color.parseColor("#33008AFF"))    // 圆圈颜色
                waveEffect.setSpeed(800) // 传播速度
                waveEffect.setInitialRadius(dpToPxInt(21).toFloat()) // 圆圈半径最小值
                waveEffect.setAlphaDiffValue(25)
                waveEffect.start()

                svgaEffect.visibility = VISIBLE
                svgaEffect.setmLoops(-1)
                svgaEffect.setmClearAfterDetached(false)
                svgaEffect.showEffect("live_status_blue.svga")
            }
        }
    }

    /**
     * 展示用户性别、年龄
     */
    private fun initSexAge(msg: DranoLorIMBean) {
        // Skipped when intimate_room is null. A missing age is formatted as 0, and the gender icon
        // depends only on isFemale.
        msg.intimate_room?.let {
            binding?.run {
                textFollow.text = (it.age ?: 0).formatDecadeLabel()

                //设置性别图标
                val genderIcon: Drawable = BitmapDrawable(
                    context?.resources,
                    BitmapFactory.decodeResource(
                        context?.resources,
                        if (it.isFemale) ResourceIds.iconFemale else ResourceIds.iconMale
                    )
                )
                // setCompoundDrawables draws using the drawable's own bounds, so the icon is sized
                // to 14 dp square before it is attached.
                genderIcon.setBounds(0, 0, dpToPxInt(14), dpToPxInt(14)) // 调整图标大小
                textFollow.setCompoundDrawables(genderIcon, null, null, null)
            }
        }
    }

    /**
     * 获取弹窗类型
     */
    private fun getPopupType(imInfo: DranoLorIMBean.IntimateRoom?): String{
        // A room_type of 20001 is checked before scene. Such rooms map to "pal_creat_room" when
        // the type is "room_create_after_5min" and to "public_audio_invite" otherwise. Example:
        // scene "online" with any other room_type gives "friend_online", and an unknown scene
        // gives "".
        val isPalRoom = imInfo?.roomExt?.room_type == 20001
        if(isPalRoom){
            return if (imInfo?.type  == "room_create_after_5min") {
                "pal_creat_room"
            } else {
                "public_audio_invite"
            }
        }

        return when(imInfo?.scene){
            "invite_join" -> "friend_room_invite"
            "reply_join" -> "friend_enter_room"
            "poke_a_stamp" -> "friend_nudge"
            "room_create" -> "friend_creat_room"
            "friends_mic" -> "friend_link_mic"
            "online" -> "friend_online"
            "caller_show" -> "friend_invite"
            else -> ""
        }
    }

    /**
     * Records a button click with the popup type, the room id when present and the button label.
     * If AnalyticsSdk has no AnalyticsTracker service, nothing is sent.
     */
    private fun sensorClick(trackKey: String){
        //敲敲门弹窗不上报
        if(mDranoLorIMBean?.intimate_room?.type == "knock_at_door"){
            return
        }

        AnalyticsEvent("inviting_popup_click").apply {
            put("popup_type", getPopupType(mDranoLorIMBean?.intimate_room))
            mDranoLorIMBean?.intimate_room?.roomExt?.room_id?.run { put("room_id", this) }
            put("button_content", trackKey)
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(this)
        }
    }

    /**
     * Records exposure for the default and five-minute layouts, using the same popup type and room
     * id as sensorClick.
     */
    private fun sensorExpose(){
        AnalyticsEvent("inviting_popup_expose").apply {
            put("popup_type", getPopupType(mDranoLorIMBean?.intimate_room))
            mDranoLorIMBean?.intimate_room?.roomExt?.room_id?.run { put("room_id", this) }
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(this)
        }
    }

    /**
     * Unlike sensorExpose, the popup type comes from the caller and is not derived from the
     * message.
     */
    private fun sensorCommonExpose(type:String){
        AnalyticsEvent("common_popup_expose").apply {
            put("popup_type", type)
            mDranoLorIMBean?.intimate_room?.roomExt?.room_id?.run { put("room_id", this) }
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(this)
        }
    }

    companion object {
        const val TAG = "TopFloatView"
        /**
         * This is the swipe threshold in MotionEvent pixel coordinates. Both onInterceptTouchEvent
         * and onTouchEvent compare against it with a strict greater-than.
         */
        private const val distance = 50
    }
}
