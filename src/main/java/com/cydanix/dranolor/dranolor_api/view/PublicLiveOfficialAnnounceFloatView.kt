/*
 * Shows a banner for two members that slides in from the bottom, scrolls its text once as a
 * marquee, then slides out upward. bindData stores the data and sets the background, both avatars,
 * the styled text and a click handler. show then starts the slide-in and schedules hideRunnable
 * after the given delay. The slide-in listener makes the view visible and starts the marquee when
 * the animation ends. The slide-out listener hides the view and detaches it from its parent.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.dranolor.dranolor_api.R
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.image2.ImageLoader
import router.Router
import app.task3.Threads
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.AttrRes2
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveOfficalAnnounceFloatViewBinding
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UikitDynamicAddView

class PublicLiveOfficialAnnounceFloatView : UikitDynamicAddView {

    /**
     * Payload for one banner: type picks the wording and the background, and a non-null
     * friendCertLabel overrides both.
     */
    class OfficialAnnounceViewData : BaseBean() {
        var member1: Member? = null
        var member2: Member? = null
        var type: Int? = null
        var friendCertLabel: String? = null
        var room_id: Int? = null
    }

    private val binding =
        PublicLiveOfficalAnnounceFloatViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    private var mData: OfficialAnnounceViewData? = null
    private val slideInAnim: Animation? =
        AnimationUtils.loadAnimation(context, R.anim.live1_in_bottom)
    private val slideOutAnim: Animation? =
        AnimationUtils.loadAnimation(context, R.anim.live1_out_top)
    private var hideRunnable: Runnable? = null

    init {
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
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
        // Posted by show after the delay. It stops any slide-in still running and slides out only
        // if the view is still visible, so a view that is already hidden is not animated again.
        hideRunnable = Runnable {
            clearAnimation()
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        // The view starts hidden, and only the slide-in listener makes it visible.
        visibility = GONE
    }

    /**
     * The label takes precedence over type, so type 1 with a label still gets the friend-cert
     * bubble. A null type or one other than 0 to 2 falls to the default bubble.
     */
    private fun bindBg() {
        when {
            mData?.friendCertLabel != null -> binding.contentLayout.setBackgroundResource(ResourceIds.bubbleFriendCert)
            mData?.type == 0 -> binding.contentLayout.setBackgroundResource(ResourceIds.bubbleType0)
            mData?.type == 1 -> binding.contentLayout.setBackgroundResource(ResourceIds.bubbleType1)
            mData?.type == 2 -> binding.contentLayout.setBackgroundResource(ResourceIds.bubbleType2)
            else -> binding.contentLayout.setBackgroundResource(ResourceIds.bubbleDefault)
        }


    }


    /**
     * Builds the first name, a joiner, the second name and then a phrase. Both names get the same
     * highlight color through two span classes. A missing member or nickname gives an empty name,
     * but the joiner is still added.
     */
    private fun bindText(view: TextView?) {
        val builder = SpannableStringBuilder()
        val textView = SpannableString(mData?.member1?.nickname ?: "")
        textView.setSpan(
            HighlightNameSpan(Color.parseColor("#FEDB7C")),
            0,
            textView.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(textView)
        builder.append(" 和 ")
        val secondTextView = SpannableString(mData?.member2?.nickname ?: "")
        secondTextView.setSpan(
            SecondHighlightNameSpan(Color.parseColor("#FEDB7C")),
            0,
            secondTextView.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(secondTextView)

        // Any non-null label, even an empty one, picks the friend wording. An empty label uses a
        // fixed phrase instead of inserting the label.
        if (mData?.friendCertLabel != null) {
            val label = mData?.friendCertLabel ?: ""
            val showText = when {
                label.isEmpty() -> "成为密友啦"
                else -> "成为${label}啦"
            }
            builder.append(showText)
        } else {
            builder.append("正在举行")
            // A type other than 0, 1 or 2 adds no adjective, so only the fixed ceremony phrases
            // remain.
            when (mData?.type) {
                0 -> builder.append("浪漫")
                1 -> builder.append("梦幻")
                2 -> builder.append("限定")
            }
            builder.append("官宣仪式")
        }


        view?.run {
            // The movement method lets the name spans receive taps, although their onClick bodies
            // are empty.
            movementMethod = LinkMovementMethod.getInstance()
            setText(
                builder,
                TextView.BufferType.SPANNABLE
            )
        }
    }

    /**
     * A TextView marquee scrolls only while the view is selected. This runs when the slide-in
     * ends, so scrolling starts once the banner is in place, and the repeat limit of 1 makes it
     * scroll a single time.
     */
    private fun startMarQuee() {
        binding.marqueeView.isSelected = true
        binding.marqueeView.isFocusable = true
        binding.marqueeView.isFocusableInTouchMode = true
        binding.marqueeView.marqueeRepeatLimit = 1
    }

    /**
     * Replaces any earlier data and click listener. Both avatars share one placeholder, and the
     * avatar URLs are passed as they are, even when null.
     */
    fun bindData(data: OfficialAnnounceViewData?) {
        mData = data
        bindBg()
        val res = ResourceIds.avatarPlaceholder
        ImageLoader.loadImage(binding.iconLeft, data?.member1?.avatar_url, res, true)
        ImageLoader.loadImage(binding.iconRight, data?.member2?.avatar_url, res, true)
        bindText(binding.marqueeView)
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The route is built only when room_id is non-null. It carries n_type 1 and an
                // enter_type naming this banner as the entry point.
                data?.room_id?.let {
                    Router.buildRoute("/friend/live")
                        .addParameter("live_params",
                            (LiveParamsBean()).also { bean ->
                                bean.room_id = data?.room_id
                                bean.n_type = 1
                                bean.enter_type = "top_official_announce"
                            }).build()
                }
            }
        })
    }

    /**
     * Both animations are reset so a reused view replays from the start. The delay counts from the
     * start of the slide-in, not from its end.
     */
    fun show(delay: Long) {
        slideInAnim?.reset()
        slideOutAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            Threads.runDelayed(delay, it)
        }
    }


}
