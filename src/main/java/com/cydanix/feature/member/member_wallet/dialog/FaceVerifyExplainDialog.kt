/*
 * Shows a fixed-width centered dialog explaining that face recognition is used for identity
 * verification and tax compliance, with two phrases in bold. onCreateView inflates the binding and
 * initView fills the text and wires the buttons. Close only dismisses, while confirm dismisses and
 * then runs the listener set through setOnConfirmListener. The binding is cleared in
 * onDestroyView, so a later view creation inflates and wires it afresh.
 */
package com.cydanix.feature.member.member_wallet.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cydanix.dpToPx
import com.cydanix.feature.member.member_wallet.databinding.DialogFaceVerifyExplainBinding

/**
 * 人脸核验说明弹窗
 */
class FaceVerifyExplainDialog : DialogFragment() {
    private var mBinding: DialogFaceVerifyExplainBinding? = null
    /**
     * Optional. Only confirm invokes it; closing the dialog leaves it uncalled.
     */
    private var mOnConfirmListener: (() -> Unit)? = null

    /**
     * Appends plain segments with two bold spans. Each span covers its whole SpannableString and
     * is exclusive at both ends, so text appended after it stays regular.
     */
    private fun buildContent(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("根据税务合规要求，平台需定期核验提现用户的身份信息以证明纳税真实性。\n\n")
        builder.append("您本次人脸识别仅用于")
        val bold1 = SpannableString("身份核验、纳税申报及合规审计")
        bold1.setSpan(StyleSpan(Typeface.BOLD), 0, bold1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(bold1)
        builder.append("，平台将依法采取安全措施予以保护，")
        val bold2 = SpannableString("不会用于其他用途或向无关第三方提供")
        bold2.setSpan(StyleSpan(Typeface.BOLD), 0, bold2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(bold2)
        builder.append("。\n\n")
        builder.append("点击“完成”即表示您已阅读并同意上述说明。")
        return builder
    }

    private fun initView() {
        // Without a binding there is nothing to fill, so it returns early.
        val b = mBinding ?: return
        b.contentText.text = buildContent()
        b.closeImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        b.confirmText.setOnClickListener {
            // Dismissal is requested before the listener runs.
            dismissAllowingStateLoss()
            mOnConfirmListener?.invoke()
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setOnConfirmListener(listener: () -> Unit): FaceVerifyExplainDialog {
        this.mOnConfirmListener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = DialogFaceVerifyExplainBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Clearing the binding lets the null check in onCreateView inflate a new one next time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setGravity(Gravity.CENTER)
        // A fixed 312 dp width, with the content behind dimmed to half.
        params?.width = 312.dpToPx()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.setAttributes(params)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
