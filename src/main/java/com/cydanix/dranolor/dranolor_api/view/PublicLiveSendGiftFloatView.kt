/*
 * Shows a floating banner announcing that one member sent a gift to another. bindData stores a
 * SendGiftViewData, writes a styled "sender 送给 target gift" line into the marquee text and loads
 * the background image. show then plays the slide-in animation, starts the marquee once the
 * slide-in ends, and schedules hideRunnable after the given delay. If the view is still visible
 * when that runnable runs, it plays the slide-out, after which the view is set GONE and
 * detachParent is called. The animations and the runnable are created once in init and reused on
 * every show call.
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
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.AttrRes2
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSendGiftFloatViewBinding
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.view.UikitDynamicAddView
import app.image2.ImageLoader
import app.common.util.isNullish
import app.task3.Threads

/**
 * Description：礼物飘屏
 *
 */
class PublicLiveSendGiftFloatView : UikitDynamicAddView {
    /**
     * View binding inflated in init and attached to this view; every later access goes through it
     * with safe calls.
     */
    private var binding: PublicLiveSendGiftFloatViewBinding? = null
    /**
     * Last data passed to bindData; bindText reads sender, target and gift from it, so bindData
     * must set it first.
     */
    private var mData: SendGiftViewData? = null
    /**
     * Both animations are loaded once in init and reset before each reuse in show.
     */
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Built once in init, so each show schedules this same instance.
     */
    private var hideRunnable: Runnable? = null

    /**
     * 绑定 view 中的数据
     * @param txtView 发送方 到 收送方 发送的什么礼物， 及各个数据的获取解析
     */
    private fun bindText(txtView: TextView?) {
        // Builds "sender 送给 target gift", with a span on each part; a null member or gift gives a
        // zero-length segment while the fixed separators stay.
        val ss = SpannableStringBuilder()
        val nickBlue = Color.parseColor("#802C77")
        val ssSenderNickname = SpannableString(mData?.sender?.nickname ?: "")
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from spreading over text appended right after
        // it, such as the following separator.
        ssSenderNickname.setSpan(SenderNameSpan(nickBlue), 0, ssSenderNickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(ssSenderNickname)
        ss.append(" 送给 ")
        val ssTargetNickname = SpannableString(mData?.target?.nickname ?: "")
        ssTargetNickname.setSpan(TargetNameSpan(nickBlue), 0, ssTargetNickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(ssTargetNickname)
        ss.append(" ")
        val ssGiftName = SpannableString(mData?.gift?.name ?: "")
        ssGiftName.setSpan(GiftNameSpan(Color.parseColor("#ffffff")), 0, ssGiftName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(ssGiftName)
        // LinkMovementMethod lets the TextView pass taps on to the clickable spans.
        txtView?.setMovementMethod(LinkMovementMethod.getInstance())
        txtView?.setText(ss, TextView.BufferType.SPANNABLE)
    }

    /**
     * 文字走马灯
     */
    private fun startMarQuee() {
        // A TextView scrolls its marquee only while it is selected; a repeat limit of 1 makes the
        // text scroll only once.
        binding?.marqueeView?.setSelected(true)
        binding?.marqueeView?.setFocusable(true)
        binding?.marqueeView?.setFocusableInTouchMode(true)
        binding?.marqueeView?.setMarqueeRepeatLimit(1)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        binding = PublicLiveSendGiftFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.live1_in_right)
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.live1_out_left)

        // The view becomes visible when the slide-in starts, and the marquee begins only after the
        // slide-in ends, so the text does not scroll while the banner is still moving in.
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            /**
             * 开始 执行
             */
            override fun onAnimationStart(animation: Animation) {
                // 开始显示动画时，设置该view可见
                visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            /**
             * 结束执行
             */
            override fun onAnimationEnd(animation: Animation) {
                // 显示动画完成后，开始文字走马灯
                startMarQuee()
            }
        })

        // When the slide-out ends, the view is hidden and detachParent is called, which ends this
        // banner's cycle.
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            /**
             * 动画开始
             */
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            /**
             * 结束动画
             */
            override fun onAnimationEnd(animation: Animation) {
                // 消失动画完成后，设置该view不可见
                visibility = View.GONE
                // detach view
                detachParent()
            }

        })

        // 延时隐藏：仍可见时执行消失动画
        hideRunnable = Runnable {
            // Stops a slide-in that may still be running so that the slide-out replaces it.
            clearAnimation()
            // If the slide-in never started, the view is still GONE, so no slide-out runs and
            // detachParent is not called.
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }

        // Starts GONE; only the slide-in's onAnimationStart makes it visible.
        visibility = View.GONE
    }

    /**
     * 1359 背景图处理 ｜ bg_url
     */
    fun bindData(sendGiftViewData: SendGiftViewData?) {
        // Call this before show: it stores the data and fills the text at once.
        mData = sendGiftViewData
        bindText(binding?.marqueeView)
        // A null gift or id maps to 0 and takes the else branch. For id 1359 the local
        // giftBackground is set first, and bg_url is loaded over it only when it is not nullish;
        // any other id loads bg_url directly, even when it is null.
        if ((sendGiftViewData?.gift?.id ?: 0) == 1359) {
            binding?.image?.setImageResource(ResourceIds.giftBackground)
            if (!isNullish(sendGiftViewData?.bg_url)) {
                ImageLoader.loadUrl(binding?.image, sendGiftViewData?.bg_url)
            }
        } else {
            ImageLoader.loadUrl(binding?.image, sendGiftViewData?.bg_url)
        }
    }

    /**
     * 显示
     */
    fun show(systemDelayMillis: Long) {
        // Resetting both animations lets a repeated show replay the slide-in from its beginning.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        // The hide is scheduled at the moment the slide-in starts, so systemDelayMillis is counted
        // from show and includes the slide-in's own duration.
        hideRunnable?.let {
            Threads.runDelayed(systemDelayMillis, it)
        }
    }

    /**
     * 定义渲染值来
     */
    class SendGiftViewData : BaseBean() {
        /**
         * bindData uses gift.id to choose the background branch; gift.name is the last text
         * segment.
         */
        var gift: Gift? = null
        var sender: Member? = null
        var target: Member? = null
        var room_id: Int? = null
        /**
         * Background image URL; for gift 1359 it is optional and is loaded over the local
         * background.
         */
        var bg_url: String? = null
    }
}
