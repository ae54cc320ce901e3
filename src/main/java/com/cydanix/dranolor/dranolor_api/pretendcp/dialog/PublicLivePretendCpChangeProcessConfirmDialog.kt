/*
 * Centered confirmation dialog. When secondStateText is tapped, it asks the server through
 * iterateProgress to move the current room's pk to the process number stored by bindProcess.
 * firstStateText and the close image both dismiss without a request. The dialog closes after
 * confirmation only when the request reports success.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogPretendCpChangeProcessConfirmBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import selvofen.TalvoVoApi
import http.request
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.display.dpToPx as dp2px

class PublicLivePretendCpChangeProcessConfirmDialog : BaseDialogFragment() {

    private var mBinding: DialogPretendCpChangeProcessConfirmBinding? = null
    /**
     * The target process is read when the confirm button is tapped, not at inflation, so
     * bindProcess works any time before that. It stays 0 if bindProcess is never called.
     */
    private var mChangeToProcess = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating only once keeps the click listeners from being attached again on a recreated
        // view.
        if (mBinding == null) {
            mBinding = DialogPretendCpChangeProcessConfirmBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })

        mBinding?.secondStateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                changeToDesignationProcess()
            }
        })

        mBinding?.firstStateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun changeToDesignationProcess() {
        // With no current room or no ext, pk id 0 is sent instead of the request being skipped.
        val pkId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        RetrofitProvider.getService(TalvoVoApi::class.java).iterateProgress(pkId, mChangeToProcess).request {
            // Dismissal happens only in this success callback; no other outcome of the request
            // closes the dialog.
            setOnSuccess { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }

    fun bindProcess(changeToProcess: Int) {
        mChangeToProcess = changeToProcess
    }

    override fun onStart() {
        super.onStart()
        // Window styling waits for onStart, when the dialog window exists, and the dialog gets the
        // same fixed 344 by 278 dp size as the ask dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(dp2px(344), dp2px(278))
    }
}
