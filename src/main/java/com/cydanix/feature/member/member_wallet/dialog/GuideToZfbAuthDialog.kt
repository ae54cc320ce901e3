/*
 * Shows a centered dialog with three buttons. One builds a request for the web page route, with an
 * address that depends on whether test mode is on. One just closes. One closes and then runs the
 * callback set through bindAction. onCreateView inflates the binding and wires the clicks once,
 * and onStart sizes and styles the window each time the dialog starts.
 */
package com.cydanix.feature.member.member_wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.router.config.RequestBuilder
import app.router.config.Router
import app.display.dpToPx
import com.cydanix.feature.member.member_wallet.databinding.DialogGuideToZfbAuthBinding
import app.common3.AppGlobals.isTestEnabled

/**
 * 文件描述：引导去支付宝认证的弹窗
 */
class GuideToZfbAuthDialog : DialogFragment() {

    /**
     * Null until the first onCreateView, then kept, so a later onCreateView returns the same views
     * with their listeners instead of inflating again.
     */
    private var mBinding: DialogGuideToZfbAuthBinding? = null
    /**
     * 点击去认证按钮时的回调
     */
    private var mGotoListener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Width is 312 dp converted to pixels and height wraps content; setAttributes below writes
        // these back to the window.
        params?.width = dpToPx(312)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.setAttributes(params)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun initListener() {
        mBinding?.apply {
            stepTwoText.setOnClickListener {
                // Dismisses first, then picks the address from isTestEnabled() and passes it under
                // the key "url".
                dismissAllowingStateLoss()
                //跳转 webview 页面
                val url = if (isTestEnabled()) {
                    "https://h5-test.app.example/webview/page/social/view/tax/laowu/index.html"
                } else {
                    "https://h5.app.example/webview/page/social/view/tax/laowu/index.html"
                }
                RequestBuilder.of(Router.buildRoute("/webview"), "url", url).build()
            }
            primaryButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            secondaryButton.setOnClickListener {
                dismissAllowingStateLoss()
                // Read only at click time, so bindAction may be called any time before the tap; if
                // it never was, the tap only closes.
                mGotoListener?.invoke()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogGuideToZfbAuthBinding.inflate(inflater, container, false)
            initListener()
        }
        return mBinding?.root
    }

    fun bindAction(listener: () -> Unit) {
        mGotoListener = listener
    }
}
