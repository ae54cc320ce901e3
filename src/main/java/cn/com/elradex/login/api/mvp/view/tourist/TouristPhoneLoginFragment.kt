/*
 * Drives a phone-number entry screen for visitor login or account binding, implementing LoginView
 * so the presenter can report results back into it. Typing in the number field reformats the
 * digits with spaces, enables the submit button once the input is a valid mobile number, and then
 * asks the presenter to send a captcha. The presenter's callbacks route on to the captcha, binding
 * or register screens. Each route first checks that the app is in the foreground. Privacy consent
 * gates the submit and WeChat actions: without the checkbox ticked, a confirmation dialog must be
 * accepted first.
 */
package cn.com.elradex.login.api.mvp.view.tourist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.elradex.login.captcha.databinding.LoginFragmentTouristBinding
import cn.com.elradex.login.captcha.mvp.view.PhoneLoginFragment
import cn.com.elradex.login.captcha.mvp.view.TouristVerifyCaptchaFragment
import cn.com.elradex.login.jverify.JVerifyFragment
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.view.WechatLoginDialog
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import com.daltavia.core.uikit.view.UiKitHrefTextView.Href
import com.daltavia.feature.login.register.ui.RegisterFragment
import java.util.regex.Pattern
import cn.com.elradex.login.captcha.R
import captcha.CaptchaRepositoryImpl
import login.countdown.CaptchaCountDownTimer
import login.view.LoginView
import wechat.login.WeChatLoginManager
import login.jverify.config.JVerifyConfigs
import login.callback.LoginCallback
import login.callback.LoginFeature
import login.model.LoginAction
import login.model.LoginChannel
import login.track.LoginTracker
import app.config6.ConfigManager
import app.spine.dp
import app.storage2.StorageManager
import app.common2.NetworkUtil
import app.privacy.PrivacyManager
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.constants.ModeConstants.MODE_3 as mode3
import app.constants.ModeConstants.MODE_4 as mode4
import app.constants.ModeConstants.MODE_8 as mode8
import app.constants.ModeConstants.MODE_9 as mode9
import app.task3.Threads.runOnMainDelayed
import app.login4.LoginPresenter

class TouristPhoneLoginFragment : BaseFragment(), LoginView {

    private val TAG = TouristPhoneLoginFragment::class.java.simpleName

    /**
     * Set by initData to "page_binding_phone_number_input" for AUTH_BIND and to
     * "page_phone_number_input" for every other action.
     */
    private var PAGE_TiTE = "page_phone_number_input"

    /**
     * Null until the first onCreateView, and kept afterwards, so a recreated view reuses the same
     * inflated layout; every access goes through safe calls.
     */
    private var binding: LoginFragmentTouristBinding? = null
    /**
     * Chooses the branch in initData and is passed unchanged to presenter.sendCaptcha in goNext.
     */
    private var mAction = LoginAction.LOGIN

    /**
     * Copied into countdownText by initView, so it must be assigned before onCreateView runs.
     */
    var titleContent: String? = null

    /**
     * Loaded in onCreate, which runs before onCreateView, so initData can rely on it to decide
     * whether the third agreement is shown.
     */
    private var v3Module: AppConfiguration? = null

    //region 业务数据接口

    internal val presenter = LoginPresenter(this, CaptchaRepositoryImpl())

    /**
     * A linked set keeps insertion order, so the terms fill the "{}" placeholders of each template
     * in this order; initData may append a third entry, and showGrantRequestDialog picks its
     * template from the resulting size.
     */
    private val appTerms = linkedSetOf(
        Href(
            "《用户服务协议》",
            ConfigManager.constantConfig.privacyConstant.serviceAgreement
        ),
        Href(
            "《用户隐私政策》",
            ConfigManager.constantConfig.privacyConstant.privacyAgreement
        )
    )

