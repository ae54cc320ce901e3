/*
 * Base for custom dialogs that collects window settings and applies them when the dialog is
 * created. The constructor removes the title, clears the window background and turns on dimming.
 * Setters such as setDialogSize, setLocation and setAnimationType only store values, so they take
 * effect only if called before onCreate runs on first show. onCreate sets the content view from
 * getLayoutView and calls setUiBeforShow, which lets subclasses call setters there. It then
 * applies size, background, animation and dim in that order, and finally calls initDataAndView.
 */
package com.daltavia.core.uikit.component

import com.daltavia.core.uikit.R

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.cydanix.dp2px
import app.refresh.LoggerProvider

abstract class UiKitBaseDialog(
    baseContext: Context,
    style: Int = 0
) : Dialog(baseContext, style) {
    
    /**
     * Taken from the runtime class, so log lines name the concrete subclass.
     */
    private val TAG = this::class.java.simpleName

    /**
     * 设置dialog位置
     */
    companion object {
        const val LOCATION_CENTER = 0
        const val LOCATION_BOTTOM = 1

        /**
         * 设置出场动画
         */
        const val ANIMTYPE_ZOOM = 1
        const val ANIMTYPE_LEFT = 2
        const val ANIMTYPE_TOP = 3
        const val ANIMTYPE_RIGHT = 4
        const val ANIMTYPE_BOTTOM = 5
    }

    /**
     * Corner radius in pixels; the default 10 and the values from setDialogRudis both go through
     * dp2px.
     */
    private var mRudis = 10f.dp2px().toFloat()
    private var mDimAmount = 0.5f
    /**
     * Fixed size from setDialogSize(Int, Int); a width of 0 means no fixed size.
     */
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Fractions of the screen size from setDialogSize(Double, Double); 0.0 means unset.
     */
    private var mWidthPercent = 0.0
    private var mHeightPercent = 0.0
    private var mBackgroundColor = 0
    private var mLocation = 0
    private var mAnimType = 0
    private var mBackgroundTransparent = false

    
    /**
     * Runs during construction so the no-title feature is requested before any content is set,
     * which requestWindowFeature requires.
     */
    init {
        setDialogTheme()
    }

    public abstract fun setUiBeforShow()

    public abstract fun initDataAndView()

    public abstract fun getLayoutView(): View?

    /**
     * 设置主题
     */
    public fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 设置弹出框的Window大小
     */
    private fun setDialogWidthAndHeight() {
        val attr = window?.attributes
        // A fixed width wins; for example, setDialogSize(300, 0) sets only the width and leaves
        // the window's default height.
        if (mWidth > 0 && mHeight >= 0) {
            attr?.width = mWidth
            if (mHeight > 0) {
                attr?.height = mHeight
            }
            window?.attributes = attr
            return
        }
        // A centered dialog with no width fraction gets the screen width minus 72.dp2px(), using
        // 360.dp2px() as the width when display metrics are missing.
        if (mLocation != LOCATION_BOTTOM && (mWidthPercent <= 0.0 || mHeightPercent < 0.0)) {
            val dm = context?.resources?.displayMetrics
            attr?.width = (dm?.widthPixels ?: 360.dp2px()) - 72.dp2px()
            window?.attributes = attr
            return
        }
        val dm = context.resources?.displayMetrics
        // Bottom dialogs span the full screen width unless a width fraction overrides it on the
        // next lines.
        if (mLocation == LOCATION_BOTTOM) {
            attr?.width = dm?.widthPixels?:0
        }
        if (mWidthPercent > 0 && attr != null) {
            // For example, a fraction of 0.8 on a 1080-pixel-wide screen gives 864.
            attr.width = (dm?.widthPixels?.times(mWidthPercent))?.toInt()?:0
        }
        if (mHeightPercent > 0 && attr != null) {
            attr.height = (dm?.heightPixels?.times(mHeightPercent))?.toInt()?:0
        }
        window?.attributes = attr
    }

    /**
     * 提供可设置属性供外部调用
     *
     * @param size 圆角
     */
    public fun setDialogRudis(size: Float) {
        // Negative radii are ignored; others are stored after dp2px conversion.
        if (size < 0) return
        mRudis = size.dp2px().toFloat()
    }

    /**
     * @param width  宽度
     * @param height 高度
     */
    public fun setDialogSize(width: Int, height: Int) {
        mWidth = width.dp2px()
        mHeight = height.dp2px()
    }

    /**
     * @param width  宽度比例
     * @param height 高度比例
     */
    public fun setDialogSize(width: Double, height: Double) {
        // Rejects a non-positive width fraction or a negative height fraction; a height fraction
        // of 0 leaves the window height unchanged.
        if (width <= 0 || height < 0) return
        mWidthPercent = width
        mHeightPercent = height
    }

    /**
     * 设置背景的透明度
     *
     * @param dimAmount 0~1f
     */
    public fun setDimAmount(dimAmount: Float) {
        // Values outside 0 to 1 are ignored, so the previous amount stays.
        if (dimAmount < 0 || dimAmount > 1) return
        mDimAmount = dimAmount
    }

    /**
     * 设置背景的透明度
     */
    private fun setDimAmount() {
        if (mDimAmount < 0 || mDimAmount > 1) return
        window?.attributes?.dimAmount = mDimAmount
    }

    /**
     * 设置背景颜色
     */
    public fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
    }

    /**
     * 设置背景透明
     */
    public fun setBackgroundTransparent(transparent: Boolean) {
        mBackgroundTransparent = transparent
    }

    /**
     * 设置dialog位置
     */
    public fun setLocation(location: Int) {
        mLocation = location
    }

    /**
     * 设置动画
     */
    public fun setAnimationType(type: Int) {
        mAnimType = type
    }

    /**
     * 设置dialog背景
     */
    private fun setDialogBackground() {
        val mDrawable = GradientDrawable()
        // Center rounds all four corners. Bottom rounds only the top two, because the array gives
        // x and y radii for top-left, top-right, bottom-right and bottom-left, and it pins the
        // window to the bottom edge. Other locations get square corners and default gravity.
        if (mLocation == LOCATION_CENTER) {
            mDrawable.cornerRadius = mRudis
        } else if (mLocation == LOCATION_BOTTOM) {
            val radiusArr = floatArrayOf(
                mRudis, mRudis, mRudis, mRudis,
                0f, 0f, 0f, 0f
            )
            mDrawable.cornerRadii = radiusArr

            // 设置弹出框位置
            window?.setGravity(Gravity.BOTTOM)
        }
        // The color is used as given when it is non-zero or when transparency is on. A color of 0
        // is fully transparent. In every other case the background is white.
        if (mBackgroundColor != 0 || mBackgroundTransparent) {
            mDrawable.setColor(mBackgroundColor)
        } else {
            mDrawable.setColor(Color.WHITE)
        }
        // Replaces the transparent drawable set by setDialogTheme.
        window?.setBackgroundDrawable(mDrawable)
    }

    /**
     * 设置动画
     */
    private fun setAnimation() {
        // Any other value, including the default 0, keeps the window's default animation.
        when (mAnimType) {
            ANIMTYPE_ZOOM -> window?.setWindowAnimations(R.style.zoomAnimation)
            ANIMTYPE_LEFT -> window?.setWindowAnimations(R.style.leftAnimation)
            ANIMTYPE_TOP -> window?.setWindowAnimations(R.style.topAnimation)
            ANIMTYPE_RIGHT -> window?.setWindowAnimations(R.style.rightAnimation)
            ANIMTYPE_BOTTOM -> window?.setWindowAnimations(R.style.bottomAnimation)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // A null layout leaves the content unset here.
        getLayoutView()?.let { setContentView(it) }
        // Called before the window settings are applied, so setters called inside it still take
        // effect.
        setUiBeforShow()
        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
        // Runs last, after the layout is attached and the window is configured.
        initDataAndView()
        LoggerProvider.logger.i(TAG, "onCreate")
    }
}
