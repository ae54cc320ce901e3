/*
 * Shows a dialog with linked agreement text and reports consent through Callback.onAgree, then
 * dismisses itself. With agreementFlag true, buildAgreementText builds the text; otherwise
 * buildPolicyText does. Each link opens the "/webview" route with its URL and then dismisses the
 * dialog. clickable is read only while initData builds the text, so it must be set before then to
 * take effect.
 */
package com.daltavia.core.uikit.dialog
import app.util.StringUtils

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.view.stateview.StateLinearLayout

import core.app.common.base.config.H5Url
import app.router.config.Router
class UiKitNewPrivacyDialog(
    context: Context,
    private val agreementText: String?,
    val policyUrl: String?,
    private val agreementFlag: Boolean?,
    val callback: Callback,
) : BaseDialog(context) {
    /**
     * When false, the two fixed agreement links are left out and only the optional custom link can
     * remain.
     */
    var clickable: Boolean = true

    interface Callback {
        fun onAgree(dialog: UiKitNewPrivacyDialog)
    }

    override fun getLayoutId(): Int {
        return R.layout.uikit_dialog_new_register_privacy
    }

    /**
     * The transparent highlight hides the tap background on spans. LinkMovementMethod is what lets
     * a ClickableSpan receive clicks.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_content)!!.text =
            if (agreementFlag == true) buildAgreementText() else buildPolicyText()
        findViewById<TextView>(R.id.tv_content)!!.highlightColor =
            ContextCompat.getColor(context, android.R.color.transparent)
        findViewById<TextView>(R.id.tv_content)!!.movementMethod = LinkMovementMethod.getInstance()
        // onAgree receives the dialog before it is dismissed.
        findViewById<StateLinearLayout>(R.id.tv_grant)!!.setOnClickListener {
            callback.onAgree(this)
            dismiss()
        }
    }

    override fun initViews() {
        position = 1
        setSizeRatio(1.0, 0.0)
        window?.setWindowAnimations(R.style.bottom_in_out_dialog_anim)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing these flags lets the window take focus and interact with the input method.
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    private fun buildAgreementText(): SpannableString {
        // The custom link is added only when both agreementText and policyUrl are non-empty.
        val isStrIn = !StringUtils.isEmpty(agreementText) && !StringUtils.isEmpty(policyUrl)
        val str = "${if (clickable) "《用户服务协议》《用户隐私政策》" else ""}${if (isStrIn) {
            agreementText.toString()
        } else {
            ""
        }}"
        return SpannableString(str).apply {
            // The fixed prefix is two 8-character titles, so the spans cover 0 to 8 and 8 to 16.
            // These offsets hold only because the prefix is present whenever clickable is true.
            if (clickable) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebView(H5Url.getUserAgreementUrl())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#36CFBA")), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWebView(H5Url.getPrivacyPolicyUrl())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#36CFBA")), 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (isStrIn) {
                // Locates the custom text. With clickable true and agreementText "ABC", str has
                // length 19, so the span runs from 16 to 19; with clickable false it runs from 0
                // to 3.
                val index = str.indexOf(this@UiKitNewPrivacyDialog.agreementText.toString())
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (policyUrl != null && !StringUtils.isEmpty(policyUrl)) {
                            openWebView(policyUrl)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, index, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#36CFBA")), index, str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun buildPolicyText(): SpannableString {
        // Kotlin's toString turns a null agreementText into the text "null"; the whole string
        // becomes one blue link.
        val str = agreementText.toString()
        return SpannableString(str).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping does nothing when policyUrl is null or empty, though the text is
                    // still styled as a link.
                    if (policyUrl != null && !StringUtils.isEmpty(policyUrl)) {
                        openWebView(policyUrl)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#008EFC")), 0, str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping outside also dismisses the dialog without calling onAgree.
        setCanceledOnTouchOutside(true)
    }

    override fun show() {
        super.show()
    }

    /**
     * Every link tap closes the dialog right after starting navigation, without calling onAgree.
     */
    private fun openWebView(URI: String?) {
        val postcard = Router.build("/webview")
        postcard.putParam("url", URI)
        postcard.navigate()
        dismiss()
    }
}