    /**
     * 登录回调方法
     */
    private val listener = object : LoginCallback {
        // Hides the loading view, then opens PhoneLoginFragment with this same callback object, so
        // its later results arrive here again; an empty authId is passed when none is given.
        override fun onFallback(isOther: Boolean, action: LoginAction, authId: String?) {
            //透传authId
            LoginFeature.i(TAG, "onFallback :: isOther = ${isOther}")
            setLoading(false)
            if (AppGlobals.isForeground()) {
                NavigatorHolder.navigateTo(
                    PhoneLoginFragment.newInstance(
                        this,
                        isOther,
                        action,
                        authId ?: ""
                    )
                )
            }
        }

        // Hands the result to the presenter from the main thread and only then hides the loading
        // view, so the spinner stays up until the presenter has processed the login.
        override fun onVerified(
            success: Boolean,
            code: Int?,
            data: LoginBean?,
            type: LoginChannel,
            action: LoginAction
        ) {
            LoginFeature.i(TAG, "onVerified :: success = $success,code = $code, data = $data, type = $type")
            runOnMainDelayed {
                presenter.onLoginResult(success, code, data, type)
                setLoading(false)
            }
        }
    }

    /**
     * Prefers the JVerifyFragment flow when JVerifyConfigs reports it available, and otherwise
     * opens the phone screen in AUTH_BIND mode; both carry the auth id, nickname and avatar, with
     * nulls replaced by empty strings.
     */
    override fun goBind(data: LoginBean) {
        if (AppGlobals.isForeground()) {
            val isJverify = JVerifyConfigs.isLoginAvailable()
            if (isJverify) {
                LoginFeature.i(TAG, "goBind :: jverify")
                // Only this branch records "wechat" as the current login type.
                StorageManager.defaultStorage.putString("loging_type_current", "wechat")
                NavigatorHolder.navigateTo(
                    JVerifyFragment.create(
                        listener,
                        data.auth_id ?: "",
                        data.nickname ?: "",
                        data.avatar ?: ""
                    )
                )
            } else {
                LoginFeature.i(TAG, "goBind :: phone")
                NavigatorHolder.navigateTo(
                    PhoneLoginFragment.newInstance(
                        listener,
                        false,
                        LoginAction.AUTH_BIND,
                        data.auth_id ?: "",
                        data.nickname ?: "",
                        data.avatar ?: ""
                    )
                )
            }
        }
    }

    override fun startRegister(register: LoginBean) {
        LoginFeature.i(TAG, "startRegister")
        if (AppGlobals.isForeground()) {
            NavigatorHolder.navigateTo(
                RegisterFragment.newInstance(
                    register.auth_id ?: "",
                    register.nickname,
                    register.avatar
                ), true
            )
        }
    }

