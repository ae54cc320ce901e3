/*
 * Drives a phone-number entry screen that either logs in or binds a phone, depending on mAction.
 * The view binding is inflated once, then initView, initListener and initData wire up input
 * formatting, buttons and the agreement text. Typed digits are grouped with spaces, checked
 * against an 11-digit pattern starting with 1, and passed to the presenter through sendCaptcha.
 * The presenter reports back through the view methods and through the shared listener, which it
 * holds and which later screens also receive. Every NavigatorHolder.navigateTo call is gated on
 * the app being in the foreground, and submitting or WeChat login first requires the privacy
 * checkbox or the grant dialog.
 */
package cn.com.elradex.login.captcha.mvp.view

import login.view.LoginView as TouristLoginView
import app.login4.LoginPresenter as TouristLoginPresenter
import captcha.CaptchaRepositoryImpl as TouristLoginModel
import login.countdown.CaptchaCountDownTimer
import login.callback.LoginFeature
import login.callback.LoginCallback as VerifyListener
import login.model.LoginAction
import login.model.LoginChannel as VerifyType
import login.track.LoginTracker
import app.task3.Threads
import app.util7.ScreenUtils as DisplayUtil
import app.common2.NetworkUtils as NetworkUtil
import app.privacy.PrivacyManager
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.constants.ModeConstants
import app.config6.ConfigManager
import wechat.login.WeChatLoginManager
import com.elradex.login.common.view.WechatLoginDialog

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

import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.databinding.LoginFragmentTouristBinding

import com.elradex.login.common.bean.LoginBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import com.daltavia.core.uikit.view.UiKitHrefTextView.Href
import com.daltavia.feature.login.register.ui.RegisterFragment

import java.util.regex.Pattern

class TouristPhoneLoginFragment : BaseFragment(), TouristLoginView {
    private val TAG = TouristPhoneLoginFragment::class.java.simpleName

    /**
     * Kept after the first inflation so onCreateView reuses the same views instead of wiring them
     * again.
     */
    private var binding: LoginFragmentTouristBinding? = null

    // 标题内容
    private var titleContent: String? = null;

    /**
     * Read once in onCreate. Only its is_show_account_agreement flag is used, to decide whether a
     * third agreement link is shown.
     */
    private var v3Module: AppConfiguration? = null

    /**
     * Overwritten by initData with the binding or login page name, depending on mAction.
     */
    private var PAGE_TiTE: String = "page_phone_number_input"

    // 登录或绑定手机号
    private var mAction: LoginAction = LoginAction.LOGIN

    // 隐私条款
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
     * Built eagerly with this fragment as its view. Its listener field is assigned later in
     * initListener.
     */
    private var presenter: TouristLoginPresenter = TouristLoginPresenter(
        this,
        TouristLoginModel()
    )

    /**
     * Shared callback for verification results. It is passed to the presenter, to
     * WeChatLoginManager.doLogin and to the follow-up PhoneLoginFragment and
     * TouristVerifyCaptchaFragment screens.
     */
    private val listener = object : VerifyListener {
        override fun onVerified(
            success: Boolean,
            code: Int?,
            data: LoginBean?,
            type: VerifyType,
            action: LoginAction
        ) {
            LoginFeature.i(TAG, "onVerified :: success = $success, code = $code, data = $data, type = $type")
            // The presenter result and the loading reset are posted to the main thread, so this
            // callback may arrive on any thread.
            Threads.runOnMain {
                presenter.onLoginResult(success, code, data, type)
                setLoading(false)
            }
        }

        override fun onFallback(z: Boolean, action: LoginAction, s: String?) {
            LoginFeature.i(TAG, "onFallback :: isOther = $z")
            setLoading(false)

            // Navigation happens only in the foreground; otherwise the fallback only clears loading.
            if (AppGlobals.isForeground()) {
                NavigatorHolder.navigateTo(
                    PhoneLoginFragment.newInstance(this, z, action, s ?: "")
                )
            }
        }
    }

