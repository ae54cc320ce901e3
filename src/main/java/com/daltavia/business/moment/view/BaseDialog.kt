/*
 * Base for in-app dialogs that subclasses complete by supplying a content view and two setup
 * hooks. Callers tune size, corner radius, position, background colour, enter animation and dim
 * level through setters. The setters only store values in private fields. onCreate then reads
 * those fields once and applies them to the window in a fixed order. Size follows a precedence: an
 * explicit dp size first, then bottom placement or screen fractions, then a 288dp default width.
 * Because the fields are read only in onCreate, setters called after the dialog was first created
 * do not change it.
 */
package com.daltavia.business.moment.view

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
import androidx.core.content.res.ResourcesCompat
import app.resources3.AnimStyles
import app.resources3.ColorRes
import app.resources3.LogHolder
import app.spine.dpToPxFloat

abstract class BaseDialog : Dialog {
    /**
     * LOCATION_* values are compared against mLocation and ANIMTYPE_* values against mAnimType;
     * BaseDialogFragment reuses these same constants.
     */
    companion object {
        /**
         * 待显示位置
         * 居中
         */
        const val LOCATION_CENTER = 0

        /**
         * 底部
         */
        const val LOCATION_BOTTOM = 1

        /**
         * 动画，缩放
         */
        const val ANIMTYPE_ZOOM = 1

        /**
         * 动画，从左侧淡入
         */
        const val ANIMTYPE_LEFT = 2

        /**
         * 动画，从顶部淡入
         */
        const val ANIMTYPE_TOP = 3

        /**
         * 动画，从右侧淡入
         */
        const val ANIMTYPE_RIGHT = 4

        /**
         * 动画，从底部淡入
         */
        const val ANIMTYPE_BOTTOM = 5
    }

    /**
     * Explicit size in pixels, already converted from dp by setDialogSize; a width of zero means
     * no explicit size was set.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Corner radius in pixels; the constructor starts it at 10dp.
     */
    private var mRudis: Float = 0.0F
    private var mLocation: Int = 0
    private var mAnimType: Int = 0
    private var mBackgroundColor: Int = 0
    private var mDimAmount: Float = 0.0F
    /**
     * Fractions of the screen, so 0.8 means 80 percent; zero means unset.
     */
    private var mWidthPercent: Double = 0.0
    private var mHeightPercent: Double = 0.0

    /**
     * Runtime subclass name, so log lines name the concrete dialog.
     */
    private val TAG: String = javaClass.simpleName

    constructor(baseContext: Context) : super(baseContext) {
        mDimAmount = 0.5f
        mRudis = dpToPxFloat(10f)
        // Runs in the constructor because requestWindowFeature must come before any content view
        // is set, and that happens later in onCreate.
        setDialogTheme()
    }

    /**
     * 设置主题
     */
    fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window background is made transparent so only the GradientDrawable set in onCreate
        // shows; FLAG_DIM_BEHIND lets dimAmount take effect.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 设置Dialog弹窗尺寸
     */
    private fun setDialogWidthAndHeight() {
        val mWindow = window
        val mWindowLayoutParams = mWindow?.attributes
        // An explicit dp size wins. A height of zero sets only the width and keeps the window's
        // own height, so setDialogSize(300, 0) fixes just the width.
        if (mWidth > 0 && mHeight >= 0) {
            mWindowLayoutParams?.width = mWidth
            if (mHeight > 0) {
                mWindowLayoutParams?.height = mHeight
            }
            mWindow?.attributes = mWindowLayoutParams
            return
        }
        // && binds tighter than ||, so this branch runs for bottom placement or for a positive
        // width fraction.
        if (mLocation == 1 || mWidthPercent > 0 && mHeightPercent >= 0) {
            val displayMetrics = context.resources?.displayMetrics
            if (mLocation == LOCATION_BOTTOM) {
                //底部展示，宽度满屏
                mWindowLayoutParams?.width = displayMetrics?.widthPixels ?: 0
            }
            // A width fraction overrides the full-screen bottom width; for example, 1080 px wide
            // times 0.8 gives 864.
            if (mWidthPercent > 0) {
                //宽度占屏幕比例
                mWindowLayoutParams?.width = (displayMetrics?.widthPixels?.times(mWidthPercent))?.toInt() ?: 0
            }
            if (mHeightPercent > 0) {
                //高度占屏幕比例
                mWindowLayoutParams?.height = (displayMetrics?.heightPixels?.times(mHeightPercent))?.toInt() ?: 0
            }
            mWindow?.attributes = mWindowLayoutParams

            return
        }
        //默认
        mWindowLayoutParams?.width = dpToPxFloat(288f).toInt()
        mWindow?.attributes = mWindowLayoutParams
    }

