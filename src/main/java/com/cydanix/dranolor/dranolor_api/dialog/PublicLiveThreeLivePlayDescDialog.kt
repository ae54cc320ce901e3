/*
 * Dialog showing the three-mic play description layout, closed from its close icon. The binding is
 * inflated once and kept in mBinding, so a later onCreateView returns the same root with the
 * listener already set.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogThreeLivePlayDescBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * The three-mic room's play description: its layout's text, closed by its close icon.
 */
class PublicLiveThreeLivePlayDescDialog : BaseDialogFragment() {
    private var mBinding: DialogThreeLivePlayDescBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call inflates and sets the listener; later calls reuse the kept tree.
        if (mBinding == null) {
            mBinding = DialogThreeLivePlayDescBinding.inflate(inflater, container, false)
            mBinding?.closeIcon?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // dismissAllowingStateLoss still closes after the host's state is saved, where
                    // dismiss would throw.
                    dismissAllowingStateLoss()
                }
            })
        }
        return mBinding?.root
    }
}
