/*
 * Screen where a tourist enters the SMS captcha for the phone number passed in its arguments.
 * createFragment packs phone, action, auth id and the optional nickname and avatar into a Bundle,
 * and onCreate reads them back into fields. The first onCreateView sets focus, shows the number
 * and starts a resend countdown. Typing keeps mCode current and enables submit at exactly four
 * characters; submit checks the network and hands every stored value to CaptchaLoginPresenter.
 * Results come back through LoginStatusView: a finished send restarts the countdown, and a login
 * result clears the input on failure or hides the keyboard on success.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.common.util.isNullish
import app.common2.NetworkUtil
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.login4.CaptchaLoginPresenter
import app.task3.Threads
import app.util7.KeyboardUtils
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaInputTouristBinding
import com.daltavia.core.uikit.containers.BaseFragment
import login.callback.LoginCallback
import login.countdown.CaptchaCountDownTimer
import login.model.LoginAction
import login.view.LoginStatusView

/**
 * 游客短信登录的验证码输入界面
 */
class TouristVerifyCaptchaFragment : BaseFragment(), LoginStatusView {
    private val TAG: String = TouristVerifyCaptchaFragment::class.java.simpleName

    private var binding: LoginFragmentCaptchaInputTouristBinding? = null

    private var mPhoneNumber: String = ""

    private var mAuthId : String  = ""

    private var mAction = LoginAction.LOGIN

    private lateinit var mWxNickname : String

    private lateinit var mWxAvatar : String

    /**
     * Built with this fragment as its LoginStatusView when the fragment is constructed, before any
     * arguments are read.
     */
    private var presenter = CaptchaLoginPresenter(this)

    /*** 验证码*/
    private var mCode = ""

    private var mCountDownTimer: CaptchaCountDownTimer? = null

    companion object {
        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"
        @JvmStatic
        fun newInstance(listener: LoginCallback?,
                        phone: String, action: LoginAction, authId: String, wxNickname: String? = null, wxAvatar :String? = null) : TouristVerifyCaptchaFragment{
            return createFragment(listener,phone,action,authId,wxNickname,wxAvatar)
        }

        fun createFragment(listener: LoginCallback?,
                           phone: String, action: LoginAction, authId: String, wxNickname: String? = null, wxAvatar :String? = null): TouristVerifyCaptchaFragment {
            val fragment = TouristVerifyCaptchaFragment()
            val data = Bundle()
            data.putString(PARAM_PHONE, phone)
            data.putString(PARAM_ACTION, action.value)
            data.putString(PARAM_AUTH_ID, authId)
            // Nickname and avatar are stored only when not nullish; otherwise onCreate falls back
            // to an empty string for them.
            if (wxNickname.isNullish().not()){
                data.putString(PARAM_WX_NICKNAME, wxNickname)
            }
            if (wxAvatar.isNullish().not()){
                data.putString(PARAM_WX_AVATAR, wxAvatar)
            }
            fragment.arguments = data
            fragment.setListener(listener)
            return fragment
        }
    }

    fun setListener(listener: LoginCallback?) {
        // A null listener is ignored, leaving whatever listener the presenter already holds.
        if (listener != null) {
            presenter.listener = listener
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAction = LoginAction.of(arguments?.getString(PARAM_ACTION))
        mPhoneNumber = arguments?.getString(PARAM_PHONE) ?: ""
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        // The lateinit nickname and avatar are first assigned here, so requestLogin must not run
        // before onCreate; missing keys become empty strings.
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR) ?: ""
    }

    override fun onResume() {
        super.onResume()
        showKeyboard()
    }

    override fun onDestroy() {
        // Cancelling stops ticks from writing into the binding that CountDownCallback keeps after
        // the fragment is destroyed.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }

    override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) {
        downTimer()
    }

