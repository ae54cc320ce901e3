/*
 * Dialog showing the pretend-CP rules layout, dismissed by a tap on firstImage. The binding is
 * inflated once and kept in mBinding, so later onCreateView calls return the same root with the
 * listener already set.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogPretendCpRuleDetailBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * The pretend-CP rules: the rule image of its layout, closed by its first image.
 */
class PublicLivePretendCpRuleDialog : BaseDialogFragment() {
    private var mBinding: DialogPretendCpRuleDetailBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check stops a second inflation and a second listener on later calls.
        if (mBinding == null) {
            mBinding = DialogPretendCpRuleDetailBinding.inflate(inflater, container, false)
            mBinding?.firstImage?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // dismissAllowingStateLoss closes even after the host's state has been saved.
                    dismissAllowingStateLoss()
                }
            })
        }
        return mBinding?.root
    }
}
