/*
 * Shows a privacy protocol update in a dialog fragment that the user cannot cancel. bindData must
 * come before the view is created, because onViewCreated reads the stored bean once to fill the
 * title and body. initContent builds the body from content segments. Each colored segment becomes
 * a PrivacyLinkSpan, which calls back into openWebview and callback. The view bound as titleText
 * reports onAgree. The view bound as linkText reports onDisagree and also finishes the host
 * activity. Both close the dialog, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.elradex.login.common.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.elradex.login.common.databinding.LoginDialogPrivacyProtocolUpdateBinding
import com.elradex.login.common.bean.PrivacyProtocolInfoBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config8.MarketConfig
import resources.ResourceIds
import router.Router
import app.common.util.isNullish
import app.util7.AppUtils
import app.util7.ScreenUtils

class PrivacyProtocolUpdateDialog : BaseDialogFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView, and the binding getter below
     * throws outside that window.
     */
    private var _binding: LoginDialogPrivacyProtocolUpdateBinding? = null
    private var mPrivacyProtocolInfoBean: PrivacyProtocolInfoBean? = null

    private val binding: LoginDialogPrivacyProtocolUpdateBinding
        get() = _binding!!

    interface PrivacyProtocolUpdateListener {
        /**
         * 点击链接
         */
        fun onLinkClicked()

        /**
         * 点击同意
         */
        fun onAgree()

        /**
         * 点击不同意
         */
        fun onDisagree()
    }

    /**
     * This is internal so PrivacyLinkSpan can report onLinkClicked, and while it is null no click
     * is reported.
     */
    internal var callback: PrivacyProtocolUpdateListener? = null

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    internal fun openWebview(url: String) {
        // Builds a "/webview" route that carries the given URL under the "url" key.
        Router.buildRoute("/webview").newBuilder("url", url).build()
    }

    private fun initView() {
        // Fixes the dialog width at 85% of the screen, so a 1080 px wide screen gives 918 px.
        binding.root.layoutParams.width = (ScreenUtils.screenWidth * .85).toInt()
        // A null bean or title leaves this text empty.
        binding.agreeText.text = mPrivacyProtocolInfoBean?.title
        initContent()
        binding.titleText.setOnClickListener {
            callback?.onAgree()
            dismissAllowingStateLoss()
        }
        binding.linkText.setOnClickListener {
            callback?.onDisagree()
            dismissAllowingStateLoss()
            // The activity is finished only if AppUtils still sees it as alive, after the dialog
            // has been dismissed.
            if (AppUtils.isActivityAlive(activity)) {
                activity?.finish()
            }
        }
        val tempPackageConfig = context?.packageName
        val marketConfig = MarketConfig

        // Compares the app's package name with each packageConfig entry in turn, and the first
        // match picks the agree button background. With no match, the layout's own background
        // stays.
        when (tempPackageConfig) {
            marketConfig.packageConfig.sdkConfig -> {
                binding?.titleText?.setBackgroundResource(ResourceIds.agreeBackgroundSdk)
            }
            marketConfig.packageConfig.channelConfig -> {
                binding?.titleText?.setBackgroundResource(ResourceIds.agreeBackgroundChannel)
            }
            marketConfig.packageConfig.packageConfig -> {
                binding?.titleText?.setBackgroundResource(ResourceIds.agreeBackgroundPackage)
            }
            marketConfig.packageConfig.apiUrl -> {
                binding?.titleText?.setBackgroundResource(ResourceIds.agreeBackgroundApiUrl)
            }
            marketConfig.packageConfig.callbackScheme -> {
                binding?.titleText?.setBackgroundResource(ResourceIds.agreeBackgroundCallbackScheme)
            }
        }
    }

    private fun initContent() {
        val sb = SpannableStringBuilder()
        // Segments with nullish text are skipped, and a null bean or null content leaves the body
        // empty.
        mPrivacyProtocolInfoBean?.content?.forEach {
            if (!it.text.isNullish()) {
                if (!it.color.isNullish()) {
                    val spanString = SpannableString(it.text)
                    // Color.parseColor throws IllegalArgumentException on an unparseable color; such a
                    // segment keeps the body text's current color.
                    val defaultColor = try {
                        Color.parseColor(it.color)
                    } catch (e: IllegalArgumentException) {
                        binding.bodyText.currentTextColor
                    }
                    // The span covers the whole segment text, so clicking anywhere in it opens
                    // that segment's action_url.
                    val span = PrivacyLinkSpan(it, this, defaultColor)
                    spanString.setSpan(span, 0, it.text?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.append(spanString)
                }

                // This check is the opposite of the color check above, so each segment is appended
                // exactly once, either styled or plain.
                if (it.color.isNullish()) {
                    sb.append(it.text)
                }
            }
        }
        // Without LinkMovementMethod, taps on the body would not reach the spans' onClick.
        binding?.bodyText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.bodyText?.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Only stores the bean, and a call made after the view is built does not refresh what is
     * shown.
     */
    fun bindData(privacyProtocolInfoBean: PrivacyProtocolInfoBean?) {
        mPrivacyProtocolInfoBean = privacyProtocolInfoBean
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside and the back key both leave the dialog open, so only the two buttons
        // close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The key listener consumes the back key's ACTION_UP; every other key event returns false.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog1, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                return@OnKeyListener true
            }
            false
        })
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginDialogPrivacyProtocolUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding destroyed views.
        _binding = null
    }

    /**
     * This is the public way to set the listener that the agree, disagree and link clicks report
     * to.
     */
    fun setCallback(c: PrivacyProtocolUpdateListener) {
        this.callback = c
    }
}
