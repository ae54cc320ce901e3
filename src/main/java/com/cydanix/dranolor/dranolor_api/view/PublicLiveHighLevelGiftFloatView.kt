/*
 * A floating banner that slides in from the right, shows a scrolling line announcing that a
 * sender's wealth level rose, then slides out and removes itself from its parent. bindData stores
 * the data, builds the spanned text (a coloured nickname plus a level badge drawn into a bitmap)
 * and loads the background and round avatar images. show resets both animations, starts the
 * slide-in and posts hideRunnable through AsyncRunner to run after showTime. The end of the
 * slide-in starts the marquee, and the end of the slide-out hides the view and calls detachParent,
 * so bindData should come before show.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.dranolor.dranolor_api.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.AttrRes2
import com.cydanix.dranolor.dranolor_api.ColorRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveHighLevelFloatViewBinding
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.view.UikitDynamicAddView

import wealth.WealthLevelMapper

import app.util7.dp as dp2px

import app.common.util.isNullish

import app.span3.BitmapSpan

import app.util7.ScreenUtils

import app.image2.ImageLoader

import app.util.MainHandler as AsyncRunner

import kotlin.math.abs

class PublicLiveHighLevelGiftFloatView : UikitDynamicAddView {

    /**
     * Inflated and attached to this view at construction; it is nullable, so every use goes
     * through a null-safe call.
     */
    private var binding: PublicLiveHighLevelFloatViewBinding? =
        PublicLiveHighLevelFloatViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    // 进场动画
    private var slideInAnim: Animation? = AnimationUtils.loadAnimation(context, R.anim.live1_in_right)

    // 出场动画
    private var slideOutAnim: Animation? = AnimationUtils.loadAnimation(context, R.anim.live1_out_left)
    /**
     * Set only by bindData and read by bindText when the text is built.
     */
    private var mData: HighLevelViewData? = null
    /**
     * Built in each constructor; it clears any running animation and starts the slide-out only if
     * the view is still visible, so a view that never slid in is not animated out.
     */
    private var hideRunnable: Runnable? = null

    /**
     * Both constructors repeat the same wiring, so a change to one must be mirrored in the other;
     * the slide-in listener makes the view visible because it starts out GONE.
     */
    constructor(context: Context) : super(context) {
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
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
                visibility = GONE
                // Runs after the view is hidden, so the banner leaves its parent only once the
                // exit animation has finished.
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        hideRunnable = kotlinx.coroutines.Runnable {
            clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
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
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        hideRunnable = kotlinx.coroutines.Runnable {
            clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * A null sender or nickname gives empty brackets; LinkMovementMethod lets the TextView
     * dispatch touches to the clickable nickname span.
     */
    private fun bindText(view: TextView?) {
        val sb = SpannableStringBuilder()
        sb.append("号外，")
        val member = mData?.sender
        val nickName = member?.nickname ?: ""

        val uName = SpannableString("【$nickName】")

        val colorRes = Color.parseColor("#FEDB7C")
        val mClickSpan =
            ColorClickSpan(
                colorRes
            )
        uName.setSpan(
            mClickSpan,
            0,
            uName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(uName)
        sb.append("财富等级升级为")
        // A missing level becomes -1, which drawLevel rejects, so the sentence ends with no badge;
        // the data class default of 0 is rejected the same way.
        val lev = mData?.wealth_lv ?: -1
        val cls = mData?.wealth_class ?: -1
        sb.append(drawLevel(lev, cls))
        view?.movementMethod = LinkMovementMethod.getInstance()
        view?.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Returns an empty builder for levels below 1; otherwise "Lv.N " with a BitmapSpan over
     * "Lv.N", so the badge image replaces that text when drawn.
     */
    private fun drawLevel(level: Int, levelClass: Int): SpannableStringBuilder {
        val levelBuilder = SpannableStringBuilder()
        if (level < 1) return levelBuilder
        val ctx = context ?: return levelBuilder
        val levelText = "Lv.$level"
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        val textColorId = R.color.live1_level_text_color
        paint.color = ctx.resources.getColor(textColorId)
        // Gives 8dp text; at density 3 that is 24px.
        paint.textSize = 8f * ctx.resources.displayMetrics.density
        val rect = Rect()
        paint.getTextBounds(levelText, 0, levelText.length, rect)
        val bitHeight = ScreenUtils.dp2px(14f)
        val bitWidth = ScreenUtils.dp2px(46f)
        // Bitmap.createBitmap throws for a zero width, so a zero result from dp2px leaves the
        // builder empty.
        if (bitWidth > 0) {
            val bitmap: Bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bgRes = WealthLevelMapper.getLevelIcon(levelClass)
            ctx.resources.getDrawable(bgRes)?.apply {
                setBounds(0, 0, bitWidth, bitHeight)
                draw(canvas)
            }
            paint.isFakeBoldText = true
            paint.textSkewX = -0.15f
            // Centres the text, then shifts it 3dp right; with bitWidth 138 and text width 60 it
            // starts at 39 plus that offset.
            val start = (bitWidth - rect.width()) / 2f + 3.dp2px
            // Centres the glyphs vertically: with height 42, ascent -18 and descent 5 the baseline
            // is 21 + 6.5 = 27.5.
            val baseline = canvas.height / 2f + (abs(paint.ascent()) - paint.descent()) / 2
            canvas.drawText(levelText, start, baseline, paint)
            val span = BitmapSpan(ctx, bitmap)
            levelBuilder.append(levelText)
            levelBuilder.append(" ")
            levelBuilder.setSpan(span, 0, levelText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return levelBuilder
    }

    /**
     * A TextView marquee scrolls only while selected, and a repeat limit of -1 repeats it without
     * end.
     */
    private fun startMarQuee() {
        binding?.marqueeView?.apply {
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            marqueeRepeatLimit = -1
        }
    }

    /**
     * The background image is loaded only when bg_url is not nullish, but the avatar load is
     * always requested.
     */
    fun bindData(mData: HighLevelViewData?) {
        this.mData = mData
        bindText(binding?.marqueeView)
        if (!mData?.bg_url.isNullish()) {
            ImageLoader.loadImage(binding?.iconThree, mData?.bg_url)
        }
        ImageLoader.loadImage(binding?.iconOne, mData?.sender?.avatar_url, isCircle = true)
    }

    /**
     * Resetting both animations lets them replay on a reused view; each call posts another hide
     * after showTime.
     */
    fun show(showTime: Long) {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            AsyncRunner.postDelayed(showTime, it)
        }
    }

    /**
     * Data for one announcement; this view reads only sender, wealth_lv, wealth_class and bg_url.
     */
    class HighLevelViewData(
        var room_id: Int? = null,
        var sender: Member? = null,
        var gift: Gift? = null,
        var target: Member? = null,
        var wealth_lv: Int? = 0,
        var wealth_class: Int? = 0,
        var bg_url: String? = null,
    ) : BaseBean()
}
