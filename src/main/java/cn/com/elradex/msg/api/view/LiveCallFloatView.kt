/*
 * Shows a slide-in incoming-call popup for one member, styled as a video or audio invite from the
 * member's mode, with a vibration and a two-minute auto-cancel timer. show() calls bindMember(),
 * which stores the member and inviteMode that the click handlers, the timer and both network calls
 * read later. Accepting asks for microphone and camera permission, then calls requestCall with
 * scene 0. Closing and the timeout call cancelCall with scenes 1 and 2, through the same
 * LiveCallService.requestCall endpoint. The EventBus registration made in init is removed in
 * onDetachedFromWindow.
 */
package cn.com.elradex.msg.api.view

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.modules.shared.api.live.call.LiveCallService
import app.session.AuthSession as AppSession
import app.modules.shared.session.event.CallFinishEvent
import cn.com.elradex.member.bean.EventEnterRoom
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitLiveCallFloatViewBinding
import com.daltavia.core.uikit.dialog.CustomLiveVideoDialog
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEvent
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import lib.framework.common.core.api.execute
import lib.framework.common.core.api.executeWithDefault
import app.event.bus.EventBusProxy as EventBusHelper
import app.util.MainHandler
import app.router.config.Router
import app.view.click.DebouncedClickListener
import app.image2.ImageLoader as ImageLoaderUtils
import app.api4.RetrofitProvider as ServiceLocator
import app.runtime.support.PermissionHelper
import app.util.StringUtils
import lib.permission.setting.PermissionSettings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Function: 来电 view
 */
class LiveCallFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * Set only by bindMember; until then it is null, so a click before binding sends a null target
     * id.
     */
    private var member: Member? = null
    /**
     * Copied from member.mode. getInviteType maps 6 to video and 7 to audio; null means there is
     * no call to show, while any other value still shows the popup without video or audio styling.
     */
    private var inviteMode: Int? = null
    private var vibrator: Vibrator? = null
    private var binding: UikitLiveCallFloatViewBinding? = null
    private var enterAnimation: Animation? = null
    private var exitAnimation: Animation? = null
    /**
     * Holds only the two-minute auto-cancel task; each way of ending the call clears it with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler()

    init {
        AppSession.getInstance().get(Member::class.java)
        // Needed for the acceptMatchRequest subscription; balanced by unregister in
        // onDetachedFromWindow.
        EventBusHelper.register(this)
        enterAnimation =
            AnimationUtils.loadAnimation(context, R.anim.uikit_slide_in_top)
        binding = UikitLiveCallFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts hidden; the enter animation's onAnimationStart is one of the places that makes it
        // visible.
        visibility = View.GONE
        enterAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // The listeners read member and inviteMode when clicked, not now, so they follow whichever
        // member was bound last.
        initClickListeners()
    }

    /**
     * Sends the accept request for the bound member's inviteMode and match_type, then routes the
     * outcome: success opens a room, listed business codes navigate elsewhere, and other errors
     * close the popup with a dialog.
     */
    private fun requestCall(otherId: String?, sceneId: Int) {
        ServiceLocator.get(LiveCallService::class.java).requestCall(
            otherId,
            sceneId,
            inviteMode,
            member?.match_type
        ).execute(isShowErrorToast = false) {
            // Re-enables the accept button, which the accept click disables to block repeated
            // requests.
            binding?.openLayout?.isEnabled = true
            onSuccess { _, videoRoom: VideoRoom? ->
                inviteMode?.let {
                    // This view subscribes to EventEnterRoom too, so acceptMatchRequest also runs
                    // and posts its own CallFinishEvent besides the one posted later in this
                    // block.
                    EventBusHelper.post(EventEnterRoom(null))
                    when {
                        it == 6 -> {
                            // The room opens only when the response carries a non-null room_id.
                            videoRoom?.room_id?.let { id ->
                                openVideoRoom(
                                    id, videoRoom
                                )
                            }
                        }
                        it == 7 -> {
                            videoRoom?.room_id?.let { id ->
                                openAudioRoom(
                                    id, videoRoom
                                )
                            }
                        }
                    }
                }
                EventBusHelper.post(CallFinishEvent())
                visibility = View.GONE
                handler.removeCallbacksAndMessages(null)
            }
            // Only the else branch hides the popup; the listed codes navigate away and leave the
            // popup visible with its timeout still pending.
            onBusinessError { _, result ->
                when (result?.code) {
                    //跳转封禁页面
                    30001 -> {
                        Router.jumpWithParams("/user/banned", "error" to result?.error)
                    }
                    //跳转认证页面
                    500621 -> {
                        Router.jumpWithParams(
                            "/user/Auth",
                            "source" to result?.source,
                            "msg" to result?.error,
                            "force" to true,
                            "fromPage" to result?.fromPage
                        )
                    }
                    //跳转真实头像页面
                    500620 -> {
                        Router.jumpWithParams(
                            "/user/real_avatar",
                            "source" to result?.source,
                            "msg" to result?.error,
                            "force" to true,
                            "fromPage" to result?.fromPage
                        )
                    }
                    //跳转真人认证
                    500622 -> {
                        Router.jump("/live/real/avatar")
                    }
                    //跳转购买MD页面
                    502000 -> {
                        // Any mode other than 6, including null, is reported as an audio accept.
                        val eventRefer = if (inviteMode == 6) {
                            "video_accept"
                        } else {
                            "audio_accept"
                        }
                        Router.build("/pay/buy_md_coins").apply {
                            put("rightType", 6)
                            put("avatarUrl", member?.avatar)
                            put("common_refer_event", eventRefer)
                            put("common_refer_page", "")
                        }.navigate()

                    }
                    else -> {
                        EventBusHelper.post(CallFinishEvent())
                        visibility = View.GONE
                        handler.removeCallbacksAndMessages(null)
                        showNotAnsweredDialog()
                    }
                }
            }
            onFailure { _, _ ->
                EventBusHelper.post(CallFinishEvent())
                visibility = View.GONE
                handler.removeCallbacksAndMessages(null)
                showNotAnsweredDialog()
            }
        }
    }

    /**
     * Any EventEnterRoom, including the one requestCall posts, hides the popup and ends the call;
     * delivered on the main thread.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptMatchRequest(enterRoom: EventEnterRoom) {
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
        EventBusHelper.post(CallFinishEvent())
    }

    /**
     * Null or any mode besides 6 and 7 yields an empty string, which then goes to analytics as the
     * popup type.
     */
    fun getInviteType(): String {
        return when (inviteMode) {
            6 -> {
                "video_invite"
            }
            7 -> {
                "audio_invite"
            }
            else -> ""
        }
    }

    private fun initClickListeners() {
        // Not debounced, so each tap sends another cancel request (scene 1) and another refuse
        // event.
        binding?.closeIcon?.setOnClickListener {
            EventBusHelper.post(CallFinishEvent())
            cancelCall(member?.id, 1)
            //埋点上报
            AnalyticsEvent("inviting_popup_click").apply {
                put("inviting_popup_type", getInviteType())
                put("inviting_popup_button_content", "button_refuse")
                put("target_ID", member?.id)

                val tracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                tracker?.track(this)
            }
        }
        // Debounced, and the call starts only when both RECORD_AUDIO and CAMERA are granted.
        binding?.openLayout?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val request = PermissionHelper.requestPermissions(
                    context, arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                )
                request.onGranted {
                    // Disabled until requestCall's response handling turns it back on.
                    binding?.openLayout?.isEnabled = false
                    requestCall(member?.id, 0)
                    //埋点上报
                    AnalyticsEvent("inviting_popup_click").apply {
                        put("inviting_popup_type", getInviteType())
                        put("inviting_popup_button_content", "button_agree")
                        put("target_ID", member?.id)

                        val tracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                        tracker?.track(this)
                    }
                }
                // On denial the positive button opens the system permission settings; the negative
                // button does nothing more than the dialog does by default.
                request.onDenied {
                    CustomLiveVideoDialog(context, object : CustomLiveVideoDialog.LiveVideoCallback {
                        override fun onNegativeClick(dialog: CustomLiveVideoDialog) {
                        }

                        override fun onPositiveClick(dialog: CustomLiveVideoDialog) {
                            PermissionSettings.settingService(context).execute()
                        }
                    }).apply {
                        show()
                        setTitleText("提示")
                        setContentText("当前权限被禁用，是否去设置开启权限？")
                        setNegativeText("取消")
                        setPositiveText("确定")
                    }
                }
            }
        })
    }

    /**
     * 绑定信息展示
     */
    fun bindMember(member: Member) {
        // Stored first so the timer and click handlers set up below act on this member.
        this.member = member
        ImageLoaderUtils.loadImage(binding?.avatarIcon, member.avatar, isCircle = true)
        // For example, age 25 shows as "25岁".
        binding?.ageText?.text = "${member.age}岁"

        if (!StringUtils.isEmpty(member.constellation)) {
            binding?.cityText?.text = member.constellation
        }
        // The city is shown prefixed with "在"; an empty city leaves the text view unchanged.
        if (!StringUtils.isEmpty(member.location?.city)) {
            binding?.constellationText?.text = "在${member.location?.city}"
        }
        inviteMode = this.member?.mode
        inviteMode?.let {
            //埋点上报
            AnalyticsEvent("inviting_popup_expose").apply {
                put("inviting_popup_type", getInviteType())
                put("target_ID", member.id)

                val tracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                tracker?.track(this)
            }
            //两分钟后取消接听
            handler.removeCallbacksAndMessages(null)
            // Runs after 120 * 1000 = 120000 ms and cancels with scene 2 only if the popup is
            // still visible, so a call already accepted or closed triggers no request.
            handler.postDelayed({
                if (binding != null) {
                    if (visibility == View.VISIBLE) {
                        cancelCall(this.member?.id, 2)
                    }
                }
            }, 120 * 1000)
            // A mode other than 6 or 7 keeps whatever background, icons and text the views already
            // have.
            when {
                it == 6 -> {
                    val inviteTips = if (member.isMale()) {
                        "他现在想和你视频聊天"
                    } else {
                        "她现在想和你视频聊天"
                    }
                    binding?.apply {
                        liveCallDescText.text = inviteTips
                        background.setBackgroundResource(R.drawable.uikit_live_call_video_bg_shape)
                        liveTypeIcon.setImageResource(R.drawable.uikit_live_call_video_type_ic)
                        openTypeIcon.setImageResource(R.drawable.uikit_live_call_video_open_ic)
                        openTypeText.setTextColor(Color.parseColor("#4281FF"))
                    }
                }
                it == 7 -> {
                    val inviteTips = if (member.isMale()) {
                        "他现在想和你语音聊天"
                    } else {
                        "她现在想和你语音聊天"
                    }
                    binding?.apply {
                        liveCallDescText.text = inviteTips
                        background.setBackgroundResource(R.drawable.uikit_live_call_audio_bg_shape)
                        liveTypeIcon.setImageResource(R.drawable.uikit_live_call_audio_type_ic)
                        openTypeIcon.setImageResource(R.drawable.uikit_live_call_audio_open_ic)
                        openTypeText.setTextColor(Color.parseColor("#EE77BE"))
                    }
                }
            }
        } ?: run {
            EventBusHelper.post(CallFinishEvent())
            handler.removeCallbacksAndMessages(null)
            visibility = View.GONE
        }
    }

    private fun openVideoRoom(id: String?, videoRoom: VideoRoom?) {
        Router.build("/live/1v1_video_room").apply {
            put("id", id)
            put("loveVideoRoom", videoRoom)
            put("user_type", 1)
        }.navigate()
    }

    private fun openAudioRoom(id: String?, videoRoom: VideoRoom?) {
        Router.build("/live/1v1_audio_room").apply {
            put("id", id)
            put("loveVideoRoom", videoRoom)
            put("user_type", 1)
        }.navigate()
    }

    /**
     * Uses the same endpoint as requestCall, with a scene id for close or timeout; the popup is
     * hidden whether the call succeeds, fails or returns a business error.
     */
    private fun cancelCall(otherId: String?, sceneId: Int) {
        ServiceLocator.get(LiveCallService::class.java).requestCall(
            otherId,
            sceneId,
            inviteMode,
            member?.match_type
        ).executeWithDefault {
            EventBusHelper.post(CallFinishEvent())
            handler.removeCallbacksAndMessages(null)
            onSuccess { _, _ ->
                visibility = View.GONE
            }
            onBusinessError { _, _ ->
                visibility = View.GONE
            }
            onFailure { _, _ ->
                visibility = View.GONE
            }
        }
    }

    /**
     * Cancelling and removing the listener stops a pending onAnimationStart from changing
     * visibility after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation(enterAnimation)
        cancelAnimation(exitAnimation)
        EventBusHelper.unregister(this)
    }

    /**
     * 展示动画
     */
    fun show(member: Member) {
        // Must run first because it sets inviteMode, which the next line checks.
        bindMember(member)
        if (inviteMode == null) return
        // Reset lets the same Animation instance replay when the view is shown again.
        enterAnimation?.reset()
        startAnimation(enterAnimation)
        visibility = View.VISIBLE
        // Uses the application-wide context from MainHandler; the safe cast leaves vibrator null
        // if the service is not a Vibrator.
        vibrator = MainHandler.context().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // In Android's pattern form this waits 500 ms, vibrates for 300 ms, and with -1 does not
        // repeat.
        vibrator?.vibrate(longArrayOf(500, 300), -1)
    }

    /**
     * Shown after a failed or unhandled accept, once the popup is already hidden.
     */
    private fun showNotAnsweredDialog() {
        var dialog: CustomLiveVideoDialog? = CustomLiveVideoDialog(context, null)
        dialog?.show()
        dialog?.setSingleBtnText("我知道了")
        dialog?.setContentText("没有成功接听！")
    }

    /**
     * Null-tolerant because exitAnimation is never assigned in this class.
     */
    private fun cancelAnimation(anim: Animation?) {
        if (anim != null) {
            anim.cancel()
            anim.setAnimationListener(null)
        }
    }
}
