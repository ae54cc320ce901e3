/*
 * A three-step overlay guide. showGuide makes the view visible, sets the top margins of three
 * images and starts at step 1. Each click on the view that is not a double tap moves to the next
 * step. Steps 1 to 3 each show one of three groups and hide the other two. After step 3 the view
 * hides itself and calls the finish listener, if one was set. Calling showGuide again restarts at
 * step 1.
 */
package com.cydanix.dranolor.dranolor_api.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.FamilyTaskGuideViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 家族任务引导视图
 */
internal class FamilyTaskGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var mBinding: FamilyTaskGuideViewBinding? =
        FamilyTaskGuideViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Current step: 1 to 3 while the guide is showing, and 4 once it has finished.
     */
    private var mCurrentStep = 1
    /**
     * At most one listener is kept; setOnGuideFinishListener replaces any earlier one.
     */
    private var mFinishListener: (() -> Unit)? = null

    /**
     * 展示指定步骤的视图
     */
    private fun showViewByStep(step: Int) {
        // A step outside 1 to 3 leaves the groups as they are and hides the whole view.
        when (step) {
            1 -> {
                mBinding?.firstGroup?.visibility = View.VISIBLE
                mBinding?.secondGroup?.visibility = View.GONE
                mBinding?.thirdGroup?.visibility = View.GONE
            }
            2 -> {
                mBinding?.firstGroup?.visibility = View.GONE
                mBinding?.secondGroup?.visibility = View.VISIBLE
                mBinding?.thirdGroup?.visibility = View.GONE
            }
            3 -> {
                mBinding?.firstGroup?.visibility = View.GONE
                mBinding?.secondGroup?.visibility = View.GONE
                mBinding?.thirdGroup?.visibility = View.VISIBLE
            }
            else -> visibility = View.GONE
        }
    }

    /**
     * 设置引导结束的监听
     */
    fun setOnGuideFinishListener(listener: () -> Unit) {
        mFinishListener = listener
    }

    /**
     * 展示引导
     */
    fun showGuide(secondImageMargin: Int, fourthImageMargin: Int, sixthImageMargin: Int) {
        // A margin is applied only when the image's layout params are ConstraintLayout params;
        // other types are skipped by the safe cast.
        visibility = View.VISIBLE
        (mBinding?.secondImage?.layoutParams as? LayoutParams)?.topMargin = secondImageMargin
        (mBinding?.fourthImage?.layoutParams as? LayoutParams)?.topMargin = fourthImageMargin
        (mBinding?.sixthImage?.layoutParams as? LayoutParams)?.topMargin = sixthImageMargin

        mCurrentStep = 1
        showViewByStep(1)
        // setOnClickListener replaces any earlier listener, so calling showGuide again does not
        // stack clicks.
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mCurrentStep++
                showViewByStep(mCurrentStep)
                // The third click moves the step from 3 to 4. showViewByStep hides the view first,
                // and then the listener is invoked.
                if (mCurrentStep > 3) {
                    mFinishListener?.invoke()
                }
            }

        })
    }
}
