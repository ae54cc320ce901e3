/*
 * Bottom sheet that offers two choices without making any request itself. text2 and text1 each
 * close the sheet and then open PublicLivePretendCpChangeProcessConfirmDialog through
 * NavigatorHolder, bound to a target process of 6 or 14. The confirmation dialog performs the
 * actual change, and the close image only dismisses.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogPretendCpChangeProcessBottomBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.dranolor.dialog.NavigatorHolder

class PublicLivePretendCpChangeProcessBottomDialog : BaseBottomDialogFragment() {

    private var mBinding: DialogPretendCpChangeProcessBottomBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once, so the listeners are wired only on the first onCreateView.
        if (mBinding == null) {
            mBinding = DialogPretendCpChangeProcessBottomBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.image?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })

        // Ask for confirmation before switching to process 6
        mBinding?.text2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The sheet is dismissed before the confirmation is shown, so the two are not on
                // screen together.
                dismissAllowingStateLoss()
                val dialog = PublicLivePretendCpChangeProcessConfirmDialog()
                // The process is bound before showing, so the value is in place by the time the
                // user confirms in the new dialog.
                dialog.bindProcess(6)
                NavigatorHolder.showDialog(dialog)
            }
        })

        // Ask for confirmation before switching to process 14
        mBinding?.text1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                val dialog = PublicLivePretendCpChangeProcessConfirmDialog()
                dialog.bindProcess(14)
                NavigatorHolder.showDialog(dialog)
            }
        })
    }
}
