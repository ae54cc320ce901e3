/*
 * Customizes the Material bottom sheet so that, while it is collapsed, a RecyclerView scrolling
 * inside it cannot start a nested scroll on the sheet. Every other nested scroll, and the layout
 * dependency check, is answered by the parent behavior. The constructor taking Context and
 * AttributeSet is the form used when the behavior is named in a layout.
 */
package com.daltavia.business.moment.publish.ui.publish.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.moment.publish.MomentPublishUtils

/**
 * Bottom sheet behavior that declines nested scrolls from a RecyclerView when the sheet state equals
 * STATE_COLLAPSED.
 */
class CustomBottomSheetBehavior<T : View> : BottomSheetBehavior<T> {
    private val tag: String = CustomBottomSheetBehavior::class.java.simpleName

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false keeps the sheet out of this nested scroll, so the list handles the gesture
     * alone. For any other target, or any sheet state other than collapsed, the parent decides.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: T,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        MomentPublishUtils.getLogger().i(tag, "onStartNestedScroll: ")
        return when {
            // A scrolling list must not drag the sheet while it is collapsed
            target is RecyclerView && state == STATE_COLLAPSED -> {
                false
            }
            else -> {
                super.onStartNestedScroll(
                    coordinatorLayout,
                    child,
                    directTargetChild,
                    target,
                    axes,
                    type
                )
            }
        }
    }


    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: T,
        dependency: View
    ): Boolean {
        return super.layoutDependsOn(parent, child, dependency)
    }
}
