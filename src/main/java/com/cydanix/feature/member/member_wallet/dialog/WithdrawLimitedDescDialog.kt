/*
 * Shows a centered dialog, 312 dp wide, with a text and one action view that runs a callback and
 * closes. bindDataAndAction must run before the first onCreateView, because initView copies
 * mContent into descText only when the binding is first inflated.
 */
package com.cydanix.feature.member.member_wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.display.dpToPx
import com.cydanix.feature.member.member_wallet.databinding.DialogWithdrawLimitedDescBinding

class WithdrawLimitedDescDialog : DialogFragment() {
    private var mBinding: DialogWithdrawLimitedDescBinding? = null
    private var mContent: String? = null
    private var mGotoListener: (() -> Unit)? = null
  
    private fun initView() {
        mBinding?.apply {
            descText?.text = mContent
            // Runs the callback before dismissing; with no listener bound, the tap only closes.
            actionText.setOnClickListener {
                mGotoListener?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setGravity(Gravity.CENTER)
        params?.width = dpToPx(312)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.setAttributes(params)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogWithdrawLimitedDescBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Only stores the values; a call after the view exists changes the callback but not the text
     * already shown.
     */
    fun bindDataAndAction(content:String, listener: () -> Unit) {
        mContent = content
        mGotoListener = listener
    }
}
