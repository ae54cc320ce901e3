/*
 * Shows a centered dialog where the user must tick two agreement boxes, directly or through a
 * check-all box, before submit is enabled. Submit dismisses the dialog and then runs the listener
 * stored by setOnConfirmListener. Each agreement name is a colored clickable span that builds a
 * webview route, with the test or production page chosen by AppGlobals.isTestEnabled(). The
 * check-all box and the two boxes update each other, and syncCheckAllState mutes the check-all
 * listener so the updates do not loop. onDestroyView clears the binding, so a recreated view is
 * inflated and wired again.
 */
package com.cydanix.feature.member.member_wallet.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.common3.AppGlobals
import app.router.config.Router.buildRoute
import app.display.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.member.member_wallet.databinding.DialogWithdrawSignAgreementBinding

class WithdrawSignAgreementDialog : DialogFragment() {
    private var mBinding: DialogWithdrawSignAgreementBinding? = null

    /**
     * Stays null until setOnConfirmListener is called; submit then only dismisses.
     */
    private var mOnConfirmListener: (() -> Unit)? = null

    private fun initView() {
        mBinding?.run {
            firstAgreementText.text = buildAgreementText(
                "我已阅读并同意签约 示例企业",
                "《灵活用工人员服务协议》",
                if (AppGlobals.isTestEnabled()) "https://h5-test.service.example/webview/page/social/view/user_employment_agreement/index.html" else "https://h5.service.example/webview/page/social/view/user_employment_agreement/index.html"
            )
            // Without LinkMovementMethod the ClickableSpan never gets clicks. The transparent
            // highlight color removes the tint shown while a link is pressed.
            firstAgreementText.movementMethod = LinkMovementMethod.getInstance()
            firstAgreementText.highlightColor = Color.TRANSPARENT
            secondAgreementText.text = buildAgreementText(
                "我已阅读并同意",
                "《钱包用户协议》",
                if (AppGlobals.isTestEnabled()) "https://h5-test.service.example/webview/page/social/view/user_wallet_agreement/index.html" else "https://h5.service.example/webview/page/social/view/user_wallet_agreement/index.html"
            )
            secondAgreementText.movementMethod = LinkMovementMethod.getInstance()
            secondAgreementText.highlightColor = Color.TRANSPARENT
            // Checking all sets first, whose listener syncs check-all back to false while second
            // is still unchecked. Setting second then syncs check-all to true, so the end state is
            // consistent. This lambda is duplicated in syncCheckAllState, and the two copies must
            // stay identical.
            thirdCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                firstCheckBox.isChecked = isChecked
                secondCheckBox.isChecked = isChecked
                updateConfirmButtonState()
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            firstCheckBox.setOnCheckedChangeListener { buttonView, _ ->
                syncCheckAllState()
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            secondCheckBox.setOnCheckedChangeListener { buttonView, _ ->
                syncCheckAllState()
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            // Dismissal is requested before the confirm callback runs.
            submitButton.setOnClickListener {
                this@WithdrawSignAgreementDialog.dismissAllowingStateLoss()
                mOnConfirmListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * 同步全选按钮状态
     */
    private fun syncCheckAllState() {
        mBinding?.run {
            val isAllChecked = firstCheckBox.isChecked && secondCheckBox.isChecked
            // Detached so the assignment below does not fire the check-all listener, which would
            // overwrite both boxes and recurse.
            thirdCheckBox.setOnCheckedChangeListener(null)
            thirdCheckBox.isChecked = isAllChecked
            // Re-attached after the silent update.
            thirdCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                firstCheckBox.isChecked = isChecked
                secondCheckBox.isChecked = isChecked
                updateConfirmButtonState()
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            updateConfirmButtonState()
        }
    }

    /**
     * 更新确认按钮状态
     */
    private fun updateConfirmButtonState() {
        mBinding?.run {
            // Enabled only while both agreement boxes are checked; check-all does not count on its
            // own.
            val isAllChecked = firstCheckBox.isChecked && secondCheckBox.isChecked
            submitButton.isEnabled = isAllChecked
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // After onDestroyView this is null again, so a new view gets fresh listeners from
        // initView.
        if (mBinding == null) {
            mBinding = DialogWithdrawSignAgreementBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, syncCheckAllState and updateConfirmButtonState do nothing, because they run
        // only on a non-null binding.
        mBinding = null
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes
        lp?.run {
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog?.window?.setGravity(Gravity.CENTER)
            this.width = dpToPx(312)
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.setDimAmount(0.5f)
            dialog?.window?.attributes = this
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    fun setOnConfirmListener(listener: () -> Unit): WithdrawSignAgreementDialog {
        mOnConfirmListener = listener
        return this
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 构建带链接样式的协议文本
     */
    private fun buildAgreementText(prefix: String, agreementName: String, url: String): SpannableString {
        // Both spans run from the end of the prefix to the end of the text. For a 7-character
        // prefix and an 8-character name, they cover [7, 15).
        val fullText = prefix + agreementName
        val spannable = SpannableString(fullText)
        
        val prefixLength = prefix.length
        val fullLength = fullText.length
        
        // 协议名称部分设置蓝色并添加链接
        val blueColor = Color.parseColor("#57BEFF")
        spannable.setSpan(
            ForegroundColorSpan(blueColor),
            prefixLength,
            fullLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click span covers the same range as the color, so only the agreement name is
        // tappable.
        spannable.setSpan(
            UrlSpan(url),
            prefixLength,
            fullLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        return spannable
    }
    
    /**
     * 自定义URL点击Span，去掉下划线
     */
    private class UrlSpan(private val url: String) : ClickableSpan() {

        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // An empty url builds no route; the click is still tracked.
            if (url.isNotEmpty()) {
                buildRoute("/webview")
                    .addParameter("url", url)
                    .build()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * super is not called, because ClickableSpan's default would set the link color and
         * override the ForegroundColorSpan; only the underline is removed.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false // 去掉下划线
        }
    }
}
