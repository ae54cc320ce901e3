/*
 * Hosts a full-width, wrap-height overlay that inserts itself into a given parent below a top
 * margin and can remove itself again. attachParent builds the layout params, passes them through
 * the overridable designLayoutParams hook and then adds the view. detachParent and isShowing both
 * act on the parent stored by the last attachParent call.
 */
package com.daltavia.core.uikit.view
import app.util7.ScreenUtils as DimensUtils

import com.daltavia.core.uikit.R


import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get

open class UikitDynamicAddView : RelativeLayout {
    open var mParent: ViewGroup? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun attachParent(parent: ViewGroup?, top: Int = DimensUtils.dpToPxInt(50)) {
        this.mParent = parent
        // Only a view that has no parent yet is added, so repeated calls never add it twice,
        // though mParent is still replaced.
        if (getParent() == null) {
            val layoutParams = if (mParent is ConstraintLayout) {
                ConstraintLayout.LayoutParams(-1, -2).apply {
                    // 0 is ConstraintLayout's parent id, so the top edge is pinned to the parent's
                    // top.
                    topToTop = 0
                    topMargin = top
                }
            } else {
                ViewGroup.MarginLayoutParams(-1, -2).apply {
                    topMargin = top
                }
            }
            setLayoutParams(designLayoutParams(layoutParams))
            mParent?.addView(this)
        }
    }

    /**
     * Lets subclasses adjust the layout params before the view is added to its parent.
     */
    open fun designLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return lp
    }
    fun detachParent() {
        mParent?.removeView(this)
    }

    /**
     * Scans the stored parent's children rather than calling getParent(), so it is false whenever
     * no parent was stored.
     */
    fun isShowing(): Boolean {
        var isShowing = false
        mParent?.let {
            for (i in 0 until it.childCount) {
                if (it[i] == this) {
                    isShowing = true
                }
            }
        }
        return isShowing
    }
}