    private fun initView() {
        binding?.countdownText?.text = titleContent
        showLoginAgreeTip()
        // The formatted number field is codeInput, which gets focus and the spacing watcher. The
        // phoneInput watcher below also calls checkState, which still reads codeInput.
        showSoftInputFromWindow(binding?.codeInput)
        formatPhoneInput(binding?.codeInput, binding?.backImage)

        binding?.phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    checkState()
                }
            }
        })
    }

    private fun initData() {
        when (mAction) {
            // In bind mode, the agreement group is hidden, so the agreement template and its link
            // handler are never set.
            LoginAction.AUTH_BIND -> {
                // 该页面为绑定手机号
                binding?.groupView?.visibility = View.GONE
                PAGE_TiTE = "page_binding_phone_number_input"
                binding?.phoneHintText?.text = "绑定手机号码"
                binding?.timerText?.text = resources.getString(R.string.bind_phone_hint)
                binding?.groupView?.visibility = View.GONE
            }
            else -> {
                // 默认为登录
                PAGE_TiTE = "page_phone_number_input"
                binding?.phoneHintText?.text = "手机号登录"
                binding?.timerText?.text = resources.getString(R.string.phone_login_hint)
                binding?.groupView?.visibility = View.VISIBLE
                // When the flag is true, a third link is added and the three-slot template is
                // used. Because onCreateView runs initData only once per binding, the entry is not
                // added twice.
                if (v3Module?.is_show_account_agreement == true) {
                    appTerms.add(
                        Href(
                            "《授权协议》",
                            ConfigManager.constantConfig.privacyConstant.licenseAgreement
                        )
                    )
                    binding?.agreementText
                        ?.setTemplate("我已同意{}、{}和{}", *appTerms.toTypedArray())
                } else {
                    binding?.agreementText
                        ?.setTemplate("我已同意{}和{}", *appTerms.toTypedArray())
                }
                // Clicking an agreement link opens the web view route with that link's URL.
                binding?.agreementText?.setOnHrefClickListener {
                    val router = Router.build("/webview")
                    router.withParam("url", it.link)
                    router.go()
                }
            }
        }
    }

    private fun initListener() {
        // The presenter's listener must be set here, because sendCaptchaFinish later reads
        // presenter.listener to pass it to the captcha screen.
        setListener(this.listener)

        binding?.backImage?.setOnClickListener {
            binding?.codeInput?.setText("")
        }

        binding?.submitButton?.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("input_phone_number", "next_step")
            // Submission runs only after consent, either from the checkbox already being checked
            // or from the grant dialog's agree button.
            afterPrivacy {
                goNext()
            }
        }

        binding?.tipText?.setOnClickListener { }

        binding?.eyeImage?.setOnClickListener {
            binding?.phoneInput?.setText("")
        }

        binding?.iconImage?.setOnClickListener {
            hideKeyboard()
            NavigatorHolder.popBack()
        }

        binding?.hintText?.setOnClickListener {
            Router.build("/tourist/member/setting").go()
        }

        // Only checking the box has an effect. Unchecking it does not undo
        // PrivacyManager.startSdkInit().
        binding?.agreeCheckBox?.setOnCheckedChangeListener { button, b ->
            if (b) {
                binding?.contentFrame?.visibility = View.GONE
                PrivacyManager.startSdkInit()
                LoginTracker.trackLoginRegisterClick("input_phone_number", "check_privacy_agreemt")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reopens the keyboard each time the screen resumes, on top of the focus request made in
        // initView.
        showKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Loads the module configuration before onCreateView, because initData reads it there.
        v3Module = ConfigManager.moduleConfigHolder.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Once inflated, the binding is reused on later onCreateView calls, so listeners and the
        // timer are not registered twice. initData runs after initView, so its agreement template
        // replaces nothing set earlier.
        if (binding == null) {
            binding = LoginFragmentTouristBinding.inflate(inflater, container, false)
            initView()
            initListener()
            initData()
        }
        return binding?.root
    }

    /**
     * 手机号输入框格式化
     *
     * @param editText
     * @param clearButton
     */
    private fun formatPhoneInput(editText: EditText?, clearButton: ImageView?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            // Rebuilds the text with spaces only at the group positions. Because setText below
            // triggers this watcher again, the second pass finds the text already formatted and
            // stops, so there is no endless loop.
            override fun onTextChanged(charSequence: CharSequence?, index: Int, old: Int, replace: Int) {
                if (charSequence == null || charSequence.isEmpty()) return
                // 去掉多余的空格，并在分段位置补上空格
                val sb = StringBuilder()
                var i = 0
                while (i < charSequence.length) {
                    // A character at index ModeConstants.MODE_3 or MODE_8 is kept even if it is a
                    // space, while spaces anywhere else are dropped. Non-space characters are
                    // always kept.
                    if (i == ModeConstants.MODE_3 || i == ModeConstants.MODE_8 || charSequence[i] != ' ') {
                        sb.append(charSequence[i])
                        // When the builder reaches either group length and its last character is
                        // not a space, a space is inserted before that character. This pushes the
                        // digit one slot right, so it starts the next group.
                        if (sb.length == ModeConstants.MODE_4 || sb.length == ModeConstants.MODE_9) {
                            if (sb[sb.length - 1] != ' ') {
                                sb.insert(sb.length - 1, ' ')
                            }
                        }
                    }
                    i++
                }
                if (sb.toString() != charSequence.toString()) {
                    // The cursor goes one past the edit point. If the rebuilt text has a space
                    // there, typing (old == 0) skips past it and deleting steps back over it.
                    // Otherwise, a single-character deletion (old == 1) moves back one.
                    var selected = index + 1
                    if (sb.getOrNull(index) == ' ') {
                        if (old == 0) {
                            selected++
                        } else {
                            selected--
                        }
                    } else {
                        if (old == 1) {
                            selected--
                        }
                    }
                    editText?.setText(sb.toString())
                    // The computed position can fall outside the new text, for example after
                    // deleting at the end. setSelection would then throw, so the exception is
                    // caught and the cursor is left where setText put it.
                    try {
                        editText?.setSelection(selected)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    clearButton?.visibility = View.VISIBLE
                } else {
                    clearButton?.visibility = View.GONE
                }
                var s = editable.toString()
                // Spaces are stripped so the length and pattern checks see only digits.
                s = s.replace(" ".toRegex(), "")
                apiPostCaptcha(s)
                checkState()
            }
        })
    }

    private fun apiPostCaptcha(phone: String?) {
        if (phone == null) return
        // Only a full 11-digit number can enable tipText. Any other length disables it at the end
        // of this method.
        if (phone.length == 11) {
            // If tipText's current text contains an S, tipText stays disabled even for a valid
            // number.
            if (binding?.tipText?.text?.contains("S") == true) {
                binding?.tipText?.isEnabled = false
                return
            }

            // An invalid 11-digit number, such as one not starting with 1, shows a toast. This can
            // happen on every edit while the length stays at 11.
            if (!verifyPhoneNumber(phone)) {
                ToastUtils.show("手机号错误")
                binding?.tipText?.isEnabled = false
                return
            } else {
                binding?.tipText?.isEnabled = true
            }
            return
        }
        binding?.tipText?.isEnabled = false
    }

    /**
     * 检查字数
     */
    private fun checkState() {
        val input = binding?.codeInput?.text.toString()
        binding?.submitButton?.apply {
            // The spaced text must be exactly 13 characters, which is 11 digits plus the two
            // inserted spaces, and must pass the pattern after its spaces are removed.
            isEnabled = input.length == 13 && verifyPhoneNumber(input)
        }
    }

    private fun goNext() {
        binding?.tipText?.isEnabled = false
        val phone = binding?.codeInput?.text.toString()
        if (TextUtils.isEmpty(phone)) {
            return
        }
        // The proxy and network checks only show warnings. The captcha request is still sent.
        if (isWifiProxy(context)) {
            ToastUtils.show("您已链接代理，可能造成APP无法使用")
        }
        if (!NetworkUtil.isAvailable(context)) {
            ToastUtils.show("请检查网络是否可用")
        }
        // trim removes only leading and trailing whitespace, so the group spaces inside the number
        // reach the presenter.
        presenter.sendCaptcha(phone.trim(), mAction)
    }

    /**
     * 显示软键盘
     */
    private fun showKeyboard() {
        val mInputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mInputMethodManager.showSoftInput(binding?.codeInput, 0)
    }

    private fun afterPrivacy(block: () -> Unit) {
        // If the box is already checked, the action runs at once. Otherwise, it runs only if the
        // user presses agree in the dialog.
        if (binding?.agreeCheckBox?.isChecked == true) {
            block.invoke()
        } else {
            showGrantRequestDialog(block)
        }
    }

    fun getTitleContent(): String? {
        return titleContent
    }

    // 10 秒后隐藏同意协议提示
    private fun showLoginAgreeTip() {
        binding?.contentFrame?.visibility = View.VISIBLE
        // Counts down 10 seconds in 1-second ticks. Only onFinish acts, hiding the agreement tip.
        CaptchaCountDownTimer(null, 10000L, 1000L, object : CaptchaCountDownTimer.Listener {
            override fun onTick2(millisUntilFinished: Long) {}

            override fun onFinish() {
                binding?.contentFrame?.visibility = View.GONE
            }
        }).start()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.loadingView?.visibility = View.VISIBLE
            // Only the show branch calls show() on the loading view. Hiding just sets the view to
            // GONE.
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    /**
     * 验证手机号
     *
     * @param phoneNumber 手机号
     * @return 结果
     */
    private fun verifyPhoneNumber(phoneNumber: String): Boolean {
        // The pattern needs exactly 11 digits with a leading 1, and it is tested after all spaces
        // are removed.
        val pattern = Pattern.compile("^1\\d{10}$")
        val flgResult = pattern.matcher(phoneNumber.replace(" ", "")).matches()
        // An empty input returns false, which the pattern would also reject.
        return if (TextUtils.isEmpty(phoneNumber)) {
            false
        } else flgResult
    }

    /**
     * 展示是否同意隐私授予弹窗
     */
    private fun showGrantRequestDialog(block: () -> Unit) {
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_grant_request, null)
        val privacyContentView = dialogView.findViewById<UiKitHrefTextView>(R.id.terms_text)
        // Uses three slots when initData added the third link, otherwise two, so the slot count
        // always matches the size of appTerms.
        privacyContentView?.setTemplate(if (appTerms.size > 2) "请阅读并同意{}、{}和{}" else "请阅读并同意{}和{}", *appTerms.toTypedArray())

        val agreeButton = dialogView.findViewById<Button>(R.id.agree_button)
        val disagreeButton = dialogView.findViewById<TextView>(R.id.cancel_button)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.show()

        // With a transparent background, only the inflated layout is visible. The window is then
        // fixed at 288 dp wide, wraps its content in height, and is centered.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = dialog.window?.attributes
        windowParams?.width = DisplayUtil.dp2px(288)
        windowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.window?.attributes = windowParams
        dialog.window?.setGravity(Gravity.CENTER)

        agreeButton.setOnClickListener {
            // Checking the box first fires its change listener, which starts SDK initialization
            // and hides the tip, before the deferred action runs.
            binding?.agreeCheckBox?.isChecked = true
            block.invoke()
            dialog.dismiss()
        }

        disagreeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Opening a link closes the dialog without running the deferred action, so the user must
        // submit again.
        privacyContentView?.setOnHrefClickListener {
            val router = Router.build("/webview")
            router.withParam("url", it.link)
            router.go()
            hideKeyboard()
            dialog.dismiss()
        }
    }

    fun showSoftInputFromWindow(text: EditText?) {
        text?.isFocusable = true
        text?.isFocusableInTouchMode = true
        text?.requestFocus()
        // Asks the activity window to keep the soft keyboard visible while the input has focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.phoneInput?.windowToken, 0)
    }

    fun clearData() {
        hideKeyboard()
        binding?.phoneInput?.text?.clear()
    }

    fun setTitleContent(content: String?) {
        titleContent = content
    }

    fun isWifiProxy(context: Context?): Boolean {
        // Reads the JVM's HTTP proxy system properties. The context argument is not used.
        val proxyAddress: String? = System.getProperty("http.proxyHost")
        val proxyPort: String? = System.getProperty("http.proxyPort")
        val port = Integer.parseInt(proxyPort ?: "-1")
        // Returns true only when a proxy host is set and a port is present. A missing port becomes
        // -1, which counts as no proxy.
        return !TextUtils.isEmpty(proxyAddress) && port != -1
    }

    private fun setListener(listener: VerifyListener) {
        presenter.listener = listener
    }

    override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) {
        // The captcha page is pushed only in the foreground.
        if (AppGlobals.isForeground()) {
            NavigatorHolder.navigateTo(
                TouristVerifyCaptchaFragment.newInstance(
                    presenter.listener,
                    phoneNumber,
                    action,
                    ""
                )
            )
        }
    }

    override fun goBind(loginBean: LoginBean) {
        LoginFeature.i(TAG, "goBind")
        // A WeChat login without a bound phone goes on to bind one here.
        if (AppGlobals.isForeground()) {
            // Opens the phone screen in bind mode with the WeChat auth id, nickname and avatar,
            // using empty strings for missing values.
            NavigatorHolder.navigateTo(
                PhoneLoginFragment.newInstance(
                    listener,
                    false,
                    LoginAction.AUTH_BIND,
                    loginBean.auth_id ?: "",
                    loginBean.nickname ?: "",
                    loginBean.avatar ?: ""
                )
            )
        }
    }

    override fun showWechatLoginDialog(memberId: String) {
        val dialog = WechatLoginDialog()
        dialog.setDesc(memberId)
        // The tracking event is recorded on every dialog click, even when consent is still pending
        // or is declined.
        dialog.bindListener {
            afterPrivacy {
                WeChatLoginManager.doLogin(listener)
                // Loading is shown after the login call starts. The shared listener clears it in
                // onVerified or onFallback.
                setLoading(true)
            }
            LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
        }
        NavigatorHolder.showDialog(dialog)
    }

    override fun startRegister(register: LoginBean) {
        LoginFeature.i(TAG, "startRegister")
        if (AppGlobals.isForeground()) {
            NavigatorHolder.navigateTo(
                RegisterFragment.newInstance(
                    register.auth_id ?: "",
                    register.nickname,
                    register.avatar
                ),
                true
            )
        }
    }
}
