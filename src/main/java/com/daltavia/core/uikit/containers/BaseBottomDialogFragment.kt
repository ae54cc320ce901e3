/*
 * Base for bottom sheet dialog fragments. onCreateDialog builds a BottomSheetDialog that routes
 * back presses to a callback set through setOnBackListener. That dialog gets a window animation
 * and a transparent window background, and its behavior is configured so the sheet can't be
 * hidden. The lifecycle overrides call super, then report to FragmentTrackHelper, and onResume
 * also processes a route tagged with the dialog's class name.
 */
package com.daltavia.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.router.config.Router
import app.refresh.ResIdsGroupB

abstract class BaseBottomDialogFragment: BottomSheetDialogFragment(), ExposeTrackable {

    // region 属性（Property）
    private var mOnBackCallback: (() -> Unit)? = null
    // endregion

    // region 常规方法（Public）
    fun setOnBackListener(callback: () -> Unit) {
        // Only one callback is kept, and a later call replaces it. Once one is set, a back press
        // no longer dismisses the dialog through super.
        mOnBackCallback = callback
    }
    // endregion

    // region 重写方法（Override）
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (null != mOnBackCallback) {
                    mOnBackCallback?.invoke()
                } else {
                    super.onBackPressed()
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Runs after the superclass has set up the dialog. The transparent background
                // removes the window's default fill, so only the content draws.
                window?.setWindowAnimations(ResIdsGroupB.resIdGroupB2)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        dialog.behavior.apply {
            // With isHideable false the sheet can't be hidden, and skipCollapsed false keeps the
            // collapsed state available.
            isHideable = false
            skipCollapsed = false
            state = 3
        }
        return dialog
    }

    override fun onDestroyView() {
        // After super, if the view still has a ViewGroup parent it is removed from it. A null view
        // or parent skips this.
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }
    // endregion

    // region 统计方法（Track）
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        // Each tracking override calls super first, then passes the same arguments to
        // FragmentTrackHelper.
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Every resume builds and processes this route with the class name as tag_value, before
        // FragmentTrackHelper records the resume.
        Router.buildRoute("/hs_apm/add_tag")
            .addParameter("tag_name", "fragment_dialog_page")
            .addParameter("tag_value", javaClass.name)
            .process()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
    // endregion
}
