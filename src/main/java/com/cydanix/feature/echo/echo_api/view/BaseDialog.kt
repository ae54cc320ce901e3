/*
 * Base for themed dialogs whose size, corner shape, background color, placement, dim level and
 * window animation are stored by setters and applied to the window only once, inside onCreate.
 * Construction removes the title and makes the window transparent with dimming behind. onCreate
 * then inflates the subclass layout and lets the subclass adjust its views. It then applies the
 * stored window settings and finally hands over to the subclass's own setup, so setters only take
 * effect if called before the dialog is first shown.
 */
package com.cydanix.feature.echo.echo_api.view

import app.log6.LogUtil as DebugLog
import app.util7.ScreenUtils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

import com.cydanix.feature.echo.echo_api.R

abstract class BaseDialog(baseContext: Context) : AppCompatDialog(baseContext, R.style.echo_Theme_BaseDialog) {

    companion object {
        /**
         * Window animation choices for setAnimationType; any other value, including the default 0,
         * leaves the theme's animation untouched.
         */
        const val ANIMTYPE_ZOOM = 1
        const val ANIMTYPE_LEFT = 2
        const val ANIMTYPE_TOP = 3
        const val ANIMTYPE_RIGHT = 4
        const val ANIMTYPE_BOTTOM = 5

        /**
         * Placement values for setLocation; LOCATION_BOTTOM also squares the lower corners, pins
         * the window to the bottom and stretches it to screen width unless a fixed dp size was
         * set.
         */
        const val LOCATION_CENTER = 0
        const val LOCATION_BOTTOM = 1
    }

    private val TAG = this.javaClass.simpleName

    private var mWidth = 0
    private var mHeight = 0
    private var mAnimType = 0
    private var mLocation = LOCATION_CENTER
    /**
     * Corner radius, kept in pixels because setDialogRudis converts from dp when storing.
     */
    private var mRudis = ScreenUtils.dp2px(10f).toFloat() // 圆角

    private var mBackgroundColor = Color.WHITE // 背景颜色

    private var mDimAmount = 0.5f
    /**
     * Fractions of the screen size; 0 means not set.
     */
    private var mWidthPercent = 0.0
    private var mHeightPercent = 0.0

    /**
     * Runs during construction so the no-title feature is requested before any content is added,
     * which Android requires of requestWindowFeature.
     */
    init {
        setDialogTheme()
    }


    /**
     * @param mAnimType 设置ANIMTYPE_ZOOM、ANIMTYPE_LEFT等
     */
    fun setAnimationType(mAnimType: Int) {
        this.mAnimType = mAnimType
    }

    abstract fun setUiBeforShow()
    abstract fun getLayoutId(): Int
    abstract fun initDataAndView()


    fun setBackgroundColor(backgroundColor: Int) {
        this.mBackgroundColor = backgroundColor
    }

    /**
     * dialog 圆角
     */
    fun setDialogRudis(rudis: Float) {
        // Negative radii are ignored and the previous value is kept.
        if (rudis >= 0) {
            mRudis = ScreenUtils.dp2px(rudis).toFloat()
        }
    }

    /**
     * 设置dialog宽高
     *
     * @param width  - dp
     * @param height - dp
     */
    fun setDialogSize(width: Int, height: Int) {
        mWidth = ScreenUtils.dp2px(width)
        mHeight = ScreenUtils.dp2px(height)
    }

