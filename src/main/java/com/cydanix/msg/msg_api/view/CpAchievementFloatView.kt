/*
 * Shows a floating card that slides in from the top with an achievement's level icon, title and a
 * row of reward items, and lets the user claim the reward or dismiss it. show(bean) binds the
 * data, starts the slide-in, queues hideViewRunnable on the main-thread handler for 10 seconds
 * later and starts an 11-second countdown shown in secondText. Swipes, close taps, a successful
 * claim and the timeout all play a slide-out. Each then sets the view GONE and calls
 * detachParent(). The delayed paths also post ShowEvent(mShowType, false) when mShowType is set.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.zalvonor.CpAchievementBean
import com.cydanix.core.common.data.zalvonor.CpRewardInfoBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.FloatViewCpAchievementBinding
import com.daltavia.core.uikit.view.UikitDynamicAddView

import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common.request.enqueue
import app.common.request.enqueueResponse
import app.common.util.isNullish
import app.common3.showToast
import app.event.bus.EventBusProxy
import app.event2.GiftSendEvent
import app.image2.ImageLoader
import app.msg.event.ShowEvent
import app.res.values.GiftConfig
import app.session.AuthSession
import app.task3.Threads
import com.cydanix.dp2px

import kotlin.math.abs

/**
 * detachParent() comes from UikitDynamicAddView and is what removes the card once it has been
 * hidden.
 */
class CpAchievementFloatView : UikitDynamicAddView {
    companion object {
        const val TAG = "CpAchFloatView"
        /**
         * Swipe threshold in MotionEvent coordinate units: moving more than 50 on an axis counts,
         * e.g. down at y=200 and move to y=140 gives 60 > 50.
         */
        private const val distance = 50
    }

