/*
 * Shows a floating gift banner that slides in, scrolls a marquee message about a sender and a
 * gift, and then slides back out. A caller passes a GlobalViewData to bindData, which loads the
 * background and gift icons, pulses the gift icon, writes the message and installs a click
 * handler. show then plays the slide-in and schedules the hide runnable. The slide-in listener
 * makes the view visible and starts the marquee when the slide ends. The slide-out listener sets
 * the view GONE and calls detachParent. The avatar loads asynchronously, so the message is written
 * once without it and again once it arrives.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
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
import androidx.core.content.res.ResourcesCompat
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.BubbleDrawableRes
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.GlobalViewData
import com.cydanix.dranolor.dranolor_api.databinding.GlobalCommonTopGiftFloatViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitMarqueeView
import com.daltavia.core.uikit.view.UikitDynamicAddView
import app.router.DeepLinkRouter
import app.spine.dp as dp2px
import http.enqueue
import app.image2.ImageLoader
import app.span3.BitmapSpan
import liveapi.FriendLiveApi
import app.api4.RetrofitProvider
import router.Router
import app.common.util.isNullish
import app.task3.Threads
import app.common3.ToastUtils

class GlobalCommonGiftFloatView : UikitDynamicAddView {

    /**
     * Current banner data, read by bindTextWithBmp, including when it reruns after the avatar
     * bitmap arrives.
     */
    private var mData: GlobalViewData? = null
    private var binding: GlobalCommonTopGiftFloatViewBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Posted by show after the requested delay; it starts the slide-out only if the view is still
     * visible.
     */
    private var hideRunnable: Runnable? = null

    /**
     * Inflates the layout into this view, loads both animations and wires their listeners; the
     * view starts GONE so nothing appears before show is called.
     */
    constructor(context: Context) : super(context) {
        binding = GlobalCommonTopGiftFloatViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.dranolor_global_slide_in_anim)
        slideOutAnim =
            AnimationUtils.loadAnimation(context, R.anim.dranolor_global_slide_out_anim)
        // Visibility turns on when the slide-in starts rather than before it, and the marquee
        // starts only after the slide has finished.
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Once the slide-out ends, the view is hidden and detachParent is called, so the
            // banner leaves the screen only after its exit animation.
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        hideRunnable = Runnable {
            // clearAnimation stops a slide-in that may still be running so the slide-out can start
            // in its place.
            clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated with XML
     * attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = GlobalCommonTopGiftFloatViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.dranolor_global_slide_in_anim)
        slideOutAnim =
            AnimationUtils.loadAnimation(context, R.anim.dranolor_global_slide_out_anim)
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        hideRunnable = Runnable {
            clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * 把头像画到背景图上，返回用图片占位的文本
     */
    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val spanText = SpannableStringBuilder()
        // The icon is an 18dp square: the bubble drawable fills it, and the avatar is drawn inset
        // by 1dp on each side, into the box from 1dp to 17dp.
        val iconWidth = 18.dp2px()
        val iconHeight = 18.dp2px()
        // If the dp conversion yields 0, nothing is drawn and an empty builder is returned, so the
        // message shows no icon.
        if (iconWidth > 0) {
            val bitmap = Bitmap.createBitmap(
                iconWidth, iconHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(
                context.resources,
                BubbleDrawableRes.bubble,
                null
            )
            drawable?.bounds = Rect(0, 0, iconWidth, iconHeight)
            drawable?.draw(canvas)
            // With a null avatar the icon is just the bubble background.
            val avatarDrawable = avatarBitmap?.let {
                BitmapDrawable(
                    context.resources,
                    it
                )
            }
            avatarDrawable?.setBounds(
                (1).dp2px(), (1).dp2px(),
                (17).dp2px(), (17).dp2px()
            )
            avatarDrawable?.draw(canvas)
            // The five characters of "<img>" are exactly the range 0 to 5 covered by the
            // BitmapSpan, so the composed bitmap is shown in place of that text; the space
            // separates the icon from the nickname.
            spanText.append("<img>")
            spanText.append(" ")
            spanText.setSpan(
                BitmapSpan(context, bitmap),
                0,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanText
    }

    /**
     * Builds the message in this order: greeting, optional avatar icon, nickname in a highlight
     * color, then the gift price and name. A null bitmap leaves the icon out.
     */
    private fun bindTextWithBmp(bitmap: Bitmap? = null) {
        val sbEx = SpannableStringBuilder()
        sbEx.append("恭喜 ")
        if (bitmap != null) {
            val sBmp = drawAvatar(bitmap)
            sbEx.append(sBmp)
        }
        val name = mData?.sender?.nickname ?: ""
        // An empty nickname adds nothing to the text.
        if (!name.isNullish()) {
            val bindSpa = SpannableString(name)
            val c = Color.parseColor("#FFF400")
            val clickSpan = NicknameClickSpan(c)
            bindSpa.setSpan(clickSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sbEx.append(bindSpa)
        }
        val content = "送出价值 ${mData?.gift?.price} 金币${mData?.gift?.name}"
        sbEx.append(content)
        // LinkMovementMethod passes touches on the text to its ClickableSpans, such as
        // NicknameClickSpan, and the SPANNABLE buffer keeps the spans on the text.
        binding?.marqueeView?.movementMethod = LinkMovementMethod.getInstance()
        binding?.marqueeView?.setText(sbEx, TextView.BufferType.SPANNABLE)
    }

    /**
     * onResult receives league_room_id on success, which is null when the result is null, and
     * receives null on an error or a failure. The caller therefore handles all three outcomes with
     * a single null check.
     */
    private fun getRainFloatRoom(onResult: ((Int?) -> Unit)) {
        val api = RetrofitProvider.getInstanceForClass(FriendLiveApi::class.java)
        api.getFamilyRedRainInfo().enqueue {
            setOnSuccess { _, result ->
                onResult(result?.league_room_id)
            }
            setOnError { _, apiResult ->
                onResult(null)
            }
            setOnFailure { _, throwable ->
                onResult(null)
            }
        }
    }

    /**
     * Pulses the gift icon: both scales step through 0.6, 1.0, 0.8 and 1.0 together over 1000 ms,
     * ending at normal size.
     */
    private fun startGiftAnimator() {
        val scaleX = ObjectAnimator.ofFloat(binding?.rightIcon, "scaleX", 0.6f, 1.0f, 0.8f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding?.rightIcon, "scaleY", 0.6f, 1.0f, 0.8f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 1000
        animatorSet.start()
    }

    /**
     * A TextView marquee scrolls only while the view is selected, and a repeat limit of -1 makes
     * it repeat without end.
     */
    private fun startMarQuee() {
        binding?.marqueeView?.isSelected = true
        binding?.marqueeView?.isFocusable = true
        binding?.marqueeView?.isFocusableInTouchMode = true
        binding?.marqueeView?.marqueeRepeatLimit = -1
    }

    fun bindData(mData: GlobalViewData?) {
        this.mData = mData
        binding?.let {
            ImageLoader.load(it.leftIcon, mData?.bg_url_new)
            ImageLoader.load(it.rightIcon, mData?.gift?.icon_url)
            startGiftAnimator()
            // The text is first set without an avatar so the message appears at once; it is
            // rebuilt when the avatar bitmap loads.
            bindTextWithBmp(null)
            ImageLoader.loadUrl2Bitmap(
                context,
                mData?.sender?.avatar_url,
                17.dp2px(),
                17.dp2px(),
                true
            ) { bitmap ->
                if (bitmap == null) {
                    // If the avatar fails to load, the text without an icon stays in place.
                    return@loadUrl2Bitmap
                }
                bindTextWithBmp(bitmap)
                // Posting to the marquee view runs startMarQuee after the replaced text has been
                // laid out.
                binding?.marqueeView?.post {
                    startMarQuee()
                }
            }
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Window type 5 fetches a room id over the network and builds a "/friend/live"
                    // route with a LiveParamsBean carrying it. Other types follow jump_path
                    // through DeepLinkRouter when it is set; otherwise the click does nothing.
                    if (mData?.window_type == 5) {
                        getRainFloatRoom {
                            val roomId = it
                            if (roomId == null) {
                                // Without a room id the user gets a toast and no route is built.
                                ToastUtils.showToast("获取房间信息失败")
                                return@getRainFloatRoom
                            }
                            val bean = LiveParamsBean()
                            bean.room_id = roomId
                            bean.n_type = 1
                            bean.enter_type = "float_window_type_5"
                            Router.buildRoute("/friend/live")
                                .addParameter("live_params", bean).build()
                        }
                    } else if (!mData?.jump_path.isNullish()) {
                        DeepLinkRouter.handleJumpPath(mData?.jump_path)
                    }
                }
            })
        }
    }

    /**
     * Resets both animations so they can replay on a reused view, starts the slide-in, and hands
     * hideRunnable to Threads.runDelayed with delay l, which later triggers the slide-out.
     */
    fun show(l: Long) {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            Threads.runDelayed(l, it)
        }
    }
}
