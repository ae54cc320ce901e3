/*
 * Shows the screen where the user types the SMS verification code sent to a phone number, then
 * hands that code and the stored login details to CaptchaLoginPresenter. newInstance packs the
 * phone, action, auth id and optional nickname and avatar into the arguments, and onCreate reads
 * them back into fields. When the view is first inflated, the hint text is set and a 60-second
 * resend countdown starts on tvSubtitle. The presenter reports back through the LoginStatusView
 * methods: sendCaptchaFinish restarts the countdown, loginResult clears the input or hides the
 * keyboard, and showLoading toggles the spinner.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login4.CaptchaLoginPresenter
import login.view.LoginStatusView
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaInputBinding
import com.elradex.login.common.view.CPnowSecureCodeEditText
import com.daltavia.core.uikit.containers.BaseFragment
import login.countdown.CaptchaCountDownTimer
import app.util7.KeyboardUtils
import login.callback.LoginCallback
import login.model.LoginAction
import app.dranolor.dialog.NavigatorHolder
import app.common2.NetworkUtil
import app.common.util.isNullish
import app.task3.Threads
import app.common3.ToastUtils

class VerifyCaptchaFragment : BaseFragment(), LoginStatusView {

    private val TAG = VerifyCaptchaFragment::class.java.simpleName

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so initView and
     * initListener run once per fragment instance and the countdown does not restart on a new
     * view.
     */
    private var binding: LoginFragmentCaptchaInputBinding? = null
    private var mPhoneNumber = ""
    private var mAction = LoginAction.LOGIN
    private var mAuthId: String = ""
    private var mWxNickname: String? = null
    private var mWxAvatar: String? = null

    private val presenter = CaptchaLoginPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(true)
        mAction = LoginAction.of(arguments?.getString(PARAM_ACTION))
        mPhoneNumber = arguments?.getString(PARAM_PHONE) ?: ""
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        // A missing nickname or avatar key becomes an empty string rather than null, because
        // newInstance leaves those keys out when the values are nullish.
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LoginFragmentCaptchaInputBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.run {
            tvHint.text = "验证码已发送至 ${formatPhoneDisplay(mPhoneNumber)}"
            tvSubtitle.visibility = View.VISIBLE
            downTimer()
        }
    }

    /**
     * Keeps only the digits and groups them 3-4-4 when there are exactly 11, so "138-1234-5678"
     * becomes "138 1234 5678". Any other digit count returns the original input unchanged,
     * non-digit characters included.
     */
    private fun formatPhoneDisplay(phone: String): String {
        val sb = StringBuilder()
        phone.forEach {
            if (it.isDigit()) {
                sb.append(it)
            }
        }
        val digits = sb.toString()
        if (digits.length == 11) {
            val p1 = digits.substring(0, 3)
            val p2 = digits.substring(3, 7)
            val p3 = digits.substring(7)
            return "$p1 $p2 $p3"
        }
        return phone
    }

    private fun initListener() {
        binding?.run {
            btnBack.setOnClickListener {
                NavigatorHolder.popBack()
            }

            // Asks for a new code. The countdown disables this label on every tick and enables it
            // again in onFinish, so taps only get through after the timer ends.
            tvSubtitle.setOnClickListener {
                presenter.sendCaptcha(mPhoneNumber, mAction)
            }

            etSecureCode.setOnInputListener(object : CPnowSecureCodeEditText.OnInputListener {
                override fun onSuccess(code: String) {
                    // mCode is assigned and the login is sent 500 ms after the code is complete,
                    // not at once.
                    Threads.runOnMainDelayed(500) {
                        mCode = code
                        requestLogin()
                    }
                }
                // Partial input is stored too, so mCode always matches what is currently in the
                // field.
                override fun onIncomplete(code: String) {
                    mCode = code
                }
            })
        }
    }

    private fun downTimer() {
        binding?.let {
            // Runs for 60,000 ms with one tick per 1,000 ms. The callback writes straight into the
            // binding that exists when the timer is created.
            CaptchaCountDownTimer(null, 60 * 1000L, 1000L, CountdownCallback(it)).start()
        }
    }

    internal var mCode = ""

    /**
     * Stops with a toast when there is no network. Otherwise it sends the current mCode together
     * with every value read in onCreate.
     */
    internal fun requestLogin() {
        if (!NetworkUtil.isNetworkConnected2(activity)) {
            ToastUtils.showToast("请检查网络")
            return
        }
        presenter.loginWithCaptcha(mPhoneNumber, mCode, mAction, mAuthId, mWxNickname, mWxAvatar)
    }

    override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) {
        downTimer()
    }

    override fun loginResult(isSuccess: Boolean) {
        // The isAdded check skips all view work if the fragment has been detached before the
        // posted block runs. On failure the entered code is cleared so the user can retry. On
        // success the keyboard is cleared and hidden.
        Threads.runOnMainDelayed {
            if (!isAdded) return@runOnMainDelayed
            binding?.apply {
                if (!isSuccess) {
                    etSecureCode.clearCode()
                } else {
                    KeyboardUtils.clearAndHideKeyboard(requireActivity(), binding?.etSecureCode?.editText)
                }
            }
        }
    }

    fun setListener(listener: LoginCallback?) {
        // A null listener leaves the presenter's current listener unchanged.
        listener?.let { presenter.listener = it }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    private class CountdownCallback(
        private val binding: LoginFragmentCaptchaInputBinding
    ) : CaptchaCountDownTimer.Listener {
        override fun onFinish() {
            binding.tvSubtitle.text = "重新发送"
            binding.tvSubtitle.setTextColor(Color.parseColor("#854EFD"))
            binding.tvSubtitle.isEnabled = true
        }

        override fun onTick2(secondsUntilFinished: Long) {
            // With 42 seconds left, the text is "42s 后重新发送". The 4-character prefix "42s " gets
            // the purple span and the rest gets the grey one.
            val prefix = "" + secondsUntilFinished + "s "
            val suffix = "后重新发送"
            val content = prefix + suffix
            val spannable = SpannableString(content)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#854EFD")), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), prefix.length, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvSubtitle.text = spannable
            binding.tvSubtitle.isEnabled = false
        }
    }

    companion object {

        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"

        @JvmStatic
        fun newInstance(listener: LoginCallback?, phone: String, action: LoginAction, authId: String, nickname: String?, avatar: String?): VerifyCaptchaFragment {
            val fragment = VerifyCaptchaFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_PHONE, phone)
            bundle.putString(PARAM_ACTION, action.value)
            bundle.putString(PARAM_AUTH_ID, authId)

            // The nickname and avatar are stored only when they are not nullish.
            if (!nickname.isNullish()) {
                bundle.putString(PARAM_WX_NICKNAME, nickname)
            }
            if (!avatar.isNullish()) {
                bundle.putString(PARAM_WX_AVATAR, avatar)
            }

            fragment.arguments = bundle
            // The listener goes straight to the presenter and is not put in the arguments bundle.
            fragment.setListener(listener)
            return fragment
        }
    }
}
