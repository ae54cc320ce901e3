/*
 * Shows a name and ID form with an agreement checkbox and a clickable agreement line, and passes
 * checked input to a callback. create attaches the callback, and onCreateView inflates the binding
 * only once per instance, wiring listeners and the agreement span at that time. A tap on
 * titleLabel hides the keyboard and runs submit, whose checks are the same as the other input form
 * but without logging or analytics.
 */
package com.daltavia.feature.auth.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.databinding.AuthApiFragmentTeenModelBinding
import tips.toast
import app.auth.config.ApiUrls
import member.identity.ResidentIdValidator
import keyboard.clearAndHideKeyboard
import app.router.config.Router
import router.addParameter

class AuthTeenModelResetFragment : BaseFragment(true) {

    /**
     * Receives the trimmed name and ID only after both checks in submit pass.
     */
    fun interface ResetCallback {
        fun onSubmit(name: String, id: String)
    }

    /**
     * Never cleared in this class, so the same view tree is returned from later onCreateView
     * calls.
     */
    private var mBinding: AuthApiFragmentTeenModelBinding? = null

    private var callback: ResetCallback? = null

    companion object {
        /**
         * The callback is held only in a field, not in arguments.
         */
        fun create(callback: ResetCallback): AuthTeenModelResetFragment {
            return AuthTeenModelResetFragment().apply {
                this.callback = callback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because of this guard, inflation, listener wiring and span setup happen once per
        // fragment instance.
        if (mBinding == null) {
            mBinding = AuthApiFragmentTeenModelBinding.inflate(inflater, container, false)
            initListener()
            initData()
        }
        return mBinding?.root
    }

    private fun createAgreementSpan(): SpannableStringBuilder {
        val text = "已阅读并同意《实名认证服务协议》"
        // Each span captures its own url; a tap builds a "/webview" route that carries it as the
        // "url" parameter.
        fun createClickSpan(url: String) = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.buildRoute("/webview").addParameter("url", url).build()
            }

            // Draws the link in a fixed colour without underline, replacing the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#078CFF")
                ds.linkColor = Color.parseColor("#078CFF")
                ds.isUnderlineText = false
            }
        }
        // Span covers the bracketed agreement title
        val startIndex = 6
        // The span runs from index 6 to 16, which is the full length of the 16-character text, so
        // it ends on the last character. INCLUSIVE_INCLUSIVE lets text inserted at either edge
        // join the span.
        val ssb = SpannableStringBuilder(text)
        ssb.setSpan(
            createClickSpan(ApiUrls.userAgreementUrl),
            startIndex, startIndex + 10,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return ssb
    }

    private fun initData() {
        mBinding?.linkText?.apply {
            text = createAgreementSpan()
            // LinkMovementMethod is what lets the ClickableSpan receive taps in this text view.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun initListener() {
        mBinding?.agreementCheckBox?.apply {
            // titleLabel acts as the submit control here, so checking the box enables it.
            setOnCheckedChangeListener { _, isChecked ->
                mBinding?.titleLabel?.isEnabled = isChecked
            }
        }

        mBinding?.titleLabel?.apply {
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The keyboard is hidden before submit runs, whatever the validation result.
                    requireActivity().clearAndHideKeyboard(null)
                    submit()
                }
            })
        }
    }

    private fun submit() {
        val name = mBinding?.secondEditText?.text?.toString()?.trim()
        val id = mBinding?.firstEditText?.text?.toString()?.trim()
        // After trimming, empty or whitespace-only input in either field is rejected with a toast.
        if (name == null || TextUtils.isEmpty(name) || id == null || TextUtils.isEmpty(id)) {
            "请填写完整的资料".toast()
            return
        }
        if (!ResidentIdValidator.isValid(id)) {
            "请检查身份证号".toast()
            return
        }
        // Reached only when both checks pass; with a null callback nothing further happens.
        callback?.onSubmit(name, id)
    }
}
