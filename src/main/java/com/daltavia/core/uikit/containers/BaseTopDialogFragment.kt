/*
 * Dialog fragment base whose dialog runs a stored back callback in place of the default back
 * handling, uses its own window animation and a transparent window background, and reports
 * lifecycle changes to the Sensors autotrack helper. It keeps the ExposeTrackable defaults, so it
 * sends no AppPageView or duration events of its own.
 */
package com.daltavia.core.uikit.containers

import com.daltavia.core.uikit.R

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 弹窗DialogFragment基类
 */
abstract class BaseTopDialogFragment : DialogFragment(), ExposeTrackable {

    private var mOnBackCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "onCreate: this=$this"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the fragment's theme value, so a style set through setStyle applies
        // here.
        return object : Dialog(this.requireActivity(), theme) {
            override fun onBackPressed() {
                // When a callback is set it fully replaces super.onBackPressed, so the dialog is
                // not cancelled unless the callback dismisses it.
                if (mOnBackCallback != null) {
                    mOnBackCallback?.invoke()
                    return
                }
                super.onBackPressed()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(R.style.dialogWindowAnimation)
                // A transparent window background leaves only what the content view draws visible.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the root view from any parent, as BaseFragment does.
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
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
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Each call replaces the earlier callback, and the non-null parameter means it cannot be reset
     * to the default back handling.
     */
    open fun setOnBackListener(callback: () -> Unit) {
        mOnBackCallback = callback
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
