/*
 * Shows the screen where the user enters the SMS code sent to a phone number and checks it through
 * CaptchaInputPresenter. The first onCreateView reads the phone number and scene from the
 * arguments, starts the 30-second resend countdown and attaches the listeners. A complete code
 * enables the next button and, 500 ms later, runs the same check the button does, unless a tap on
 * the button has already cancelled that pending check. The presenter reports back through the view
 * callbacks for loading, errors and sent codes.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaInputBinding
import com.daltavia.core.uikit.containers.BaseFragment
import login.callback.LoginFeature
import com.elradex.login.common.view.CPnowSecureCodeEditText
import feature.login.captcha.register.core.mvp.contract.CaptchaInputView
import feature.login.captcha.register.core.mvp.presenter.CaptchaInputPresenter
import login.countdown.CaptchaCountDownTimer as CaptchaCountdown
import app.common2.NetworkUtils
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.util.MainHandler
import app.common3.ToastUtils
import lib.service.common.base.CaptchaResponse
import member.util.EventTracker
class CaptchaFragmentInput : BaseFragment(), CaptchaInputView {

    private var binding: LoginFragmentCaptchaInputBinding? = null
    private val tag = CaptchaFragmentInput::class.java.simpleName

    private var mPhoneNumber: String = ""
    private var mCaptchaCode: String = ""
    private var mPresenter: CaptchaInputPresenter = CaptchaInputPresenter(this)
    private var mAction: String = CaptchaFragment.CaptchaScene.login.name
    /**
     * True while an automatic check is scheduled; cleared when that check runs or when the next
     * button is tapped, so a tap inside the 500 ms window does not lead to a second check.
     */
    private var mAutoVerifyPending: Boolean = false

    /**
     * Presenter callback for a sent code; restarts the resend countdown.
     */
    override fun onCodeSent(phoneNumber: String, action: String) {
        startCountdown()
    }

    fun startCountdown() {
        binding?.let {
            // Runs 30 s in 1 s ticks on the resend view, which is disabled and greyed right after
            // the timer starts.
            val countdown = CaptchaCountdown(it.captchaAgain, 30 * 1000L, 1000L, null)
            countdown.start()
            it.captchaAgain.isEnabled = false
            it.captchaAgain.setTextColor(Color.parseColor("#C4C4C4"))
        }
    }

    private fun verifyCode() {

        // Without a network the check is skipped and only a toast is shown.
        if (!NetworkUtils.checker.isNetworkAvailable(activity)) {
            ToastUtils.show("请检查网络")
            return
        }

        mPresenter.checkCode(mPhoneNumber, mCaptchaCode, mAction, "")
    }

    fun handleResponse(response: CaptchaResponse?) {
        // A null response is ignored; otherwise the presenter decides the outcome.
        response?.run {
            mPresenter.handleResponse(response)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            // Hiding only changes visibility.
            binding?.loadingView?.visibility = View.GONE
        }
    }

    override fun showCaptchaError(showError: Boolean) {
        binding?.run {
            // Acts only when showError is false: shows the hint and clears the typed code; true
            // leaves the view unchanged.
            if (!showError) {
                tvHint.visibility = View.VISIBLE
                etSecureCode.clearCode()
            }
        }
    }

    object ResetClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.reset()
        }
    }

    fun initListener() {
        binding?.let {
            it.btnBack.setOnClickListener(ResetClickListener)

            it.captchaAgain.setOnClickListener {
                mPhoneNumber?.run {
                    // Resends to the same number under the current scene; onCodeSent restarts the
                    // countdown once the presenter reports the code sent.
                    mPresenter.resendCode(this, mAction)
                }
            }

            // Shared by both input callbacks: success is true for a complete code and false while
            // digits are missing; the code is kept in mCaptchaCode either way, and success decides
            // whether next is enabled.
            val onCode: (String, Boolean) -> Unit = { code, success ->
                LoginFeature.i(tag, "Captcha code = $code , success = $success")
                mCaptchaCode = code
                binding?.nextButton?.isEnabled = success
                if (success) {
                    mAutoVerifyPending = true
                    MainHandler.get().postDelayed({
                        if (mAutoVerifyPending) {
                            mAutoVerifyPending = false
                            verifyCode()
                            EventTracker.track("enter_the_verification_code_page","next_step")
                        }
                    }, 500L)
                } else if (!StringUtils.isEmpty(code)) {
                    // A partly typed code hides the hint; an empty code leaves it as it was.
                    binding?.tvHint?.visibility = View.GONE
                }
            }
            it.etSecureCode.setOnInputListener(object : CPnowSecureCodeEditText.OnInputListener {
                override fun onSuccess(code: String) = onCode(code, true)
                override fun onIncomplete(code: String) = onCode(code, false)
            })

            it.nextButton.setOnClickListener {
                // Cancels any scheduled automatic check so this tap is the only check for the
                // current code.
                mAutoVerifyPending = false
                verifyCode()
                EventTracker.track("enter_the_verification_code_page","next_step")
            }
        }
    }

    fun initView() {
        mPhoneNumber = arguments?.getString("phone_number") ?: ""
        mAction = arguments?.getString("phone_action") ?: CaptchaFragment.CaptchaScene.login.name

        binding?.let {
            it.tvSubtitle.text = "已发送至$mPhoneNumber"
            it.captchaAgain.visibility = View.VISIBLE

            // Starts on first creation, so resend stays disabled for the first 30 s.
            startCountdown()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView and initListener run only once.
        if (binding == null) {
            binding = LoginFragmentCaptchaInputBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }
}
