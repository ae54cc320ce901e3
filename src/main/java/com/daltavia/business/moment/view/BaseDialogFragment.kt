/*
 * DialogFragment counterpart of BaseDialog that applies the same size, corner, position, colour,
 * animation and dim options to the fragment's dialog window. It reuses BaseDialog's constants. The
 * setters only store values. onStart reads them after super.onStart has shown the dialog, so they
 * are reapplied on every start and may change between starts. The class also adds an optional
 * bottom offset and forwards lifecycle and visibility events to the analytics FragmentTrackHelper.
 * It overrides show to commit the add transaction itself after writing two private DialogFragment
 * fields by reflection.
 */
package com.daltavia.business.moment.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources3.AnimStyles
import app.resources3.ColorRes
import app.spine.dpToPxFloat
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

open class BaseDialogFragment : DialogFragment() {

    /**
     * Only the center value is defined here; the other location and animation values come from
     * BaseDialog's companion.
     */
    companion object {
        /**
         * 待显示位置
         * 居中
         */
        const val LOCATION_CENTER = 0
    }

    /**
     * These fields mean the same as in BaseDialog: pixels for the explicit size and radius,
     * fractions for the percentages, and zero for unset.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mRudis: Float = 0.0F
    private var mLocation: Int = 0
    private var mAnimType: Int = 0
    private var mBackgroundColor: Int = 0
    private var mDimAmount: Float = 0.0F
    /**
     * Vertical offset in raw pixels, not converted from dp, that is written to the window's y.
     */
    private var mMarginBottom: Int = 0
    private var mWidthPercent: Double = 0.0
    private var mHeightPercent: Double = 0.0
    /**
     * Defaults to the runtime subclass name and can be replaced with setTAG.
     */
    private var TAG: String? = javaClass.simpleName

    /**
     * Defaults match BaseDialog: half dim and a 10dp radius.
     */
    init {
        mDimAmount = 0.5f
        mRudis = dpToPxFloat(10f)
    }

