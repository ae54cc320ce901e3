/*
 * The dialog inflates its layout once and closes on a tap anywhere on its root. On each start it
 * centres its window, removes the window background and wraps the window to its content.
 */
package com.daltavia.feature.auth.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.auth.databinding.DialogUnbindAuthSuccessBinding

/**
 * Tells the user that the unbind authentication succeeded; a tap on it closes it.
 */
class UnbindAuthSuccessDialog : BaseDialogFragment() {

    private var mBinding: DialogUnbindAuthSuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so the layout and its click listener are built
        // only the first time.
        if (null == mBinding) {
            mBinding = DialogUnbindAuthSuccessBinding.inflate(inflater, container, false)
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            mBinding?.root?.setOnClickListener { dismissAllowingStateLoss() }
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