    /**
     * 设置背景
     */
    private fun setDialogBackground() {
        val mWindow = window
        val bdl = GradientDrawable()

        // Location values other than center and bottom get no corner radius and no gravity change.
        if (mLocation == LOCATION_CENTER) {
            //默认居中
            bdl.cornerRadius = mRudis
        } else if (mLocation == LOCATION_BOTTOM) {
            //底部展示
            bdl.cornerRadii = floatArrayOf(mRudis, mRudis, mRudis, mRudis, 0f, 0f, 0f, 0f)
            mWindow?.setGravity(Gravity.BOTTOM)
        }
        // Any non-zero value is used. Zero (the unset default) falls back to
        // DIALOG_BACKGROUND from the theme.
        if (mBackgroundColor != 0) {
            //具体颜色
            bdl.setColor(mBackgroundColor)
        } else {
            //默认颜色
            bdl.setColor(ResourcesCompat.getColor(context.resources, ColorRes.DIALOG_BACKGROUND, context.theme))
        }
        mWindow?.setBackgroundDrawable(bdl)
    }

    /**
     * 显示动画
     */
    private fun setAnimation() {
        // Any other type, including the default 0, leaves the window's default animation.
        when (mAnimType) {
            ANIMTYPE_ZOOM -> window?.setWindowAnimations(AnimStyles.ANIM_ZOOM)
            ANIMTYPE_LEFT -> window?.setWindowAnimations(AnimStyles.ANIM_LEFT)
            ANIMTYPE_TOP -> window?.setWindowAnimations(AnimStyles.ANIM_TOP)
            ANIMTYPE_RIGHT -> window?.setWindowAnimations(AnimStyles.ANIM_RIGHT)
            ANIMTYPE_BOTTOM -> window?.setWindowAnimations(AnimStyles.ANIM_BOTTOM)
        }
    }

    /**
     * 背景不透明度
     */
    private fun setDimAmount() {
        // The setter already rejects values outside 0 to 1, so this check only guards the field's
        // initial state.
        if (mDimAmount in 0.0..1.0) {
            window?.attributes?.dimAmount = mDimAmount
        }
    }

    /**
     * 设置自定义尺寸数值DP
     *
     * @param width
     * @param height
     */
    fun setDialogSize(width: Int, height: Int) {
        // Both values go through dpToPxFloat and are truncated to whole pixels.
        mWidth = dpToPxFloat(width.toFloat()).toInt()
        mHeight = dpToPxFloat(height.toFloat()).toInt()
    }

    /**
     * 设置弹窗尺寸（占屏幕比例）
     *
     * @param widthPercent
     * @param heightPercent
     */
    fun setDialogSize(widthPercent: Double, heightPercent: Double) {
        // Both fractions are dropped together if the width is not positive or the height is
        // negative; a height fraction of 0 keeps the window height.
        if (widthPercent > 0 && heightPercent >= 0) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    /**
     * 设置弹窗圆角半径
     *
     * @param rudis 需小于宽高的最小值的一半
     */
    fun setDialogRudis(rudis: Float) {
        // Negative values are ignored; the value is taken in dp.
        if (rudis >= 0) {
            mRudis = dpToPxFloat(rudis)
        }
    }

    /**
     * 设置弹窗出现动画
     *
     * @param animType 传入类型
     */
    fun setAnimationType(animType: Int) {
        mAnimType = animType
    }

    /**
     * 弹窗选择显示位置
     *
     * @param location 传入位置
     */
    fun setLocation(location: Int) {
        mLocation = location
    }

    /**
     * 设置弹窗背景颜色
     *
     * @param backgroundColor 具体颜色,如: Color.RED
     */
    fun setBackgroundColor(backgroundColor: Int) {
        mBackgroundColor = backgroundColor
    }

    /**
     * 设置背景不透明度
     *
     * @param amount 背景不透明度
     */
    fun setDimAmount(amount: Float) {
        if (amount in 0.0..1.0) {
            mDimAmount = amount
        }
    }

    /**
     * Order matters: content is set first, then setUiBeforShow runs, then size, background,
     * animation and dim are applied, and initDataAndView runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A null view leaves the dialog without content set here.
        val mContentView = inflateContentView()
        if (mContentView != null) {
            setContentView(mContentView)
        }
        setUiBeforShow()
        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
        initDataAndView()
        LogHolder.logger.i(TAG, "onCreate")
    }

    /**
     * 在初始化控件等之前要做的事情
     */
    abstract fun setUiBeforShow()

    /**
     * 加载布局
     *
     * @return
     */
    abstract fun inflateContentView(): View?

    /**
     * 逻辑操作
     */
    abstract fun initDataAndView()
}
