/*
 * Shows a centered dialog whose message comes from create, with the part in parentheses coloured
 * when the text allows it. create stores the content and a callback before any view exists.
 * onCreateView inflates the binding once, then initView styles the text and initListener wires
 * both buttons. onStart sets the window's size, position and dismissal behaviour each time the
 * dialog starts.
 */
package com.daltavia.feature.auth.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dp2px
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.auth.databinding.AuthApiDialogGotoAuthBinding

class GotoAuthTipDialog : BaseDialogFragment() {

    companion object {
        fun create(content: String, confirmCallback: () -> Unit) = GotoAuthTipDialog().apply {
            bindData(content)
            mConfirmCallback = confirmCallback
        }
    }

    private var mBinding: AuthApiDialogGotoAuthBinding? = null
    private var mContent: String? = null
    private var mConfirmCallback: (() -> Unit)? = null

    private fun bindData(content: String) {
        this.mContent = content
    }

    private fun initView() {
        // Example: for "abc(xy)z" startIndex is 3 and endIndex is 7, so the span covers "(xy)"; a
        // missing ")" gives endIndex 0 and null content gives 1, and both fall through to plain
        // text.
        val startIndex = mContent?.indexOf("(") ?: 0
        val endIndex = (mContent?.indexOf(")") ?: 0) + 1
        // highlight only when ")" is found after the first character
        if (endIndex > 1 && endIndex <= (mContent?.length ?: 0)) {
            val span = SpannableString(mContent)
            span.setSpan(ForegroundColorSpan(Color.parseColor("#D9FF0000")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding?.titleText?.text = span
        } else {
            mBinding?.titleText?.text = mContent
        }
    }

    private fun initListener() {
        // NoDoubleClickListener routes each click to onNoDoubleClick; the confirm button only
        // dismisses, while the cancel button dismisses and then invokes mConfirmCallback.
        mBinding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        mBinding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mConfirmCallback?.invoke()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept once it is created, so a later call returns the same root without
        // running initView or initListener again.
        if (null == mBinding) {
            mBinding = AuthApiDialogGotoAuthBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // The width is fixed at 288 dp converted to pixels, the height wraps the content, and
        // touches outside the dialog do not dismiss it.
        val width = dp2px(288)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }


}
