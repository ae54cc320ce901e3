/*
 * A top-of-screen floating banner that shows one incoming room message, slides it in, hides it
 * after 20 seconds, and dismisses it on a swipe or a button tap. showDranoLorPush stores the
 * message in mDranoLorIMBean and picks a layout variant from intimate_room.type. It fills the
 * bound layout and then calls show, while later click, swipe and analytics code reads the same
 * stored message. The exit paths (hide, moveView, hideViewRunnable) each cancel the pending
 * auto-hide, play an exit animation, and end by setting GONE and calling detachParent. Accept and
 * decline taps send reply requests through RetrofitProvider and HttpLauncher, and accepting
 * navigates to a room through Router.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorInviteTopFollowBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UikitDynamicAddView
import analytics.AnalyticsTracker
import retrofit2.Call
import app.util7.Crypto
import app.event.bus.EventBusProxy
import events.KnockAnswerEvent
import app.image2.ImageLoader
import app.dranolor.mic.LiveTrackReporter
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import app.api.room.DranoLorApi as FriendLiveApi
import router.Router
import app.analytics3.AnalyticsSdk
import app.task3.Threads
import analytics.event2.AnalyticsEvent
import kotlin.math.abs

class DranoLorTopFloatView : UikitDynamicAddView {
    /**
     * The no-argument Handler binds to the looper of the constructing thread. It exists only to
     * post and cancel hideViewRunnable.
     */
    private val mHandler = Handler()
    /**
     * x1/y1 hold the gesture's down point, and x2/y2 hold the latest MOVE or UP point. Swipe
     * direction comes from comparing the two pairs.
     */
    var x1 = 0.0f
    var y1 = 0.0f
    var x2 = 0.0f
    var y2 = 0.0f

    /**
     * The message currently shown, or null until the first showDranoLorPush. Swipe tracking and
     * every analytics method read this field instead of taking a parameter.
     */
    private var mDranoLorIMBean: DranoLorIMBean? = null
    /**
     * The slide-in listener sets VISIBLE when the animation starts.
     */
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Exit animation created anew by each hide call. It is kept in a field so onDetachedFromWindow
     * can cancel it and drop its listener.
     */
    private var out: Animation? = null
    /**
     * Auto-hide task. show schedules it 20000 ms ahead, and hide and moveView remove it before
     * starting their own exit.
     */
    private var hideViewRunnable: Runnable? = null
    private var binding: DranoLorInviteTopFollowBinding? = null
    /**
     * vibrate and cancel go through a safe call, so both do nothing while this is null.
     */
    private var service: Vibrator? = null
    /**
     * Set once a swipe has started an exit animation and cleared on ACTION_DOWN. It makes the rest
     * of that gesture consumed, so one gesture starts at most one exit.
     */
    private var swipeHandled = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    /**
     * Called from both constructors. It loads the enter and exit animations, inflates the layout,
     * and prepares the auto-hide task, so show can run right after showDranoLorPush fills the
     * layout.
     */
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, AnimRes.slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimRes.bottom_in)
        // Inflating with this as root attaches the layout to this view and returns it, so the
        // binding looks up children inside this view.
        binding =
            DranoLorInviteTopFollowBinding.bind(
                LayoutInflater.from(context)
                    .inflate(DranolorApiResourceIds.inviteTopFollowLayout, this)
            )
        // Stays hidden until show starts the slide-in animation.
        visibility = View.GONE
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                this@DranoLorTopFloatView.visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        // When the auto-hide fires, it stops any running animation and re-attaches an end listener
        // before starting the exit. The re-attach is needed because stopAnimation clears listeners
        // on detach and moveView may have replaced slideOutAnim; without a listener the view would
        // never be set GONE or detached.
        hideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) {
                slideOutAnim = AnimationUtils.loadAnimation(context, AnimRes.bottom_in)
            }

            slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                    detachParent()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
            startAnimation(slideOutAnim)
        }
    }

    /**
     * Cancelling the animations and removing their listeners stops end callbacks from calling
     * detachParent on a view that has already left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }

    private fun stopAnimation(animation: Animation?) {
        animation?.let {
            it.cancel()
            it.setAnimationListener(null)
        }
    }

    /**
     * A child such as the accept button may take the down event, so the start point is recorded
     * here too. Once the finger moves more than 50 px on either axis the gesture is stolen.
     * Example: down at (100,200) and move to (100,140) gives dy = 60, so this returns true and
     * onTouchEvent receives the rest.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = ev.x
                y1 = ev.y
                swipeHandled = false
            }

            MotionEvent.ACTION_MOVE -> {
                if ((abs(ev.x - x1) > distance || abs(ev.y - y1) > distance)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Branch order decides ties, with up checked before left and left before right. Example: from
     * (100,200) to (20,120), both dx and dy are 80; the up branch wins and plays the bottom_in
     * exit.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var intercept = false
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
            swipeHandled = false
        }
        // After one exit has started, later MOVE/UP events of the same gesture are consumed
        // without starting another animation.
        if (swipeHandled) {
            return true
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
            x2 = event.x
            y2 = event.y
            //上划动画
            if (y1 - y2 > distance) {
                sensorClick("close")
                // sensorClick returns early for knock messages, so dismissing a knock by swipe is
                // reported here instead. A missing sender uid becomes "" and the room id may be
                // null.
                if (mDranoLorIMBean?.intimate_room?.type == "knock_at_door") {
                    val uid = mDranoLorIMBean?.intimate_room?.roomExt?.sender_uid ?: ""
                    val roomId =
                        mDranoLorIMBean?.intimate_room?.roomExt?.room_id
                    LiveTrackReporter.trackAudioClick(
                        "dismiss_knock_popup",
                        uid,
                        roomId
                    )
                }
                moveView(AnimRes.bottom_in)
                intercept = true

            }
            //左划动画
            else if (x1 - x2 > distance) {
                moveView(AnimRes.left_in)
                intercept = true
            }
            //右划动画
            else if (x2 - x1 > distance) {
                moveView(AnimRes.right_in)
                intercept = true
            }
        }
        // Returning true only when a swipe fired lets taps without movement fall through to the
        // default handling.
        return if (intercept) {
            swipeHandled = true
            intercept
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Turns the message into the popup_type analytics value. Room type 20001 is checked first,
     * then the scene. Examples: room_type 20001 with type room_create_after_5min gives
     * "pal_creat_room"; room_type 20001 with any other type gives "public_audio_invite"; another
     * room_type with scene "online" gives "friend_online"; a null input or unknown scene gives "".
     */
    private fun getPopupType(imInfo: DranoLorIMBean.IntimateRoom?): String {
        val isRadio: Boolean = (imInfo?.roomExt?.room_type == 20001)
        val isPalCreateRoom = isRadio && imInfo?.type == "room_create_after_5min"
        return if (isPalCreateRoom) {
            "pal_creat_room"
        } else when {
            (isRadio) -> {
                "public_audio_invite"
            }
            else -> when (imInfo?.scene) {
                "invite_join" -> {
                    "friend_room_invite"
                }
                "poke_a_stamp" -> {
                    "friend_nudge"
                }
                "reply_join" -> {
                    "friend_enter_room"
                }
                "online" -> {
                    "friend_online"
                }
                "caller_show" -> {
                    "friend_invite"
                }
                "friends_mic" -> {
                    "friend_link_mic"
                }
                "room_create" -> {
                    "friend_creat_room"
                }

                else -> {
                    ""
                }
            }
        }
    }

    /**
     * The message must be stored before the variant runs, because the variant's exposure tracking
     * reads mDranoLorIMBean. A second call while the banner is visible replaces its content,
     * replays the slide-in and restarts the 20 s timer.
     */
    fun showDranoLorPush(msg: DranoLorIMBean) {
        LogFacade.info(TAG, "showDranoLorPush :: msgScene -> ${msg.intimate_room?.scene}  id -> ${msg.uniq_msg_id}")
        mDranoLorIMBean = msg
        when (msg.intimate_room?.type) {
            "knock_at_door" -> {
                //敲敲门专用
                showQqmUI(msg)
            }
            "room_create_after_5min" -> {
                // 房间存活5min 专用
                showFriendLivingAfter5min(msg)
            }
            else -> {
                showDefaultUI(msg)
            }
        }
        show()
    }

    /**
     * Scenes outside the two groups below get text and avatar only. Button visibility and
     * listeners stay as the previous message left them, since this view instance can show several
     * messages.
     */
    private fun showDefaultUI(im: DranoLorIMBean) {
        sensorExpose()
        val room = im.intimate_room
        ImageLoader.load(binding?.imageAvatar, room?.logo_url, isCircle = true)
        binding?.textSubtitle?.text = room?.title
        binding?.textTitle?.text = room?.body
        when (room?.scene) {
            "invite_join",
            "reply_join",
            "caller_show" -> {
                binding?.layoutActions?.visibility = View.VISIBLE
                binding?.imageArrow?.visibility = View.VISIBLE
                binding?.textFollow?.visibility = View.GONE
                // The empty listener makes the header clickable and replaces any listener a
                // previous message installed, so tapping it does nothing in this state.
                binding?.layoutHeader?.setOnClickListener {
                }
                // Accept sends reply 1, records the click, and navigates. Navigation also hides
                // and detaches the banner.
                binding?.imageBadge?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        rejectOrAcceptInvite(im,1)
                        sensorClick("accept")
                        gotoDranoLorRoom(im)
                    }
                })
                // Decline records "close", starts the slide-out, and sends reply 0 without waiting
                // for the animation.
                binding?.imageBackground?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        sensorClick("close")
                        hide(null)
                        rejectOrAcceptInvite(im, 0)
                    }
                })
            }
            "online",
            "poke_a_stamp",
            "friends_mic",
            "room_create" -> {
                binding?.layoutActions?.visibility = View.GONE
                binding?.imageArrow?.visibility = View.GONE
                binding?.textFollow?.visibility = View.VISIBLE
                binding?.textFollow?.text = "去聊天"
                binding?.layoutHeader?.setOnClickListener {
                    sensorClick("accept")
                    gotoDranoLorRoom(im)
                }
            }
        }
    }

    /**
     * Same layout as the chat group, but navigation passes isRecommend = true, which becomes
     * needCheckInRoom on the route parameters.
     */
    private fun showFriendLivingAfter5min(im: DranoLorIMBean) {
        sensorExpose()
        val room = im.intimate_room
        ImageLoader.load(binding?.imageAvatar, room?.logo_url, isCircle = true)
        binding?.textSubtitle?.text = room?.title
        binding?.textTitle?.text = room?.body
        binding?.layoutActions?.visibility = View.GONE
        binding?.imageArrow?.visibility = View.GONE
        binding?.textFollow?.visibility = View.VISIBLE
        binding?.textFollow?.text = "进入房间"
        binding?.layoutHeader?.setOnClickListener {
            sensorClick("accept")
            gotoDranoLorRoom(im, true)
        }
    }

    /**
     * Knock messages use the common exposure event with popup type "knock_popup". Their clicks are
     * tracked through agreeOrIgnoreQqm, because sensorClick skips knock messages. Decline sends 2
     * and accept, through QqmAcceptClickListener, sends 1.
     */
    private fun showQqmUI(im: DranoLorIMBean) {
        sensorCommonExpose("knock_popup")
        val room = im.intimate_room
        ImageLoader.load(binding?.imageAvatar, room?.logo_url, isCircle = true)
        binding?.textSubtitle?.text = room?.title
        binding?.textTitle?.text = room?.body
        binding?.layoutActions?.visibility = View.VISIBLE
        binding?.imageArrow?.visibility = View.VISIBLE
        binding?.textFollow?.visibility = View.GONE
        binding?.layoutHeader?.setOnClickListener {
        }
        binding?.imageBadge?.setOnClickListener(QqmAcceptClickListener(im = im, view = this))
        binding?.imageBackground?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sensorClick("close")
                hide(null)
                val ext = im.intimate_room?.roomExt
                // A null room id becomes the string "null" through Kotlin's nullable toString,
                // which agreeOrIgnoreQqm then tracks as a null Int.
                agreeOrIgnoreQqm(
                    ext?.room_id.toString(),
                    ext?.sender_uid,
                    2
                )
            }
        })
    }

    /**
     * Both animations are reset so an earlier exit does not carry over. Removing the callback
     * before posting keeps at most one pending auto-hide, 20000 ms after the latest show.
     */
    private fun show() {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        visibility = View.VISIBLE
        if (hideViewRunnable != null) {
            mHandler.removeCallbacks(hideViewRunnable)
            mHandler.postDelayed(hideViewRunnable, 20000)
        }
    }

    /**
     * Each call builds a fresh slide_out animation. The optional action runs only after the view
     * is GONE and detached. The timer is removed first so the auto-hide cannot start a second
     * exit.
     */
    internal fun hide(action: (() -> Unit)?) {
        out = AnimationUtils.loadAnimation(context, AnimRes.slide_out)
        out?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
                action?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        if (hideViewRunnable != null) {
            mHandler.removeCallbacks(hideViewRunnable)
        }
        clearAnimation()
        startAnimation(out)
    }

    /**
     * Callers pass 1 to accept and 0 to reject. A missing token is sent as "" and a missing room
     * id as "null". The response is ignored through the empty callback.
     */
    private fun rejectOrAcceptInvite(im: DranoLorIMBean?, isAccept: Int) {
        val ext = im?.intimate_room?.roomExt
        val apiCall =
            RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
                .inviteJoinReply2(ext?.room_id.toString(), isAccept, ext?.token ?: "")
        apiCall?.let { HttpLauncher.enqueue(it) { } }
    }

    /**
     * hide starts the exit animation, but the view is set GONE and detached right away, so
     * navigation does not wait for the animation. come_from is set only for the invite_join scene,
     * and attachment_id is produced by Crypto.decrypt from the sender uid.
     */
    private fun gotoDranoLorRoom(im: DranoLorIMBean?, isRecommend: Boolean = false) {
        hide(null)
        visibility = View.GONE
        detachParent()
        val room = im?.intimate_room?.roomExt
        Router.buildRoute("/live/join")
            .addParameter("live_params", LiveParamsBean().apply {
                this.room_id = room?.room_id
                this.token = room?.token
                this.target_id = room?.sender_uid
                this.target_avatar = room?.sender_avatar
                this.target_nickname = room?.nickname
                this.scene = im?.intimate_room?.scene
                this.password = room?.password
                this.needCheckInRoom = isRecommend
                if (im?.intimate_room?.scene == "invite_join") {
                    this.come_from = "invite_join"
                }
                this.enter_type = "message_invite_popup"
                this.attachment_id = Crypto.decrypt(room?.sender_uid, Crypto.CipherKey.MEMBER)
            })
            .build()
    }

    /**
     * Shows one, two or three avatar images by list size. An empty list reaches the else branch,
     * fails the size >= 3 check, and changes nothing.
     */
    private fun setAvatars(list: List<Member>) {
        when (list.size) {
            1 -> {
                binding?.imageAvatar?.visibility = View.VISIBLE
                binding?.imageCover?.visibility = View.GONE
                binding?.imageClose?.visibility = View.GONE
            }
            2 -> {
                binding?.imageAvatar?.visibility = View.VISIBLE
                binding?.imageCover?.visibility = View.VISIBLE
                binding?.imageClose?.visibility = View.GONE
            }
            else -> if (list.size >= 3) {
                binding?.imageAvatar?.visibility = View.VISIBLE
                binding?.imageCover?.visibility = View.VISIBLE
                binding?.imageClose?.visibility = View.VISIBLE
            }
        }
    }

    private fun startVibration() {
        service?.vibrate(2000)
    }

    private fun cancelVibration() {
        service?.cancel()
    }

    /**
     * Plays the swipe exit animation given by resource id. It is stored in slideOutAnim so
     * onDetachedFromWindow cancels it.
     */
    private fun moveView(id: Int) {
        val animation = AnimationUtils.loadAnimation(context, id)
        slideOutAnim = animation
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        if (hideViewRunnable != null) {
            mHandler.removeCallbacks(hideViewRunnable)
        }
        clearAnimation()
        startAnimation(slideOutAnim)
        // Separately from the animation listener, this main-thread task hides and detaches after
        // 1000 ms, so removal does not depend on the end callback firing.
        Threads.runOnMainDelayed(1000) {
            visibility = View.GONE
            detachParent()
        }
    }

    //qqm 点击同意或忽略时调用
    fun agreeOrIgnoreQqm(roomId: String?, uid: String?, isAgree: Int) {
        // Only 1 counts as accept for tracking; any other value, as the callers pass 2, is tracked
        // as a dismiss. A non-numeric or "null" room id is tracked as null. On success
        // InviteRequestBuilder posts a KnockAnswerEvent.
        val track =
            if (isAgree == 1) "accept_knock_popup" else "dismiss_knock_popup"
        LiveTrackReporter.trackAudioClick(
            track,
            uid ?: "",
            roomId?.toIntOrNull()
        )
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
                .answerKnockDoor(roomId, uid, isAgree), callback = InviteRequestBuilder
        )
    }

    /**
     * A named listener holding the message and the view. It does nothing if the message has no
     * intimate_room.
     */
    private class QqmAcceptClickListener(
        private val im: DranoLorIMBean,
        private val view: DranoLorTopFloatView
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            im.intimate_room?.let { roomBean ->
                view.sensorClick("accept")
                view.hide(null)
                val ext = roomBean.roomExt
                view.agreeOrIgnoreQqm(
                    ext?.room_id.toString(),
                    ext?.sender_uid,
                    1
                )
            }
        }
    }

    /**
     * A stateless shared object used as the request configuration block. It only installs the
     * success handler.
     */
    private object InviteRequestBuilder :
        Function1<ResponseCallbacks<Any?>, Unit> {
        override fun invoke(p1: ResponseCallbacks<Any?>) {
            p1.onSuccess = ErrorRequestCallback

        }

        private object ErrorRequestCallback :
            Function2<Call<ResponseBaseBean<Any?>>, Any?, Unit> {
            /**
             * Both the call and the response body are ignored. Each successful knock reply just
             * posts a fresh KnockAnswerEvent on the event bus.
             */
            override fun invoke(p1: Call<ResponseBaseBean<Any?>>, p2: Any?) {
                EventBusProxy.post(KnockAnswerEvent())
            }
        }
    }

    /**
     * Knock messages return early; their clicks are reported through LiveTrackReporter. room_id is
     * attached only when present.
     */
    private fun sensorClick(buttonContent: String?) {
        if (mDranoLorIMBean?.intimate_room?.type == "knock_at_door") {
            return
        }
        val sensor = AnalyticsEvent("inviting_popup_click")
        sensor.put("popup_type", getPopupType(mDranoLorIMBean?.intimate_room))
        val roomId = mDranoLorIMBean?.intimate_room?.roomExt?.room_id
        if (roomId != null) {
            sensor.put("room_id", roomId)
        }
        sensor.put("button_content", buttonContent)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(sensor)
    }

    /**
     * Same shape as sensorExpose, but it uses the common_popup_expose event and takes the popup
     * type from the caller rather than getPopupType.
     */
    private fun sensorCommonExpose(type: String?) {
        val sensor = AnalyticsEvent("common_popup_expose")
        sensor.put("popup_type", type)
        val roomId = mDranoLorIMBean?.intimate_room?.roomExt?.room_id
        if (roomId != null) {
            sensor.put("room_id", roomId)
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(sensor)
    }

    private fun sensorExpose() {
        val sensor = AnalyticsEvent("inviting_popup_expose")
        sensor.put("popup_type", getPopupType(mDranoLorIMBean?.intimate_room))
        val roomId = mDranoLorIMBean?.intimate_room?.roomExt?.room_id
        if (roomId != null) {
            sensor.put("room_id", roomId)
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(sensor)
    }

    companion object {
        const val TAG = "TopFloatView"
        /**
         * Swipe threshold in touch coordinates (pixels). It is shared by the intercept check and
         * the direction checks in onTouchEvent.
         */
        private const val distance = 50
    }
}
