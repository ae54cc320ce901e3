/*
 * Shows a modal privacy-consent dialog whose text carries three blue, non-underlined links, each
 * building a "/webview" route request with a URL from ConfigManager. The two button views each
 * notify the registered PrivacyCallback, track a PopupClickEvent and then dismiss. The dialog
 * cannot be cancelled by back press or outside touch, so those buttons are its only way out. The
 * binding exists only between onCreateView and onDestroyView, and initView runs from onViewCreated
 * inside that window.
 */
package com.elradex.login.common.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import cn.com.elradex.login.common.databinding.LoginDialogPrivacyHintBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.util7.ScreenUtils
import analytics.event2.PopupClickEvent
import analytics.event2.PopupExposeEvent
import app.router.config.RequestBuilder
import router.Router
import app.analytics3.AnalyticsSdk

class PrivacyHintDialog : BaseDialogFragment() {

    private var _binding: LoginDialogPrivacyHintBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because of the non-null
     * assertion.
     */
    private val binding: LoginDialogPrivacyHintBinding get() = _binding!!

    private var callback: PrivacyCallback? = null

    /**
     * Builds a new SpannableString on every read; initView reads it once.
     */
    private val clickableSpan: SpannableString
        get() {
            // Each link title below must appear verbatim in this text, because span bounds come
            // from indexOf, which finds its first occurrence.
            val text = "1、我们会遵循隐私政策收集、使用信息，但不会强制捆绑； \n" +
                    "2、在仅浏览时，为保证账号登陆安全及信息安全，我们会收集设备信息与日志信息； \n" +
                    "3、地理位置信息、摄像头、麦克风、相册权限均需要经过授权才会为实现功能或服务时使用。 \n" +
                    "您可以查看完整版 《用户隐私政策》《SDK技术说明文档》《权限申请与使用说明》"
            val ss = SpannableString(text)
            val click1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebview(ConfigManager.constantConfig.privacyConstant.privacyAgreement)
                }

                // Skipping super drops both the underline and the default link color, so a
                // separate ForegroundColorSpan supplies the blue.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // The end is start plus title length, so the span covers the title with both
            // book-title brackets included.
            ss.setSpan(
                click1,
                text.indexOf("《用户隐私政策》"),
                text.indexOf("《用户隐私政策》") + "《用户隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#0091FF")),
                text.indexOf("《用户隐私政策》"),
                text.indexOf("《用户隐私政策》") + "《用户隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val click2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebview(ConfigManager.constantConfig.privacyConstant.sdkDescription)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            ss.setSpan(
                click2,
                text.indexOf("《SDK技术说明文档》"),
                text.indexOf("《SDK技术说明文档》") + "《SDK技术说明文档》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#0091FF")),
                text.indexOf("《SDK技术说明文档》"),
                text.indexOf("《SDK技术说明文档》") + "《SDK技术说明文档》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val click3: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebview(ConfigManager.constantConfig.privacyConstant.permissionDescription)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            ss.setSpan(
                click3,
                text.indexOf("《权限申请与使用说明》"),
                text.indexOf("《权限申请与使用说明》") + "《权限申请与使用说明》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#0091FF")),
                text.indexOf("《权限申请与使用说明》"),
                text.indexOf("《权限申请与使用说明》") + "《权限申请与使用说明》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return ss
        }

    private fun initView() {
        // Sets the width to 85% of the screen, for example 1080 px becomes 918 px.
        binding.root.layoutParams.width = (ScreenUtils.screenWidth * 0.85).toInt()
        binding.titleText.text = clickableSpan
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // This view works as the agree button, and it calls the callback before tracking and
        // dismissing.
        binding.linkText.setOnClickListener {
            callback?.onAgree()
            // Tracking is skipped silently when the AnalyticsTracker service lookup returns null.
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                PopupClickEvent().commonPopupButtonContent(
                    "button_agree"
                ).popupName(
                    "privacy_policy_of_popover"
                )
            )
            dismiss()
        }
        // This view works as the refuse button, in the same order as the agree handler.
        binding.bodyText.setOnClickListener {
            callback?.onRefuse()
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                PopupClickEvent().commonPopupButtonContent(
                    "button_refuse"
                ).popupName(
                    "privacy_policy_of_popover"
                )
            )
            dismiss()
        }
    }

    /**
     * A null URL from the config is passed into the route request unchanged.
     */
    private fun openWebview(url: String?) {
        RequestBuilder.of(
            Router.buildRoute("/webview"),
            "url",
            url
        ).build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // onStart sets this again and also turns off cancelling, so back presses do not close
            // the dialog.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LoginDialogPrivacyHintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps no view references once the view is torn down.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, so returning to the dialog counts as another exposure.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            PopupExposeEvent().popupName(
                "privacy_policy_of_popover"
            )
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 设置回调
     */
    fun setCallback(c: PrivacyCallback) {
        // The callback is kept only in this instance's field, and until it is set, both buttons
        // just track and dismiss.
        this.callback = c
    }

    interface PrivacyCallback {

        fun onRefuse()

        fun onAgree()
    }
}