    /**
     * 设置主题
     */
    fun setDialogTheme() {
        // Does nothing until the dialog exists, since both calls go through dialog?.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 设置Dialog弹窗尺寸
     */
    private fun setDialogWidthAndHeight() {
        val mWindow = dialog?.window
        val mWindowLayoutParams = mWindow?.attributes
        // An explicit size wins; a height of 0 sets only the width and leaves the height alone.
        if (mWidth > 0 && mHeight >= 0) {
            mWindowLayoutParams?.width = mWidth
            if (mHeight > 0) {
                mWindowLayoutParams?.height = mHeight
            }
            mWindow?.attributes = mWindowLayoutParams
            return
        }
        if (mLocation == BaseDialog.LOCATION_BOTTOM || mWidthPercent > 0 && mHeightPercent >= 0) {
            // With no context the metrics are null, so the width or height falls to 0.
            val displayMetrics = context?.resources?.displayMetrics
            if (mLocation == BaseDialog.LOCATION_BOTTOM) {
                //底部展示，宽度满屏
                mWindowLayoutParams?.width = displayMetrics?.widthPixels ?: 0
            }
            if (mWidthPercent > 0) {
                //宽度占屏幕比例
                mWindowLayoutParams?.width = (displayMetrics?.widthPixels?.times(mWidthPercent))?.toInt() ?: 0
            }
            if (mHeightPercent > 0) {
                //高度占屏幕比例
                mWindowLayoutParams?.height = (displayMetrics?.heightPixels?.times(mHeightPercent))?.toInt() ?: 0
            }
            // Only this branch applies the offset, so the explicit-size and default layouts ignore
            // mMarginBottom. With bottom placement the window has bottom gravity, and y then
            // measures up from the bottom edge.
            mWindowLayoutParams?.y = mMarginBottom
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
        val mWindow = dialog?.window
        val bdl = GradientDrawable()

        if (mLocation == BaseDialog.LOCATION_CENTER) {
            //默认居中
            bdl.cornerRadius = mRudis
        } else if (mLocation == BaseDialog.LOCATION_BOTTOM) {
            //底部展示
            bdl.cornerRadii = floatArrayOf(mRudis, mRudis, mRudis, mRudis, 0f, 0f, 0f, 0f)
            mWindow?.setGravity(Gravity.BOTTOM)
        }
        // Only non-zero values are used. Otherwise the theme colour applies, and it is skipped
        // when the fragment has no context.
        if (mBackgroundColor != 0) {
            //具体颜色
            bdl.setColor(mBackgroundColor)
        } else {
            //默认颜色
            context?.run {
                bdl.setColor(ResourcesCompat.getColor(resources, ColorRes.DIALOG_BACKGROUND, theme))
            }
        }
        mWindow?.setBackgroundDrawable(bdl)
    }

    /**
     * 显示动画
     */
    private fun setAnimation() {
        val mWindow = dialog?.window
        // Any other type, including the default 0, keeps the window's default animation.
        when (mAnimType) {
            BaseDialog.ANIMTYPE_ZOOM -> mWindow?.setWindowAnimations(AnimStyles.ANIM_ZOOM)
            BaseDialog.ANIMTYPE_LEFT -> mWindow?.setWindowAnimations(AnimStyles.ANIM_LEFT)
            BaseDialog.ANIMTYPE_TOP -> mWindow?.setWindowAnimations(AnimStyles.ANIM_TOP)
            BaseDialog.ANIMTYPE_RIGHT -> mWindow?.setWindowAnimations(AnimStyles.ANIM_RIGHT)
            BaseDialog.ANIMTYPE_BOTTOM -> mWindow?.setWindowAnimations(AnimStyles.ANIM_BOTTOM)
        }
    }

    /**
     * 背景不透明度
     */
    private fun setDimAmount() {
        val mWindow = dialog?.window
        val mLayoutParams = mWindow?.attributes
        // The attributes are written back so the new dim level reaches the live window.
        if (mDimAmount in 0.0..1.0) {
            mLayoutParams?.dimAmount = mDimAmount
            mWindow?.attributes = mLayoutParams
        }
    }

    /**
     * 设置自定义尺寸数值DP
     *
     * @param width
     * @param height
     */
    fun setDialogSize(width: Int, height: Int) {
        mWidth = dpToPxFloat(width.toFloat()).toInt()
        mHeight = dpToPxFloat(height.toFloat()).toInt()
    }

    /**
     * 设置弹窗尺寸（占屏幕比例）
     *
     * @param widthPercent
     * @param heightPercent
     */
    fun setDialogSizePercent(widthPercent: Double, heightPercent: Double) {
        // These are fractions: for example, 0.9 of a 1080 px screen gives 972. The pair is dropped
        // if the width is not positive or the height is negative.
        if (widthPercent > 0 && heightPercent >= 0) {
            mWidthPercent = widthPercent
            mHeightPercent = heightPercent
        }
    }

    /**
     * Takes pixels; the value is applied only in the bottom or fraction branch of
     * setDialogWidthAndHeight.
     */
    fun setMarginBottom(marginBottom: Int) {
        this.mMarginBottom = marginBottom
    }

    /**
     * 设置弹窗圆角半径
     *
     * @param rudis 需小于宽高的最小值的一半
     */
    fun setDialogRudis(rudis: Float) {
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
     * Runs after super.onStart, once the dialog is showing, so the layout changes land on a live
     * window; this repeats on every start.
     */
    override fun onStart() {
        super.onStart()

        setDialogWidthAndHeight()
        setDialogBackground()
        setAnimation()
        setDimAmount()
    }

    fun getTAG(): String? {
        return TAG
    }

    fun setTAG(TAG: String?) {
        this.TAG = TAG
    }

    /**
     * Each tracking override calls super first, then reports the same event to
     * FragmentTrackHelper.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * Calls made while the fragment is already added return without doing anything.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            return
        }
        try {
            // Sets DialogFragment's private mDismissed to false and mShownByMe to true, the state
            // the library's own show sets. If a field is missing or inaccessible, the stack trace
            // is printed and the transaction is still committed.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            dismissed.isAccessible = true
            shownByMe.isAccessible = true
            dismissed.set(this, false)
            shownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // commit schedules the add asynchronously, and like any commit it throws if called after
        // the host has saved its state.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }
}