    /**
     *  设置dialog宽高,百分比
     *
     * @param widthPercent  - double
     * @param heightPercent - double
     */
    fun setDialogSize(widthPercent: Double, heightPercent: Double) {
        // Width must be positive, while height may be 0, which scales only the width and leaves
        // the window's height alone; any other input is ignored.
        if (widthPercent > 0 && heightPercent >= 0) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    /**
     * 设置主题
     */
    fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 设置背景变暗程度，取值 0~1
     */
    fun setDimAmount(dimAmount: Float) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            mDimAmount = dimAmount
        }
    }

    /**
     *  设置 dialog 显示在底部还是中间
     */
    fun setLocation(defaultLocation: Int) {
        mLocation = defaultLocation
    }

    // 设置 dialog 背景
    private fun setDialogBackground() {
        val gradientDrawable = GradientDrawable()
        // Center dialogs round all four corners; bottom dialogs round only the top two, because
        // the eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
        if (mLocation == LOCATION_CENTER) {
            gradientDrawable.cornerRadius = mRudis
        } else if (mLocation == LOCATION_BOTTOM) {
            gradientDrawable.cornerRadii = floatArrayOf(
                mRudis, mRudis, mRudis,
                mRudis, 0f, 0f, 0f, 0f
            )
            val dialogWindow = window
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM)
            }
        }
        // White acts as the not-customized marker, so an explicit white also falls back to the
        // R.color.white resource.
        if (mBackgroundColor != Color.WHITE) {
            gradientDrawable.setColor(mBackgroundColor)
        } else {
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.white))
        }
        window?.setBackgroundDrawable(gradientDrawable)
    }

    /**
     *  设置 dialog 宽高
     */
    private fun setDialogWidthAndHeight() {
        val lp: WindowManager.LayoutParams? = window?.attributes

        // Precedence is an explicit dp size, then bottom placement or percentages, then a 288dp
        // default width. Example: setDialogSize(300, 0) sets width to dp2px(300) and leaves height
        // as the window has it.
        if (mWidth > 0 && mHeight >= 0) {
            lp?.width = mWidth
            if (mHeight > 0) {
                lp?.height = mHeight
            }
            window?.attributes = lp
            return
        }
        // Example on a 1080x1920 screen: widthPercent 0.8 gives 864px. A bottom dialog first gets
        // the full 1080px, which any width percentage then overrides.
        if (mLocation == LOCATION_BOTTOM || (mWidthPercent > 0 && mHeightPercent >= 0)) {
            val dm: DisplayMetrics? = context.resources?.displayMetrics
            if (mLocation == LOCATION_BOTTOM) {
                lp?.width = dm!!.widthPixels
            }
            if (mWidthPercent > 0) {
                lp?.width = (dm!!.widthPixels * mWidthPercent).toInt()
            }
            if (mHeightPercent > 0) {
                lp?.height = (dm!!.heightPixels * mHeightPercent).toInt()
            }
            window?.attributes = lp
            return
        }
        lp?.width = ScreenUtils.dp2px(288f)
        window?.attributes = lp
    }

    /**
     * 设置弹出动画
     */
    private fun setAnimation() {
        when (mAnimType) {
            ANIMTYPE_BOTTOM -> window?.setWindowAnimations(R.style.echo_dialog_anim_bottom)
            ANIMTYPE_LEFT -> window?.setWindowAnimations(R.style.echo_dialog_anim_left)
            ANIMTYPE_RIGHT -> window?.setWindowAnimations(R.style.echo_dialog_anim_right)
            ANIMTYPE_TOP -> window?.setWindowAnimations(R.style.echo_dialog_anim_top)
            ANIMTYPE_ZOOM -> window?.setWindowAnimations(R.style.echo_dialog_zoom)
            else -> {
            }
        }
    }

    /**
     * Writes the stored amount into the window's attribute object; dimAmount only matters because
     * setDialogTheme added FLAG_DIM_BEHIND.
     */
    private fun setDimAmount() {
        if (mDimAmount >= 0 && mDimAmount <= 1) {
            val lp: WindowManager.LayoutParams? = window?.attributes
            lp?.dimAmount = mDimAmount
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-positive id skips inflation, but all later steps still run.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        }
        // Order matters: views exist only after setContentView, the subclass adjusts them before
        // the window is sized, styled and animated, and initDataAndView runs last on a fully
        // configured window.
        setUiBeforShow()
        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
        initDataAndView()
        DebugLog.log(TAG, "onCreate")
    }
}
