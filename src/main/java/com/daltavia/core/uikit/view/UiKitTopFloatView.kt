/*
 * Shows an incoming chat message as a banner that slides in from the top and manages how the
 * banner leaves. showMessage filters and formats the message and fills the avatar, nickname and
 * text. show() then slides the banner in and arms a 3000 ms timer, after which hideRunnable slides
 * it out. A swipe up, left or right in onTouchEvent dismisses it early through hideWithAnimation,
 * and a click plays its own exit and then routes to the conversation. Both early exits cancel the
 * pending timer, and every exit ends by setting the view to GONE.
 */
package com.daltavia.core.uikit.view
import app.util.StringUtils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.session.AuthSession as AppSession
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitViewTopFollowBinding
import app.image2.ImageLoader
import app.router.config.Router
import app.resources3.LogHolder
class UiKitTopFloatView(context: Context, attr: AttributeSet?) :
    RelativeLayout(context, attr) {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view; its only job is to carry the delayed hideRunnable.
     */
    private val handler = Handler()

    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    private var clickAnimation: Animation? = null

    /**
     * These hold the points of a gesture: x1/y1 come from ACTION_DOWN and x2/y2 from the latest
     * MOVE or UP, in the view's own pixel coordinates.
     */
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f

    private var binding: UikitViewTopFollowBinding?=null

    private fun initAnimations() {
        showAnimation =
            AnimationUtils.loadAnimation(context, R.anim.uikit_slide_in_top)

        hideAnimation =
            AnimationUtils.loadAnimation(context, R.anim.uikit_slide_out_top)

        // Inflating with this view as the parent attaches the layout's children directly to it,
        // and binding that root exposes the avatar, nickname and text views.
        binding=UikitViewTopFollowBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.uikit_view_top_follow, this)
        )
        visibility = View.GONE

        showAnimation?.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        hideAnimation?.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }


    }

    private fun show() {
        // Resetting both animations lets the slide-in replay when a new message arrives while a
        // banner is still up.
        hideAnimation?.reset()
        showAnimation?.reset()
        startAnimation(showAnimation)
        visibility = View.VISIBLE
        // Removing the callback before posting restarts the countdown, so the banner stays for
        // 3000 ms after the latest message, not the first.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 3000L)

        LogHolder.get().d("TopFloatView", "show")
    }

    private fun hideAndOpenConversation(conversationId: String) {
        val clickAnimationListener=object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE

                Router.build("/msg/conversation_detail").also { postcard ->
                    postcard.withParam("conversation_id", conversationId)
                    postcard.navigate()
                }

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        }

        // Each click loads a fresh animation and listener, and the route opens only in
        // onAnimationEnd, after the banner has slid out and been set to GONE.
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.abc_slide_out_top)
        clickAnimation?.setAnimationListener(clickAnimationListener)

        // Cancelling the timer and clearing the running animation keeps hideRunnable from starting
        // a second exit on top of this one.
        handler.removeCallbacks(hideRunnable)
        clearAnimation()
        startAnimation(clickAnimation)
    }

    private fun hideWithAnimation(animResId: Int) {
        // A dismissal already in progress is left to finish.
        if (animation === hideAnimation && hideAnimation?.hasEnded() == false) return
        val listener=object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        }

        // This replaces the hideAnimation field, so the guard above and hideRunnable then use this
        // directional animation.
        hideAnimation = AnimationUtils.loadAnimation(context, animResId)
        hideAnimation?.setAnimationListener(listener)

        handler.removeCallbacks(hideRunnable)
        clearAnimation()
        startAnimation(hideAnimation)
    }

    fun showMessage(msg: MsgBeanImpl) {
        // The id is recorded before the focus, sender and content checks. A message dropped for
        // any of those reasons is therefore never shown, even if it is delivered again.
        if (msgIdMap.containsKey(msg.msgId)) {
            return
        }
        msgIdMap[msg.msgId] = 0
        // The context must be an Activity or this cast throws, and no banner appears while the
        // window lacks focus.
        if (!(context as Activity).hasWindowFocus()) {
            return
        }
        if (AppSession.get().currentMember()?.id == msg.selfMemberId) {
            return
        }
        var msgDesc: String? = null
        // The cases are checked in the order audio, image, text, question, so the first part
        // present describes the message. If none is present, msgDesc stays null and nothing is
        // shown.
        when {
            msg.audio != null -> {
                msgDesc = "[语音消息]"
            }
            msg.image != null -> {
                msg.image?.url?.let {
                    msgDesc = if (it.startsWith("http://dl2.weshineapp.com/gif/")) {
                        "[动画消息]"
                    } else {
                        "[图片]"
                    }
                } ?: let {
                    msgDesc = "[图片]"
                }
            }
            msg.text != null && StringUtils.isEmpty(msgDesc) -> {
                msgDesc = msg.text?.content
            }
            msg.question != null && StringUtils.isEmpty(msgDesc) -> {
                msgDesc = msg.question?.content
            }
        }
        msgDesc?.also {
            binding?.avatar?.visibility = View.VISIBLE
            ImageLoader.load(
                binding?.avatar,
                msg.otherMember?.avatar_url,
                R.drawable.uikit_icon_avatar_default,
                true
            )
            binding?.desc?.visibility = View.VISIBLE
            // Text longer than 30 characters is cut to its first 30 plus an ellipsis: a
            // 45-character message is shown as 33 characters.
            if (!StringUtils.isEmpty(msgDesc) && it.length > 30) {
                msgDesc = it.substring(0, 30) + "..."
            }
            binding?.desc?.text = msgDesc
            binding?.nickName?.text = msg.otherMember?.nick_name

            show()
            // The listener is replaced for each message shown, so a click opens the conversation
            // of the latest one.
            setOnClickListener {

                hideAndOpenConversation(msg.conversationId)
            }
        }
    }

    /**
     * This sets its own listener on hideAnimation, overwriting the one set by initAnimations or
     * hideWithAnimation, so the end of the slide-out still sets GONE.
     */
    private val hideRunnable = Runnable {
        clearAnimation()
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(context, R.anim.uikit_slide_out_top)
        }
        hideAnimation?.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    LogHolder.get().d("TopFloatView", "onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = View.GONE
                    LogHolder.get().d("TopFloatView", "onAnimationEnd")
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        startAnimation(hideAnimation)
        LogHolder.get().d("TopFloatView", "hideViewRunnable")
    }

    /**
     * Only the keys matter: the map works as a set of handled message ids and is never cleared, so
     * each id is shown at most once while this view lives.
     */
    private val msgIdMap = HashMap<String?, Int>()

    fun cancelAnimation(animation: Animation?) {

        animation?.cancel()

        animation?.setAnimationListener(null)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation(showAnimation)
        cancelAnimation(hideAnimation)
        cancelAnimation(clickAnimation)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
        }

        var isMoveAction = false

        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
            x2 = event.x
            y2 = event.y

            // This runs on every MOVE as well as on UP, with a 50-pixel threshold, and upward
            // takes priority over left and right. A move from (100, 200) to (40, 190) rises only
            // 10 but goes 60 left, so the left exit plays. Downward drags and small moves fall
            // through.
            when {
                y1 - y2 > 50 -> {
                    //向上滑动
                    isMoveAction = true
                    hideWithAnimation(R.anim.uikit_slide_out_top)
                }
                x1 - x2 > 50 -> {
                    //向左滑动
                    hideWithAnimation(R.anim.uikit_slide_out_left)
                    isMoveAction = true
                }
                x2 - x1 > 50 -> {
                    //向右滑动
                    isMoveAction = true

                    hideWithAnimation(R.anim.uikit_slide_out_right)
                }
            }


        }
        // A recognised swipe is consumed without reaching super, so an UP past the threshold does
        // not become a click that opens the conversation. Other events reach super, which does the
        // normal click handling.
        return if (isMoveAction) true else super.onTouchEvent(event)

    }

    /**
     * This block is placed after every property, so the handler, the fields and hideRunnable are
     * already initialised when initAnimations runs.
     */
    init {
        initAnimations()
    }
}
