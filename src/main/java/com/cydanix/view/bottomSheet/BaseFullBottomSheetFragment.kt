/*
 * Shows a layout in a bottom sheet dialog stretched to full height. show and dismiss both work
 * through fragment transactions committed with state loss allowed, and show dismisses any earlier
 * showing first, so the instance is added at most once. The inflated view is cached in mView and
 * reused each time the view is created. onStart sizes and expands the sheet every time the
 * fragment starts.
 */
package com.cydanix.view.bottomSheet

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 全屏高度弹窗fragment
 */
abstract class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The view is kept after it is destroyed, and onCreateView detaches it from its old parent
     * before returning it again.
     */
    var mView: View? = null
    /**
     * This stays null until onStart finds the sheet container.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    abstract val layoutId: Int
    abstract fun initDataAndView()

    val behavior: BottomSheetBehavior<FrameLayout>?
        get() = mBehavior

    override fun show(manager: FragmentManager, tag: String?) {
        dismiss()
        // Runs the removal that dismiss just committed, so isAdded is false when checked next and
        // the add below can go ahead.
        if (isAdded) manager.executePendingTransactions()
        if (!isAdded && dialog == null) {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        if (dialog != null && dialog?.isShowing == true) {
            // Clearing the listener first keeps this dismissal from reaching the fragment's own
            // dismiss callback.
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
        }
        if (isAdded) {
            val manager = this.requireFragmentManager()
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.remove(this).commitAllowingStateLoss()
        }
    }

    val isDialogShowing: Boolean
        get() = (dialog != null && isAdded
                && (dialog?.isShowing == true || isAdded))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context
        // Without a context, the superclass dialog is returned instead of
        // ImmersiveBottomSheetDialog.
        return if (ctx == null) {
            super.onCreateDialog(savedInstanceState)
        } else ImmersiveBottomSheetDialog(ctx)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = inflater.inflate(layoutId, container, false)
        } else {
            if (mView?.parent != null) {
                (mView?.parent as ViewGroup).removeView(mView)
            }
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including reuse of the cached view, so implementations
        // must cope with repeated calls.
        initDataAndView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheetDialog: BottomSheetDialog? = if (dialog is BottomSheetDialog) dialog else null
        val bottomSheet: FrameLayout? = bottomSheetDialog?.window?.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // The cast assumes the container sits in a CoordinatorLayout, as BottomSheetDialog
            // lays it out, and throws otherwise.
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mBehavior = BottomSheetBehavior.from(bottomSheet)
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at a
            // collapsed height.
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            mBehavior?.skipCollapsed = true
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
