/*
 * Builds a prompt bubble: a text view plus a triangle arrow inflated into this ConstraintLayout,
 * styled from XML attributes and changed later through setters that return the view for chaining.
 * Construction runs init, which applies the attributes, then places the arrow with setArrowSeat
 * and redraws it. setArrowSeat rewires both children's constraints and hands the triangle a
 * direction code. The show and hide methods share two pieces of state: the view's visibility and
 * the attached handler's queue. A delayed hide is posted to that queue, and showView, hideView and
 * hideViewWithAnim clear every pending callback on it.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.daltavia.core.uikit.databinding.UikitViewPromptBubbleBinding

import com.cydanix.dp2px

import app.refresh.R
import app.refresh.LoggerProvider

/**
 * 继承自 [ConstraintLayout]，提示气泡View
 *
 */
class UiKitPromptBubbleView : ConstraintLayout {

    private val TAG: String = UiKitPromptBubbleView::class.java.simpleName

    /**
     * Binding for the inflated layout, assigned once in init; every access goes through safe
     * calls, so a missing binding turns setters into no-ops.
     */
    private var view: UikitViewPromptBubbleBinding? = null
    private var listener: PromptBubbleListener? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflating with attachToRoot true makes promptText and triangleView direct children of
        // this layout, and it must happen before any attribute below is applied to them.
        view = UikitViewPromptBubbleBinding.inflate(LayoutInflater.from(context), this, true)
        // The styled attributes resolve against defStyle with no default style resource; the array
        // is recycled at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitPromptBubbleView, defStyle, 0)
        typedArray.getDrawable(R.styleable.UiKitPromptBubbleView_UiKit_contentBackground)?.apply {
            view?.promptText?.background = this
        }
        val textContent = typedArray.getText(R.styleable.UiKitPromptBubbleView_UiKit_contentText)
        textContent?.apply {
            view?.promptText?.text = this
        }
        // Only a positive size is applied, and the Kotlin textSize property treats the value as
        // sp, so an attribute of 14 gives 14sp.
        val textSize = typedArray.getFloat(R.styleable.UiKitPromptBubbleView_UiKit_contentTextSize, 0f)
        if (textSize > 0) {
            view?.promptText?.textSize = textSize
        }
        // A color of 0 (fully transparent) is the marker for "not set", so a transparent value
        // from XML is ignored here and for the arrow color below.
        val textColor = typedArray.getColor(R.styleable.UiKitPromptBubbleView_UiKit_contentTextColor, 0)
        if (textColor != 0) {
            view?.promptText?.setTextColor(textColor)
        }
        val arrowColor = typedArray.getColor(R.styleable.UiKitPromptBubbleView_UiKit_cbArrowColor, 0)
        LoggerProvider.logger.i(TAG, "init :: cbArrowColor = $arrowColor, bubbleArrow = ${view?.triangleView}")
        if (arrowColor != 0) {
            view?.triangleView?.setPaintColor(arrowColor)
        }
        // Dimensions are truncated to whole pixels; the 0 defaults leave the arrow's size as
        // inflated, because setArrowSize requires both values to be positive.
        setArrowSize(
            typedArray.getDimension(R.styleable.UiKitPromptBubbleView_UiKit_arrowHeight, 0f).toInt(),
            typedArray.getDimension(R.styleable.UiKitPromptBubbleView_UiKit_arrowWidth, 0f).toInt()
        )
        // Seat defaults to 1, which the mapping in setArrowSeat places above the content and
        // aligned to its right edge.
        setArrowSeat(
            typedArray.getInt(R.styleable.UiKitPromptBubbleView_UiKit_arrowSeat, 1),
            typedArray.getDimension(R.styleable.UiKitPromptBubbleView_UiKit_arrowMargin, 0f).toInt(),
            typedArray.getBoolean(R.styleable.UiKitPromptBubbleView_UiKit_arrowCenter, false)
        )
        // Redraws the triangle so the color and direction set above are shown.
        invalidateArrow()
        typedArray.recycle()
    }

    /**
     * 设置提示气泡背景
     */
    fun setContentBackground(@DrawableRes resId: Int): UiKitPromptBubbleView {
        view?.promptText?.setBackgroundResource(resId)
        return this
    }

    /**
     * 设置提示气泡内容
     */
    fun setContentText(text: String?): UiKitPromptBubbleView {
        view?.promptText?.text = text
        return this
    }

    /**
     * 设置提示气泡文字颜色
     */
    fun setContentTextColor(@ColorRes resId: Int): UiKitPromptBubbleView {
        view?.promptText?.setTextColor(ContextCompat.getColor(context, resId))
        return this
    }

    /**
     * 设置提示气泡文字大小
     */
    fun setContentTextSize(size: Float) : UiKitPromptBubbleView {
        view?.promptText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        return this
    }

    /**
     * 获取内容文字组件
     */
    fun getContentText(): TextView? {
        return view?.promptText
    }

    /**
     * 设置箭头宽高
     */
    fun setArrowSize(width: Int, height: Int): UiKitPromptBubbleView {
        // Only fields of the existing layout params are changed, and setLayoutParams is not
        // called; if either value is 0 or negative, nothing changes.
        if (width > 0 && height > 0) {
            view?.triangleView?.apply {
                layoutParams?.width = width
                layoutParams?.height = height
            }
        }
        return this
    }

    /**
     * 设置箭头位置
     */
    fun setArrowSeat(seat: Int, marginWithSeat: Int, inMiddle: Boolean): UiKitPromptBubbleView {
        LoggerProvider.logger.i(TAG, "setArrowSeat :: seat = $seat, marginWithSeat = $marginWithSeat, inMiddle = $inMiddle")
        // The safe cast gives null when the params are not ConstraintLayout params, and the
        // matching apply block is then skipped.
        val contentLayoutParams = (view?.promptText?.layoutParams as? LayoutParams)
        val arrowLayoutParams = (view?.triangleView?.layoutParams as? LayoutParams)
        // Mapping: seats 0 and 1 give direction 0, 2 and 3 give 1, 4 gives 2, 5 gives 3. Any other
        // seat leaves the constraints untouched and sends direction 0.
        var arrowDirection = 0
        when (seat) {
            // 箭头在内容上方
            0, 1 -> {
                // The content's top hangs off the arrow's bottom, and its own top-to-parent link
                // is cleared, so the arrow ends up above the text.
                contentLayoutParams?.apply {
                    leftToLeft = LayoutParams.PARENT_ID
                    topToBottom = R.id.triangleView
                    topToTop = LayoutParams.UNSET
                }
                arrowLayoutParams?.apply {
                    // 直接放置到最上出
                    topToBottom = LayoutParams.UNSET
                    topToTop = LayoutParams.PARENT_ID
                    // Tying both arrow sides to promptText centers it horizontally. Otherwise the
                    // margin offsets it from one edge; for example, seat 1 with a margin of 24
                    // gives rightToRight on promptText with marginEnd 24.
                    if (inMiddle) {
                        leftToLeft = R.id.promptText
                        rightToRight = R.id.promptText
                        marginStart = 0
                        marginEnd = 0
                    } else {
                        if (seat == 0) {
                            // 距离左边
                            leftToLeft = R.id.promptText
                            rightToRight = LayoutParams.UNSET
                            marginStart = marginWithSeat
                            marginEnd = 0
                        } else {
                            // 距离右边
                            leftToLeft = LayoutParams.UNSET
                            rightToRight = R.id.promptText
                            marginStart = 0
                            marginEnd = marginWithSeat
                        }
                    }
                }
                arrowDirection = 0
            }
            // 箭头在内容下方
            2, 3 -> {
                // The content is pinned to the parent's top-left so that the arrow can follow
                // under it.
                contentLayoutParams?.apply {
                    leftToLeft = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                }
                arrowLayoutParams?.apply {
                    // The arrow's top follows the text's bottom; horizontal placement uses the
                    // same centered, left or right rules as the upper seats.
                    topToBottom = R.id.promptText
                    if (inMiddle) {
                        leftToLeft = R.id.promptText
                        rightToRight = R.id.promptText
                        marginStart = 0
                        marginEnd = 0
                    } else {
                        if (seat == 2) {
                            // 距离左边
                            leftToLeft = R.id.promptText
                            rightToRight = LayoutParams.UNSET
                            marginStart = marginWithSeat
                            marginEnd = 0
                        } else {
                            // 距离右边
                            leftToLeft = LayoutParams.UNSET
                            rightToRight = R.id.promptText
                            marginStart = 0
                            marginEnd = marginWithSeat
                        }
                    }
                }
                arrowDirection = 1
            }
            // 箭头在内容左侧
            4 -> {
                // Clearing leftToLeft and chaining leftToRight to the arrow puts the text to the
                // arrow's right.
                contentLayoutParams?.apply {
                    leftToLeft = LayoutParams.UNSET
                    topToTop = LayoutParams.PARENT_ID
                    leftToRight = R.id.triangleView
                }
                arrowLayoutParams?.apply {
                    // 直接放置到最左出
                    leftToLeft = LayoutParams.PARENT_ID
                    rightToRight = LayoutParams.UNSET
                    topToBottom = LayoutParams.UNSET
                    topToTop = R.id.promptText
                    marginStart = 0
                    // Tying top and bottom to promptText centers the arrow vertically; otherwise
                    // it starts marginWithSeat pixels below the text's top.
                    if (inMiddle) {
                        bottomToBottom = R.id.promptText
                    } else {
                        topMargin = marginWithSeat
                    }
                }
                arrowDirection = 2
            }
            // 箭头在内容右侧
            5 -> {
                // The content stays pinned to the parent's top-left, and the arrow attaches after
                // its right edge.
                contentLayoutParams?.apply {
                    leftToLeft = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                }
                arrowLayoutParams?.apply {
                    leftToLeft = LayoutParams.UNSET
                    rightToRight = LayoutParams.UNSET
                    topToBottom = LayoutParams.UNSET
                    topToTop = R.id.promptText
                    leftToRight = R.id.promptText
                    marginStart = 0
                    if (inMiddle) {
                        bottomToBottom = R.id.promptText
                    } else {
                        topMargin = marginWithSeat
                    }
                }
                arrowDirection = 3
            }
        }
        LoggerProvider.logger.i(TAG, "setArrowSeat :: arrowDirection = $arrowDirection")
        // The triangle gets the direction code that matches the seat chosen above.
        view?.triangleView?.setDirection(arrowDirection)
        return this
    }

    /**
     * 刷新箭头
     */
    fun invalidateArrow(): UiKitPromptBubbleView {
        // invalidate only requests a redraw of the triangle; it does not change layout.
        view?.triangleView?.let {
            it.invalidate()
        }
        return this
    }

    /**
     * 设置箭头颜色
     */
    fun setArrowColor(@ColorInt color: Int): UiKitPromptBubbleView {
        view?.triangleView?.setPaintColor(color)
        return this
    }

    /**
     * 生成 Alpha 消失动画
     */
    fun createAlphaHideAnimation(): Animation {
        // The fade-out is loaded from an XML animation resource, so its timing is defined there.
        return AnimationUtils.loadAnimation(context, R.anim.uikit_emoji_hide)
    }

    /**
     * 生成 Scale 显现动画
     */
    fun createScaleShowAnimation(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        pivotXValue: Float,
        pivotYValue: Float
    ): Animation {
        // AnimationSet(false) lets each child keep its own interpolator. The 300ms fade-in
        // finishes before the 400ms scale, and pivot values are fractions of the view's size, so
        // 0.5 and 0.5 scale from the center.
        val animationSet = AnimationSet(false)
        val scaleAnimation = ScaleAnimation(
            fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue
        )
        scaleAnimation.duration = 400
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 300
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        return animationSet;
    }

    /**
     * 生成 上下移动动画
     */
    fun createTranslateShowAnimation(): Animation {
        // A negative y delta moves the view up by 15dp. Five reverse repeats make six 500ms
        // passes: up, down, up, down, up, down, so it ends at rest after 3000ms.
        val toYDelta = dp2px(15)
        LoggerProvider.logger.i(TAG, "createTranslateShowAnimation :: toYDelta = $toYDelta")
        val animation = TranslateAnimation(0F, 0F, 0F, -toYDelta.toFloat());
        animation.duration = 500
        animation.repeatCount = 5
        animation.repeatMode = Animation.REVERSE
        return animation;
    }

    /**
     * 生成单独 上下移动动画
     */
    fun createVerticalTranslateShowAnimation(heightRatio: Float, defaultYDelta: Float): Animation {
        LoggerProvider.logger.i(TAG, "createVerticalTranslateShowAnimation :: height = $height, heightRatio = $heightRatio, defaultYDelta = $defaultYDelta")
        // height is 0 before layout, which triggers the fallback. For example, a height of 200
        // with a ratio of 0.1 moves the view 20px down.
        val toYDelta = height * heightRatio
        var finalYDelta = toYDelta
        // Fallback: a default of 0 becomes 15 pixels without dp2px conversion; any other default
        // is passed through dp2px. The timing matches the translate animation above.
        if (finalYDelta == 0f) {
            finalYDelta = if (defaultYDelta == 0f) {
                15f
            } else {
                dp2px(defaultYDelta).toFloat()
            }
        }
        LoggerProvider.logger.i(TAG, "createVerticalTranslateShowAnimation :: toYDelta = $finalYDelta")
        val animation = TranslateAnimation(0F, 0F, 0F, finalYDelta)
        animation.duration = 500
        animation.repeatCount = 5
        animation.repeatMode = Animation.REVERSE
        return animation
    }

    /**
     * 显示布局
     */
    fun showView() {
        // This acts only from GONE; an INVISIBLE view stays invisible.
        if (visibility == GONE) {
            handler?.removeCallbacksAndMessages(null)
            clearAnimation()
            visibility = VISIBLE
        }
    }

    /**
     * 隐藏布局
     */
    fun hideView() {
        // This acts only from VISIBLE, so calling it on an INVISIBLE view changes nothing.
        if (visibility == VISIBLE) {
            handler?.removeCallbacksAndMessages(null)
            clearAnimation()
            visibility = GONE
        }
    }

    /**
     * 带动画显示布局
     */
    fun showViewWithAnim(showAnim: Animation?) {
        // A null hide animation and a hideTime of 0 mean no automatic hide is scheduled.
        showViewWithAnim(showAnim, null, 0)
    }

    /**
     * 带动画显示布局，hideTime 大于 0 时延时带动画隐藏
     */
    fun showViewWithAnim(showAnim: Animation?, hideAnim: Animation?, hideTime: Long) {
        LoggerProvider.logger.i(TAG, "showViewWithAnim :: visibility = $visibility, hideMillis = $hideTime")
        // Nothing happens when the view is already VISIBLE. A null showAnim also leaves visibility
        // unchanged, because every step is inside run.
        if (visibility != VISIBLE) {
            showAnim?.run {
                visibility = VISIBLE
                clearAnimation()
                // The listener does nothing, but setting it replaces any listener already on this
                // animation object.
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                startAnimation(this)
                // An auto-hide needs both a positive hideTime and a non-null hideAnim. Without an
                // attached handler, View.postDelayed holds the runnable until the view is
                // attached.
                if (hideTime > 0) {
                    hideAnim?.apply {
                        if (handler == null) {
                            postDelayed({ hideViewWithAnim(hideAnim) }, hideTime)
                        } else {
                            handler?.postDelayed({ hideViewWithAnim(hideAnim) }, hideTime)
                        }
                    }
                }
            }
        }
    }

    /**
     * 带动画隐藏布局
     */
    fun hideViewWithAnim(animation: Animation?) {
        // Pending callbacks are removed first, so an earlier scheduled hide cannot run again after
        // this call.
        handler?.removeCallbacksAndMessages(null)
        LoggerProvider.logger.i(TAG, "hideViewWithAnim :: visibility = $visibility")
        if (visibility == VISIBLE) {
            // With a null animation, the view falls back to hideView, which hides it at once.
            animation?.run {
                clearAnimation()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    // Visibility becomes GONE only when the animation ends, so the fade plays
                    // while the view is still visible.
                    override fun onAnimationEnd(animation: Animation?) {
                        visibility = GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                startAnimation(this)
            } ?: run {
                // 默认隐藏
                hideView()
            }
        }
    }

    /**
     * 气泡状态监听
     */
    fun setCustomPromptBubbleViewListener(listener: PromptBubbleListener) {

    }

    /**
     * Marker interface with no members.
     */
    interface PromptBubbleListener

}
