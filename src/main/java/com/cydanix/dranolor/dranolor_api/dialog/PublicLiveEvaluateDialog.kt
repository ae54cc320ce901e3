/*
 * Shows a bottom dialog where the user picks labels for one member. The labels appear in a
 * horizontal list, and the submit button is dimmed until at least one is chosen. On submit the
 * dialog closes, runs the caller's callback, and then sends the chosen label ids with the target
 * id. newInstance writes the target id into the arguments, and onCreate reads it back before
 * onCreateView builds the views.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.adapter.EvaluateListAdapter
import com.cydanix.dranolor.dranolor_api.bean.EvaluateBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogEvaluateBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.api.room.DranoLorApi as FriendLiveApi
import app.api4.RetrofitProvider
import network.request

/** 公开房对成员评价 */
class PublicLiveEvaluateDialog : BaseBottomDialogFragment() {
    companion object {

        fun newInstance(
            targetId: String?,
            callback: (() -> Unit)?
        ): PublicLiveEvaluateDialog {
            val dialog = PublicLiveEvaluateDialog()
            val bundle = Bundle()
            bundle.putString(KEY_TARGET_ID, targetId)
            dialog.arguments = bundle
            // The callback is held only in a field on this instance; unlike the target id, it is
            // not put into the arguments bundle.
            dialog.setEvaluateCallback(callback)
            return dialog
        }

        private const val KEY_TARGET_ID = "target_id"
    }

    private var mBinding: PublicLiveDialogEvaluateBinding? = null
    private var mEvaluateAdapter: EvaluateListAdapter? = null

    private var mTargetId: String? = null
    private var mEvaluateCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTargetId = arguments?.getString(KEY_TARGET_ID)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across onCreateView calls, so initView wires the list and listeners
        // once per instance.
        if (mBinding == null) {
            mBinding = PublicLiveDialogEvaluateBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // These id values are what evaluateMember later sends as labelIds, for example [2, 4] when
        // the first and third labels are selected.
        val evaluateList = listOf<EvaluateBean>(
            EvaluateBean().apply {
                id = 2
                evaluate = "高质量"
            },
            EvaluateBean().apply {
                id = 3
                evaluate = "未成年"
            },
            EvaluateBean().apply {
                id = 4
                evaluate = "不说话/说脏话"
            },
        )
        // If context is null there is no adapter, so the selection count reads as 0 and submit
        // never does anything.
        mEvaluateAdapter = context?.let { EvaluateListAdapter(it, evaluateList.toMutableList()) }

        mBinding?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recyclerView?.adapter = mEvaluateAdapter

        mEvaluateAdapter?.selectionListener = {
            updateButtonColors()
        }

        mBinding?.submitButton?.setOnClickListener {
            val selectedCount = mEvaluateAdapter?.getSelectedEvaluates()?.size ?: 0
            // A tap with nothing selected is ignored, leaving the dialog open.
            if (selectedCount > 0) {
                // evaluateMember runs after dismissal and still reads the selection, because the
                // adapter stays referenced by mEvaluateAdapter.
                dismissAllowingStateLoss()
                mEvaluateCallback?.invoke()
                evaluateMember()
            }
        }

        // Starts in the dimmed colour: the leading 80 in this ARGB string sets the alpha to about
        // half.
        mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#8035DCC5"))
        mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#8035DCC5"))
    }

    private fun updateButtonColors() {
        // These dimmed colours are always overwritten by one of the branches below.
        mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#8035DCC5"))
        mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#8035DCC5"))

        val selectedCount = mEvaluateAdapter?.getSelectedEvaluates()?.size ?: 0
        if (selectedCount > 0) {
            mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#35DCC5"))
            mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#35DCC5"))
        } else {
            mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#8035DCC5"))
            mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#8035DCC5"))
        }
    }

    fun setEvaluateCallback(evaluateCallback: (() -> Unit)? = null) {
        this.mEvaluateCallback = evaluateCallback
    }

    private fun evaluateMember() {
        val api = RetrofitProvider.getInstanceForClass(FriendLiveApi::class.java)
        // labelIds is null when there is no adapter, and null is passed through to giveMark
        // unchanged.
        val labelIds = mEvaluateAdapter?.getSelectedEvaluates()?.map { it.id }
        val evaluateCall = api.giveMark(labelIds, mTargetId)
        evaluateCall.request {
            // The success handler is empty, so the response is not used and the caller's callback
            // has already run.
            onSuccess { _, _ ->
            }
        }
    }

}