    override fun loginResult(loginSuccess: Boolean) {
        // The update runs later on the main thread, so isAdded is checked again in case the
        // fragment was removed in the meantime.
        Threads.runOnMainDelayed {
            if (!isAdded) {
                return@runOnMainDelayed
            }

            binding?.apply {
                if (!loginSuccess) {
                    // Clearing the field also disables submit, because the text watcher sees an
                    // empty code.
                    captchaInput.setText("")
                } else {
                    KeyboardUtils.clearAndHideKeyboard(requireActivity(), binding?.captchaInput)
                }
            }
        }
    }

    override fun showLoading(isShown: Boolean) {
        if (isShown) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    /**
     * 倒计时界面变化
     */
    private fun downTimer() {
        // Nothing starts before the binding exists; any running timer is cancelled first so only
        // one countdown drives the resend text.
        binding?.apply {
            mCountDownTimer?.cancel()
            val countDownTimer =
                CaptchaCountDownTimer(null, 60 * 1000, 1000, CountDownCallback(this))
            mCountDownTimer = countDownTimer
            countDownTimer.start()
        }
    }

    class CountDownCallback(private val binding: LoginFragmentCaptchaInputTouristBinding) : CaptchaCountDownTimer.Listener {
        override fun onTick2(millisUntilFinished: Long) {
            // The value passed in is shown as is with an s suffix, and the resend text stays
            // disabled until onFinish enables it again.
            binding.messageText.text = "${millisUntilFinished}s"
            binding.messageText.isEnabled = false
        }

        override fun onFinish() {
            binding.messageText.text = "重新发送"
            binding.messageText?.isEnabled = true
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        val imm = (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        val v = binding?.captchaInput
        imm.hideSoftInputFromWindow(v?.windowToken, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Focus, countdown start and listeners are set up only on the first inflation; later calls
        // return the same root view.
        if (binding == null) {
            binding = LoginFragmentCaptchaInputTouristBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    private fun showKeyboard() {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.captchaInput, 0)
    }

    /**
     * 显示软键盘
     */
    fun showSoftInputFromWindow(text: EditText?) {
        text?.isFocusable = true
        text?.isFocusableInTouchMode = true
        text?.requestFocus()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        binding?.apply {
            // Requests focus and forces the soft input mode to always visible; onResume
            // additionally asks the input method to show the keyboard.
            showSoftInputFromWindow(captchaInput)
            hintText.text = " $mPhoneNumber"
            downTimer()
        }
    }

    /**
     * 验证码登录
     */
    private fun requestLogin() {
        // Without a connection only a toast is shown and the presenter is not called.
        if (!NetworkUtil.isNetworkConnected2(activity)) {
            ToastUtils.showToast("请检查网络")
            return
        }

        presenter.loginWithCaptcha(mPhoneNumber, mCode, mAction,mAuthId, mWxNickname, mWxAvatar)
    }

    /**
     * 初始化事件监听
     */
    private fun initListener() {
        binding?.apply {
            // 返回上页
            backButton.setOnClickListener {
                NavigatorHolder.popBack()
                hideKeyboard()
            }
            closeImage.setOnClickListener {
                captchaInput.setText("")
            }
            messageText.setOnClickListener {
                // The countdown disables this text on each tick and re-enables it in onFinish; a
                // completed send restarts the countdown through sendCaptchaFinish.
                presenter.sendCaptcha(mPhoneNumber, mAction)
            }

            captchaInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val code = s.toString().trim()
                    mCode = code

                    // The clear button shows for any non-empty trimmed text and stays in the
                    // layout as INVISIBLE when the field is empty.
                    if (code.isNotEmpty()) {
                        closeImage.visibility = View.VISIBLE
                    } else {
                        closeImage.visibility = View.INVISIBLE
                    }
                    // Submit is enabled only for exactly four trimmed characters: "1234" enables
                    // it, while "123" or "12345" disables it.
                    submitButton.isEnabled = code.length == 4
                }

            })
            submitButton.setOnClickListener {
                requestLogin()
            }
        }
    }
}
