/*
 * Shows a full-width dialog anchored at the bottom of the window, whose three text views each
 * dismiss it. Two of them also notify an UploadListener and pass back the type string given at
 * construction. With the no-argument constructor, type and listener stay null, so every tap only
 * dismisses. The binding is inflated and wired once in onCreateView.
 */
package com.cydanix.feature.member.member_wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cydanix.feature.member.member_wallet.databinding.DialogUploadingCardItemBinding

class UploadingCardDialog() : DialogFragment() {
    private var mBinding: DialogUploadingCardItemBinding? = null
    private var type: String? = null
    private var uploading:UploadListener? = null
    /**
     * Stores type and listener; type may be null and is passed unchanged to whichever callback
     * fires.
     */
    constructor(type: String?, uploading: UploadListener? = null) : this() {
        this.type = type
        this.uploading = uploading
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.setAttributes(params)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogUploadingCardItemBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    private fun initView() {}

    private fun initListener() {
        mBinding?.apply {
            // amountText requests the upload, titleText cancels it and subtitleText only closes;
            // each handler dismisses before it notifies.
            amountText?.setOnClickListener {
                dismissAllowingStateLoss()
                uploading?.onUploadRequested(type)
            }
            titleText?.setOnClickListener {
                dismissAllowingStateLoss()
                uploading?.onUploadCancelled(type)
            }
            subtitleText?.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    interface UploadListener {
        fun onUploadRequested(type:String?)
        fun onUploadCancelled(type:String?)
    }

}