    /**
     * hideViewRunnable is posted and removed through this handler, so removeCallbacks only cancels
     * it when the same runnable instance is passed.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var hideViewRunnable: Runnable? = null
    private var binding: FloatViewCpAchievementBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Drives the seconds label; cancelled before each restart and when the view leaves the window.
     */
    private var timer: CountDownTimer? = null
    private var out: Animation? = null
    /**
     * Set once a gesture has triggered a swipe, so later MOVE/UP events of that gesture do not
     * call moveView again; cleared in show(l).
     */
    private var swipeHandled = false
    var unique_id: Int? = null
    var notifyId: String? = null
    /**
     * When empty, the hide paths post no ShowEvent.
     */
    var mShowType: String = ""
    /**
     * x1/y1 hold the ACTION_DOWN point; x2/y2 hold the latest MOVE/UP point used to pick the swipe
     * direction.
     */
    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f
    constructor(context: Context) : super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }

    /**
     * Runs from both constructors: it loads both animations, inflates the layout into this view
     * and starts GONE so nothing appears before show().
     */
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.in_top_slide)
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.out_top_slide)
        LayoutInflater.from(context).inflate(R.layout.float_view_cp_achievement, this).let {
            binding = FloatViewCpAchievementBinding.bind(it)
        }
        visibility = View.GONE
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Default slide-out hides and detaches at its end; moveView replaces this listener with
        // its own.
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Timeout action: it swaps in a no-op listener so the animation end does nothing, and lets
        // a 400 ms delayed task do the hiding, detaching and event posting.
        hideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) {
                slideOutAnim =
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.out_top_slide
                    )
            }
            slideOutAnim?.setAnimationListener(EmptyAnimationListener())
            Threads.runOnMainDelayed(400) {
                visibility = View.GONE
                detachParent()
                if (!mShowType.isNullish()) {
                    EventBusProxy.post(ShowEvent(mShowType, false))
                }
            }
            // Animates only while still visible; the delayed task above runs either way.
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
    }

    /**
     * Steals the gesture from child views once the finger leaves the DOWN point by more than
     * distance on either axis, so onTouchEvent can treat it as a swipe; DOWN only records the
     * origin.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.x - x1) > distance || abs(ev.y - y1) > distance) {
                    return true
                }
            }
            MotionEvent.ACTION_DOWN -> {
                x1 = ev.x
                y1 = ev.y
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Checks run upward first, then x decreasing (out_right_slide), then x increasing
        // (out_left_slide). E.g. down at (100,300), move to (30,280): y1-y2=20, x1-x2=70 > 50, so
        // out_right_slide plays.
        var intercept = swipeHandled
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
        }
        if (!intercept && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE)) {
            x2 = event.x
            y2 = event.y
            if (y1 - y2 > distance) {
                moveView(R.anim.out_top_slide)
                intercept = true
            } else if (x1 - x2 > distance) {
                moveView(R.anim.out_right_slide)
                intercept = true
            } else if (x2 - x1 > distance) {
                moveView(R.anim.out_left_slide)
                intercept = true
            }
            // Kept so the rest of the gesture is consumed without repeating moveView.
            swipeHandled = intercept
        }
        // After a swipe is detected, every event is consumed here instead of reaching the
        // superclass.
        return if (!intercept) {
            super.onTouchEvent(event)
        } else {
            true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown from updating a view that is no longer attached.
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(bean: CpAchievementBean, achievementId: Int) {
        val context = context ?: return
        binding?.let {
            if (bean.level != null) {
                val level = bean.level
                ImageLoader.loadUrl(
                    it.thirdImage,
                    "https://static.cdn.example/webview/src/img/app/lover_space/achievement/icon_${bean.achievementId}_$level.png"
                )
            }
            it.fourthText.text = bean.title ?: ""
            val list = mutableListOf<TopRecomCardState>()
            // Entry order is coins, piece, title, frame; e.g. gold_num=5 plus a frame_icon yields
            // two items, coins first.
            bean.reward?.run {
                // A null count is treated as 0, so the coin item appears only for a positive
                // amount.
                if ((gold_num ?: 0) > 0) {
                    list.add(TopRecomCardState().apply {
                        // Enabled entries get their icon from iconRes in the loop below; the
                        // others load title as an image URL.
                        enabled = true
                        subtitle = "金币\nx${gold_num}"
                    })
                }
                if (!piece_icon.isNullish() && (piece_num ?: 0) > 0) {
                    list.add(TopRecomCardState().apply {
                        title = piece_icon ?: ""
                        subtitle = "${piece_name}x${piece_num}"
                    })
                }
                if (!title_icon.isNullish()) {
                    list.add(TopRecomCardState().apply {
                        title = title_icon ?: ""
                        subtitle = title_name.toString()
                    })
                }
                if (!frame_icon.isNullish()) {
                    list.add(TopRecomCardState().apply {
                        title = frame_icon ?: ""
                        subtitle = frame_name.toString()
                    })
                    // A frame reward also posts a GiftSendEvent through showAvatarGiftEffect.
                    showAvatarGiftEffect(this)
                }
            }
            list.forEachIndexed { index, topRecomCardState ->
                val id = R.layout.layout_cp_recom_item
                val view = LayoutInflater.from(context).inflate(id, null)
                val imageView = view.findViewById<ImageView>(R.id.awardIconImage)
                if (topRecomCardState.enabled) {
                    imageView.setImageResource(topRecomCardState.iconRes)
                } else {
                    ImageLoader.loadUrl(imageView, topRecomCardState.title)
                }
                val textView = view.findViewById<TextView>(R.id.awardSubText)
                textView.text = topRecomCardState.subtitle
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Only items after the first get a 6dp start margin, giving gaps between items but
                // none before the first.
                if (index != 0) {
                    params.marginStart = 6.dp2px()
                }
                view.layoutParams = params
                it.contentLayout.addView(view)
            }
            // secondImage and secondText both dismiss the card; firstText claims the reward.
            it.secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenView()
                }
            })
            it.secondText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenView()
                }
            })
            it.firstText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    achieveReward(bean)
                }
            })
        }
    }

    /**
     * Only a successful response hides the card. Failures and error responses just toast and leave
     * it showing; with no achievementId no request is sent.
     */
    private fun achieveReward(bean: CpAchievementBean) {
        bean.achievementId?.also { achieveId ->
            RetrofitProvider.instance.getInstanceForClass(ChatApi::class.java)
                .claimCoupleAchieveReward(achieveId).enqueueResponse(false){
                    onSuccess = { call, response ->
                        "已成功领取".showToast()
                        hiddenView()
                    }
                    onFailure = { call, t ->
                        "领取失败".showToast()
                    }
                    onError = { call, response ->
                        "领取失败".showToast()
                    }
                }
        } ?: run {
            "领取失败，无法获取成就id".showToast()
        }
    }

    internal fun hiddenView() {
        moveView(R.anim.out_top_slide)
    }

    /**
     * Loads the given exit animation fresh and cancels the pending timeout. It queues a 1000 ms
     * task that hides, detaches and posts ShowEvent; the animation's own end listener also hides
     * and detaches.
     */
    private fun moveView(ani: Int) {
        slideOutAnim = AnimationUtils.loadAnimation(context, ani)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }
        })
        // Without this, the 10-second timeout could start a second slide-out later.
        hideViewRunnable?.apply {
            this@CpAchievementFloatView.mHandler.removeCallbacks(this)
        }
        clearAnimation()
        Threads.runOnMainDelayed(1000) {
            visibility = View.GONE
            detachParent()
            if (!mShowType.isNullish()) {
                EventBusProxy.post(ShowEvent(mShowType, false))
            }
        }
        if (visibility == View.VISIBLE) {
            startAnimation(slideOutAnim)
        }
    }

    fun show(bean: CpAchievementBean) {
        // The cast requires the view's context to be an Activity; without window focus or an
        // achievementId, nothing is shown.
        if (!(context as Activity).hasWindowFocus()) return
        val achieveId = bean.achievementId ?: return
        if (binding != null) {
            try {
                bindData(bean, achieveId)
                show(10000)
            } catch (e: Throwable) {
                GiftConfig.logger.i(TAG, Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Resets both animations and swipeHandled so a reused view starts clean. Any earlier timeout
     * is removed before reposting, so only one stays pending; a negative l skips the timeout.
     */
    private fun show(l: Long) {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        swipeHandled = false
        startAnimation(slideInAnim)
        visibility = View.VISIBLE
        if (l >= 0) {
            hideViewRunnable?.also {
                this@CpAchievementFloatView.mHandler.removeCallbacks(it)
                this@CpAchievementFloatView.mHandler.postDelayed(it, l)
            }
        }
        startCountDown()
    }

    private fun showAvatarGiftEffect(bean: CpRewardInfoBean) {
        // Only frame rewards mapped to a gift id produce an event; the !! below relies on this
        // null check.
        if (bean.frame2gift_id == null) return
        val frameGiftId = bean.frame2gift_id!!
        val frameGiftName = bean.frame_name
        Gift().apply {
            id = frameGiftId
            icon_url = bean.frame_icon
            name = frameGiftName
            // Wraps the frame as an avatar-frame Gift targeted at the current member and
            // broadcasts it as a GiftSendEvent.
            category = Gift.categoryAvatarFrame
        }.also { gift ->
            val giftSend = GiftSend()
            giftSend.target = AuthSession.store.getMember()
            giftSend.gift = gift
            EventBusProxy.post(GiftSendEvent(giftSend))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        timer?.cancel()
        // 11 s total with 1 s ticks; integer division shows whole seconds left, e.g. 9500 ms shows
        // "9s", and onFinish forces "0s".
        timer = object : CountDownTimer(11 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.secondText?.text = "${millisUntilFinished/1000}s"
            }

            override fun onFinish() {
                binding?.secondText?.text = "0s"
            }
        }.apply {
            start()
        }
    }

}
