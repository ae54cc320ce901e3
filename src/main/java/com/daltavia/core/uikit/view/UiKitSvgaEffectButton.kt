/*
 * A RelativeLayout button that, on click, either plays an SVGA asset over its icon and then swaps
 * to an after-icon, or does the swap directly. setView must run first: it stores the icons and
 * asset name and installs the click listener that drives the rest. With an asset, showEffect
 * starts the SVGA view, and a successful effect hides the icon and attaches ButtonSvgaCallback,
 * whose onFinished, like onError, leads to showAfterScaleAnimation. That method shows the
 * after-icon, optionally scaling it in, and reports onEffectFinished; one Handler carries every
 * delayed step.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import app.refresh.LoggerProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.databinding.UikitViewSvgaButtonBinding

class UiKitSvgaEffectButton @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    /**
     * onEffectClick reports the click, delayed by clickBackMillis when an asset plays;
     * onEffectFinished reports that the after-icon state is in place.
     */
    interface EffectButtonListener {
        fun onEffectFinished()
        fun onEffectClick(v: View)
    }

    internal val TAG: String = UiKitSvgaEffectButton::class.java.simpleName

    private var view: UikitViewSvgaButtonBinding? = null
    /**
     * Resource ids set by setView; an afterIcon of 0 makes showAfterScaleAnimation restore
     * beforeIcon instead.
     */
    private var beforeIcon = 0
    private var afterIcon = 0
    private var assetsName: String? = null
    private var withAfterAnim = false
    var showAfterIconMillis = 900L
    /**
     * Delay after the effect reports success before the static icon is hidden; 0 still waits for
     * the next Handler turn.
     */
    var hideBeforeIconMillis = 0L
    /**
     * Delay between starting an asset and calling onEffectClick, used only by the two-argument
     * showEffect.
     */
    var clickBackMillis = 900L

    private var listener: EffectButtonListener? = null

    /**
     * The no-arg Handler binds to the Looper of the thread that constructs the view, so every
     * delayed step runs there.
     */
    private val mHandler = Handler()

    init {
        view = UikitViewSvgaButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // Each size pair below is applied only when both values are positive, and the typed array
        // is recycled at the end.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.svgaEffectButton, defStyle, 0)
        val backgroundDrawable = ta.getDrawable(R.styleable.svgaEffectButton_background)
        if(null != backgroundDrawable){
            view?.buttonLayout?.setBackground(backgroundDrawable)
        }
        val buttonIcon = ta.getDrawable(R.styleable.svgaEffectButton_icon)
        if(null != buttonIcon){
            view?.iconImage?.setImageDrawable(buttonIcon)
        }
        val buttonIconWidth = ta.getDimension(R.styleable.svgaEffectButton_iconWidth, 0f)
        val buttonIconHeight = ta.getDimension(R.styleable.svgaEffectButton_iconHeight, 0f)
        // icon大小大于0才做处理
        if (buttonIconWidth > 0f && buttonIconHeight > 0f) {
            view?.iconImage?.layoutParams?.width = buttonIconWidth.toInt()
            view?.iconImage?.layoutParams?.height = buttonIconHeight.toInt()
        }
        // The background grows to at least the icon size. Example: icon 48x48 px and background
        // 40x60 px give a background of 48x60.
        var buttonWidth = ta.getDimension(R.styleable.svgaEffectButton_width, 0f)
        var buttonHeight = ta.getDimension(R.styleable.svgaEffectButton_height, 0f)
        // button背景大小大于0才做处理
        if (buttonWidth > 0f && buttonHeight > 0f) {
            if (buttonWidth < buttonIconWidth) {
                buttonWidth = buttonIconWidth
            }
            if (buttonHeight < buttonIconHeight) {
                buttonHeight = buttonIconHeight
            }
            view?.buttonLayout?.layoutParams?.width = buttonWidth.toInt()
            view?.buttonLayout?.layoutParams?.height = buttonHeight.toInt()
        }
        // The container grows to at least the background size; continuing the example, a custom
        // size of 30x30 becomes 48x60.
        var buttonCustomerWidth = ta.getDimension(R.styleable.svgaEffectButton_customWidth, 0f)
        var buttonCustomerHeight = ta.getDimension(R.styleable.svgaEffectButton_customHeight, 0f)
        // button自定义大小大于0才做处理
        if (buttonCustomerWidth > 0f && buttonCustomerHeight > 0f) {
            if (buttonCustomerWidth < buttonWidth) {
                buttonCustomerWidth = buttonWidth
            }
            if (buttonCustomerHeight < buttonHeight) {
                buttonCustomerHeight = buttonHeight
            }
            view?.containerLayout?.layoutParams?.width = buttonCustomerWidth.toInt()
            view?.containerLayout?.layoutParams?.height = buttonCustomerHeight.toInt()
        }
        LoggerProvider.logger.i(TAG, "init :: " +
                "buttonBackgroundDrawable = $backgroundDrawable" +
                ", buttonIcon = $buttonIcon" +
                ", buttonWidth = $buttonCustomerWidth" +
                ", buttonHeight = $buttonCustomerHeight" +
                ", buttonIconWidth = $buttonIconWidth" +
                ", buttonIconHeight = $buttonIconHeight")
        ta.recycle()
    }

    private val svgaAnimationCallback = object : UiKitSVGAImageView.EffectCallback {
        private fun hideBeforeIconView(button: UiKitSvgaEffectButton) {
            button.view?.iconImage?.visibility = View.INVISIBLE
        }

        override fun onSuccess(svgaView: UiKitSVGAImageView) {
            LoggerProvider.logger.i(TAG, "SVGAAnimationCallback -> onSuccess ::")
            // The icon is hidden only once the effect reports success, so it stays visible until
            // then, and also when onError is reported instead.
            mHandler.postDelayed({ hideBeforeIconView(this@UiKitSvgaEffectButton)}, hideBeforeIconMillis)
            svgaView.setCallback(ButtonSvgaCallback(this@UiKitSvgaEffectButton))
        }

        override fun onError() {
            LoggerProvider.logger.i(TAG, "SimpleSVGAAnimationCallback -> onError ::")
            // On error the button goes straight to the after-icon state so the click still
            // completes.
            showAfterScaleAnimation()
        }
    }

    /**
     * Hides the SVGA view and picks one of three outcomes, each reporting onEffectFinished, the
     * scaled one only when its animation ends.
     */
    internal fun showAfterScaleAnimation() {
        LoggerProvider.logger.i(TAG, "showAfterScaleAnimation :: afterIcon = $afterIcon, withAfterAnim = $withAfterAnim")
        view?.svgaImage?.stopEffect()
        view?.svgaImage?.visibility = View.GONE
        if (0 == afterIcon) {
            view?.iconImage?.setImageResource(beforeIcon)
            view?.iconImage?.visibility = View.VISIBLE
            listener?.onEffectFinished()
            return
        }
        view?.iconImage?.setImageResource(afterIcon)
        if (!withAfterAnim) {
            view?.iconImage?.visibility = View.VISIBLE
            listener?.onEffectFinished()
            return
        }
        // Kept hidden until the scale starts so the full-size icon does not flash before growing
        // from zero.
        view?.iconImage?.visibility = View.INVISIBLE
        // Scales from 0 to full size around the icon's centre over 200 ms.
        val animation: Animation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 200L
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                LoggerProvider.logger.i(TAG, "showAfterScaleAnimation :: onAnimationStart ::")
                view?.iconImage?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                LoggerProvider.logger.i(TAG, "showAfterScaleAnimation :: onAnimationEnd ::")
                listener?.onEffectFinished()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view?.iconImage?.clearAnimation()
        view?.iconImage?.startAnimation(animation)
        LoggerProvider.logger.i(TAG, "showAfterScaleAnimation :: start scale animation!")
    }

    fun setButtonBackground(@DrawableRes resourceId: Int): UiKitSvgaEffectButton {
        view?.buttonLayout?.setBackgroundResource(resourceId)
        return this
    }

    fun setButtonIcon(@DrawableRes resourceId: Int): UiKitSvgaEffectButton {
        view?.iconImage?.setImageResource(resourceId)
        return this
    }

    /**
     * Shows afterIcon when true, else beforeIcon, with no effect; both are 0 until setView runs.
     */
    fun setButtonIconWithPraise(isPraise : Boolean) {
        view?.iconImage?.setImageResource(if (isPraise) afterIcon else beforeIcon)
    }

    /**
     * These size setters ignore a non-positive width or height and return this for chaining.
     */
    fun setButtonBgSize(width: Int, height: Int): UiKitSvgaEffectButton {
        if (width > 0 && height > 0) {
            view?.buttonLayout?.layoutParams?.width = width
            view?.buttonLayout?.layoutParams?.height = height
        }
        return this
    }

    fun setButtonIconSize(width: Int, height: Int): UiKitSvgaEffectButton {
        if (width > 0 && height > 0) {
            view?.iconImage?.layoutParams?.width = width
            view?.iconImage?.layoutParams?.height = height
        }
        return this
    }

    fun setButtonSize(width: Int, height: Int): UiKitSvgaEffectButton {
        if (width > 0 && height > 0) {
            view?.containerLayout?.layoutParams?.width = width
            view?.containerLayout?.layoutParams?.height = height
        }
        return this
    }

    fun setEffectButtonListener(listener: EffectButtonListener) {
        this.listener = listener
    }

    fun getCustomImageView() = view?.iconImage
    fun getCustomSVGAImageView() = view?.svgaImage

    /**
     * With isLauded true both stored icons become afterIcon. Example: setView(true, A, B) stores
     * before=B, after=B; setView(false, A, B) stores before=A, after=B.
     */
    @JvmOverloads
    fun setView(isLauded: Boolean, @DrawableRes beforeIcon: Int,
                @DrawableRes afterIcon: Int,
                assetsName: String? = null,
                withAfterAnim: Boolean = false) {
        LoggerProvider.logger.i(TAG, "setView :: " +
                "isLauded = $isLauded, beforeIcon = $beforeIcon" +
                ", afterIcon = $afterIcon" +
                ", assetsName = $assetsName" +
                ", withAfterAnim = $withAfterAnim")
        this.assetsName = assetsName
        if (!isLauded) {
            this.beforeIcon = beforeIcon
            this.afterIcon = afterIcon
        }else{
            this.beforeIcon = afterIcon
            this.afterIcon = afterIcon
        }
        this.withAfterAnim = withAfterAnim
        view?.iconImage?.setImageResource(this.beforeIcon)
        view?.iconImage?.visibility = View.VISIBLE
        // Each call replaces the click listener; without a non-empty asset, the after-icon appears
        // and onEffectClick fires at once.
        setOnClickListener {
            if (!TextUtils.isEmpty(assetsName)) {
                LoggerProvider.logger.i(TAG, "setView :: onClick : display svga asset = $assetsName")
                showEffect(assetsName!!, svgaAnimationCallback)
            } else {
                LoggerProvider.logger.i(TAG, "setView :: onClick : display scale animation")
                showAfterScaleAnimation()
                listener?.onEffectClick(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Dropping every pending message on mHandler, a queued onEffectClick or icon hide included,
     * means rapid clicks yield one onEffectClick, timed from the last click.
     */
    fun showEffect(assetsName: String, callback: UiKitSVGAImageView.EffectCallback?) {
        LoggerProvider.logger.i(TAG, "showEffect :: assetsName = $assetsName")
        view?.svgaImage?.visibility = View.VISIBLE
        view?.svgaImage?.stopEffect()
        view?.svgaImage?.showEffect(assetsName,callback)
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            listener?.onEffectClick(this)
        }, clickBackMillis)
    }

    /**
     * Unlike the two-argument form, this schedules no onEffectClick and leaves mHandler's queue
     * alone.
     */
    fun showEffect(assetsName: String) {
        LoggerProvider.logger.i(TAG, "showEffect :: assetsName = $assetsName")
        view?.svgaImage?.visibility = View.VISIBLE
        view?.svgaImage?.stopEffect()
        view?.svgaImage?.showEffect(assetsName,svgaAnimationCallback)
    }
}