    /**
     * Called after the presenter has sent the captcha; the verify screen receives
     * presenter.listener, which initListener has set to this fragment's listener.
     */
    override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) {
        if (AppGlobals.isForeground()) {
            NavigatorHolder.navigateTo(
                TouristVerifyCaptchaFragment.createFragment(
                    presenter.listener,
                    phoneNumber,
                    action,
                    ""
                )
            )
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.let {
                it.show()
            }
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    /**
     * 手机号输入状态检查
     */
    private fun checkState() {
        // The formatted text carries spaces, so a full number such as "138 1234 5678" is 13
        // characters; verifyPhoneNumber strips the spaces and checks the 11 digits that remain.
        val phone: String = binding?.codeInput?.text.toString()
        binding?.submitButton?.isEnabled = phone.length == 13 && verifyPhoneNumber(phone)
    }

    /**
     * Must run before any presenter request, because the presenter reports results through this
     * callback.
     */
    private fun setListener(callback: LoginCallback) {
        presenter.listener = callback
    }

    private fun initData() {
        // Binding mode hides the agreement group and shows binding texts; any other action shows
        // the login texts and builds the agreement line.
        when (mAction) {
            LoginAction.AUTH_BIND -> {
                //绑定手机号页面隐藏授权相关信息
                binding?.groupView?.visibility = View.GONE
                PAGE_TiTE = "page_binding_phone_number_input"
                binding?.phoneHintText?.text = "绑定手机号码"
                binding?.timerText?.text = resources.getString(R.string.bind_phone_hint)
                binding?.groupView?.visibility = View.GONE
            }

            else -> {
                PAGE_TiTE = "page_phone_number_input"
                binding?.phoneHintText?.text = "手机号登录"
                binding?.timerText?.text = resources.getString(R.string.phone_login_hint)
                binding?.groupView?.visibility = View.VISIBLE
                // The three-placeholder template requires appTerms to hold exactly three entries,
                // which the add just above provides.
                if (v3Module?.is_show_account_agreement == true) {
                    appTerms.add(
                        Href(
                            "《授权协议》",
                            ConfigManager.constantConfig.privacyConstant.licenseAgreement
                        )
                    )
                    binding?.agreementText?.setTemplate(
                        "我已同意{}、{}和{}",
                        *appTerms.toTypedArray()
                    )
                } else {
                    binding?.agreementText?.setTemplate(
                        "我已同意{}和{}",
                        *appTerms.toTypedArray()
                    )
                }

                //授权协议设置
                binding?.agreementText?.setOnHrefClickListener {
                    // Each agreement link opens the webview route with that term's link as the
                    // "url" parameter.
                    Router.buildRoute("/webview").addParameter("url", it.link).build()
                }
            }
        }

    }

    private fun initListener() {
        setListener(listener)
        // Clearing codeInput fires the formatter's afterTextChanged, which hides this clear button
        // again and disables tipText.
        binding?.backImage?.setOnClickListener {
            binding?.codeInput?.setText("")
        }

        binding?.submitButton?.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("input_phone_number", "next_step")
            // The click is tracked before consent is checked, so it is recorded even if the user
            // then cancels the dialog.
            afterPrivacy { goNext() }
        }
        binding?.tipText?.setOnClickListener { }
        binding?.eyeImage?.setOnClickListener { binding?.phoneInput?.setText("") }

        binding?.iconImage?.setOnClickListener {
            hideKeyboard()
            NavigatorHolder.popBack()
        }

        binding?.hintText?.setOnClickListener {
            Router.buildRoute("/tourist/member/setting").build()
        }

        // Ticking hides the agreement tip and starts the SDK initialisation; unticking does
        // nothing.
        binding?.agreeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.contentFrame?.visibility = View.GONE
                PrivacyManager.startSdkInit()
                LoginTracker.trackLoginRegisterClick("input_phone_number", "check_privacy_agreemt")
            }
        }
    }

    //region 登录初始化相关接口

    private fun initView() {
        // showLoginAgreeTip starts a 10-second timer that hides the tip; formatPhoneInput installs
        // the formatting watcher on codeInput, the field that checkState and goNext read.
        binding?.countdownText?.text = titleContent
        showLoginAgreeTip()
        showSoftInputFromWindow(binding?.codeInput)
        formatPhoneInput(binding?.codeInput, binding?.backImage)

        binding?.phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Re-evaluates the submit button whenever phoneInput changes, though checkState itself
            // reads codeInput.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    checkState()
                }
            }
        })
    }

    /**
     * afterTextChanged toggles the clear button and validates the space-free number, while
     * onTextChanged rewrites the text into its spaced form and moves the cursor.
     */
    private fun formatPhoneInput(editText: EditText?, clearEdit: ImageView?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    clearEdit?.visibility = View.VISIBLE
                } else {
                    clearEdit?.visibility = View.GONE
                }
                apiPostCaptcha(s.toString().replace(" ", ""))
                checkState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Rebuilds the text by keeping every non-space character, plus whatever character sits
            // at index mode3 or mode8 even if it is a space.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true) {
                    val textNew = StringBuilder()
                    for (i in s.indices) {
                        if (i == mode3 || i == mode8 || s[i] != ' ') {
                            textNew.append(s[i])
                            // When the rebuilt text reaches length mode4 or mode9 without a
                            // trailing space, a space is inserted before its last character, so
                            // the separators land at fixed positions.
                            if (textNew.length == mode4 || textNew.length == mode9) {
                                if (textNew[textNew.length - 1] != ' ') {
                                    textNew.insert(textNew.length - 1, ' ')
                                }
                            }
                        }
                    }
                    // setText fires this watcher again; on that pass the rebuilt text equals the
                    // input, so this guard ends the recursion.
                    if (textNew.toString() != s.toString()) {
                        // The cursor goes one past the edit start, then skips forward over a
                        // separator the user typed onto, or back when deleting at a separator or
                        // removing a single character.
                        var index = start + 1
                        if (textNew.getOrNull(start) == ' ') {
                            if (before == 0) {
                                index++
                            } else {
                                index--
                            }
                        } else {
                            if (before == 1) {
                                index--
                            }
                        }
                        editText.setText(textNew.toString())
                        // The computed index can fall outside the new text, for example after a
                        // deletion at the end; setSelection then throws, and the exception is only
                        // printed, so the cursor stays wherever setText left it.
                        try {
                            editText.setSelection(index)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }
            }

        })
    }

    /**
     * The spaces are removed before matching, so "138 1234 5678" becomes "13812345678": a 1
     * followed by ten digits, which matches. "238 1234 5678" fails. Empty input returns false.
     */
    private fun verifyPhoneNumber(phone: String): Boolean {
        val p = Pattern.compile("^1\\d{10}\$")
        val m = p.matcher(phone.replace(" ", ""))
        val r = m.matches()
        return if (TextUtils.isEmpty(phone)) false else r
    }

    /**
     * Marks the login type as "wechat" before starting the WeChat login with this fragment's
     * callback, then shows the loading view until onVerified or onFallback hides it.
     */
    private fun goWechatAuth() {
        StorageManager.defaultStorage.putString("loging_type_current", "wechat")
        WeChatLoginManager.doLogin(listener)
        setLoading(true)
    }

    /**
     * The proxy and network checks only show toasts and never stop the request; trim removes only
     * outer whitespace, so the inner formatting spaces reach the presenter.
     */
    private fun goNext() {
        binding?.tipText?.isEnabled = false
        val phoneNumber = binding?.codeInput?.text.toString()
        if (TextUtils.isEmpty(phoneNumber)) {
            return
        }

        if (isWifiProxy(context)) {
            ToastUtils.showToast("您已链接代理，可能造成APP无法使用")
        }

        if (!NetworkUtil.isNetworkConnected2(context)) {
            ToastUtils.showToast("请检查网络是否可用")
        }

        presenter.sendCaptcha(phoneNumber.trim(), mAction)
    }

    /**
     * Receives the number without spaces; tipText is enabled only for an 11-digit valid number
     * while its own text contains no "S". An invalid 11-digit number also shows an error toast.
     */
    internal fun apiPostCaptcha(phoneNumber: String?) {
        if (phoneNumber != null) {
            val phoneLength = phoneNumber.length
            if (phoneLength == 11) {
                var stringBuilder = binding?.tipText?.text.toString()
                if (stringBuilder.contains("S")) {
                    binding?.tipText?.isEnabled = false
                } else {
                    if (verifyPhoneNumber(phoneNumber)) {
                        binding?.tipText?.isEnabled = true
                    } else {
                        ToastUtils.showToast("手机号错误")
                        binding?.tipText?.isEnabled = false
                    }
                }
            } else {
                binding?.tipText?.isEnabled = false
            }
        }

    }

    /**
     * The timer runs 10000 ms with 1000 ms ticks and hides the tip when it finishes; ticking the
     * checkbox earlier hides it sooner.
     */
    private fun showLoginAgreeTip() {
        binding?.contentFrame?.visibility = View.VISIBLE
        val captchaCountDownTimer = CaptchaCountDownTimer(null, 10000, 1000,
            object : CaptchaCountDownTimer.Listener {
                override fun onTick2(time: Long) {
                }

                override fun onFinish() {
                    binding?.contentFrame?.visibility = View.GONE
                }
            })
        captchaCountDownTimer.start()
    }

    /**
     * Clears phoneInput only; codeInput keeps its text.
     */
    fun clearData() {
        hideKeyboard()
        binding?.phoneInput?.text?.clear()
    }

    private fun showKeyboard() {
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding?.codeInput, 0)
    }

    private fun hideKeyboard() {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding?.phoneInput?.windowToken, 0)
    }

    /**
     * Requests focus and asks the window to keep the soft keyboard visible; onResume then shows it
     * on codeInput.
     */
    fun showSoftInputFromWindow(editText: EditText?) {
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    //endregion

    override fun onResume() {
        super.onResume()
        showKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        v3Module = ConfigManager.moduleConfigHolder.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and initialising only once keeps the listeners, text watchers and the appended
        // agreement from being registered again when the view is recreated.
        if (binding == null) {
            binding = LoginFragmentTouristBinding.inflate(inflater, container, false)
            initView()
            initListener()
            initData()
        }
        return binding?.root
    }
    //endregion

    /**
     * 再次确认授权
     */
    private fun showGrantRequestDialog(init: () -> Unit) {
        // Builds a consent dialog listing the same terms as the screen; the action passed in runs
        // only through the agree button.
        val viewRoot = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_grant_request, null)

        viewRoot.findViewById<UiKitHrefTextView>(R.id.terms_text)?.setTemplate(
            if (appTerms.size > 2) "请阅读并同意{}、{}和{}" else "请阅读并同意{}和{}",
            *appTerms.toTypedArray()
        )
        val agreeButton = viewRoot.findViewById<Button>(R.id.agree_button)
        val cancelButton = viewRoot.findViewById<TextView>(R.id.cancel_button)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(viewRoot)
            .create()
        // The window attributes are changed after show(), since the dialog window is only laid out
        // at that point.
        dialog.show()
        //在dialog.show()后调整弹框大小
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fixes the width at 288 dp with content height, then writes the attributes back so the
        // window applies them.
        dialog.window?.attributes.run {
            this?.width = 288.dp()
            this?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = this
        }
        dialog?.window?.setGravity(Gravity.CENTER)

        // Ticking the checkbox here also fires its change listener, which starts the SDK
        // initialisation before the pending action runs.
        agreeButton?.setOnClickListener {
            binding?.agreeCheckBox?.isChecked = true
            init()
            dialog.dismiss()
        }

        cancelButton?.setOnClickListener {
            dialog.dismiss()
        }

        // Opening a term closes the dialog without running the pending action, so the user has to
        // tap submit again.
        viewRoot.findViewById<UiKitHrefTextView>(R.id.terms_text)?.setOnHrefClickListener { href ->
            Router.buildRoute(
                "/webview"
            ).addParameter("url", href.link)
                .build()
            hideKeyboard()
            dialog.dismiss()
        }
    }

    /**
     * 是否设置了 HTTP 代理
     */
    fun isWifiProxy(context: Context?): Boolean {
        // Reads the JVM-wide proxy system properties; a port value that is not numeric makes
        // parseInt throw NumberFormatException, and a missing port counts as no proxy.
        val proxyAddress = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        val port = Integer.parseInt(proxyPort ?: "-1")
        return !TextUtils.isEmpty(proxyAddress) && port != -1
    }

    /**
     * Runs the action at once when consent is already ticked; otherwise it defers the action to
     * the consent dialog.
     */
    private fun afterPrivacy(init: () -> Unit) {
        if (binding?.agreeCheckBox?.isChecked != true) {
            showGrantRequestDialog(init)
        } else {
            init()
        }
    }

    /**
     * 唤起weixin 登录弹窗
     */
    override fun showWechatLoginDialog(deviceId: String) {
        // The dialog shows the device id as its description; its click tracks the WeChat choice
        // whether or not consent is then given.
        var dialog = WechatLoginDialog()
        dialog.setDesc(deviceId)
        dialog.bindListener {
            afterPrivacy {
                goWechatAuth()
            }
            LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
        }
        NavigatorHolder.showDialog(dialog)
    }
}
