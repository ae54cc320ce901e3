/*
 * Drives the phone-number step of login or, for AUTH_BIND, of phone binding: the user types a
 * number into a self-formatting field, agrees to the listed terms, and the trimmed text goes to
 * CaptchaPresenter.sendCaptcha. The presenter reports back through the CaptchaView methods.
 * sendCaptchaFinish then opens VerifyCaptchaFragment with the same action, auth id, nickname and
 * avatar. Both the submit button and the logo tap go through afterPrivacy, which runs the action
 * at once or only after the grant dialog checks the agree box. The LoginCallback given to
 * newInstance lives on the presenter and also receives the WeChatLoginManager results.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import login.callback.LoginCallback
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaBinding
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.privacy.PrivacyGrantRequestDialog
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView.Href
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.constants.ModeConstants
import java.util.regex.Pattern
import login.model.LoginAction
import login.model.LoginChannel
import app.login4.CaptchaPresenter
import cn.com.elradex.login.captcha.R
import login.view.CaptchaView
import app.dranolor.dialog.NavigatorHolder
import app.common2.NetworkUtil
import app.privacy.PrivacyManager
import captcha.CaptchaRepositoryImpl
import app.spine.StatusBarUtils
import app.storage2.StorageManager
import app.task3.Threads
import login.track.LoginTracker
import app.common.util.isNullish
import wechat.login.WeChatLoginManager

class PhoneLoginFragment : BaseFragment(), CaptchaView {
    private val TAG = PhoneLoginFragment::class.java.simpleName
    /**
     * Page name set in initData according to the action, so the binding flow and the login flow
     * keep distinct names.
     */
    private var PAGE_TiTE = "page_phone_number_input"

    private var binding: LoginFragmentCaptchaBinding? = null
    private var mAction: LoginAction = LoginAction.LOGIN
    private var mAuthId: String = ""
    private var mWxNickname: String? = null
    private var mWxAvatar: String? = null
    /**
     * Guards showGrantRequestDialog so repeated taps open at most one dialog; it is cleared in the
     * dialog's callback whether or not the user agreed.
     */
    private var isShowingGrantRequestDialog = false

    /**
     * Its listener is set by newInstance and receives results from both the captcha flow and
     * goWechatAuth.
     */
    internal var presenter = CaptchaPresenter(this, CaptchaRepositoryImpl())

    //用户服务协议与隐私政策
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
     * Read once in onCreate; initData checks only its is_show_account_agreement flag, and a null
     * configuration counts as false.
     */
    private var v3Module: AppConfiguration? = null

    /**
     * Reads the arguments written by newInstance; an absent nickname or avatar becomes an empty
     * string, so these fields are not null after this point.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        NetPageUtil.observePage(this, "phone_login_page")
        setImmersive(true)
        mAction = LoginAction.of(arguments?.getString(PARAM_ACTION))
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR) ?: ""

        v3Module = ConfigManager.moduleConfigHolder.get()
    }

    /**
     * Shows the soft keyboard for etCaptcha each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        showKeyboard()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept and reused, so initView, initListener and initData run once per
        // fragment instance, not once per created view, and listeners are never attached twice.
        if (binding == null) {
            binding = LoginFragmentCaptchaBinding.inflate(inflater, container, false)
            initView()
            initListener()
            initData()
        }
        return binding?.root
    }

    private fun initData() {
        // AUTH_BIND hides the captcha group and the agreement row; every other action shows both
        // and builds the terms text.
        when (mAction) {
            LoginAction.AUTH_BIND -> {
                PAGE_TiTE = "page_binding_phone_number_input"
                binding?.apply {
                    tvAgreement?.text = "绑定手机号码"
                    tvHint?.text = resources.getString(R.string.login_bind_phone_hint)
                    groupCaptcha?.visibility = View.GONE
                    llAgreement?.visibility = View.GONE
                }
            }

            else -> {
                PAGE_TiTE = "page_phone_number_input"
                binding?.apply {
                    tvAgreement?.text = "手机号登录"
                    tvHint?.text = resources.getString(R.string.login_phone_hint)
                    groupCaptcha?.visibility = View.VISIBLE
                    llAgreement?.visibility = View.VISIBLE
                    // The third term is added to appTerms itself, so the grant dialog later
                    // receives all three; the template needs one {} per Href, giving three
                    // placeholders here and two in the else branch.
                    if (v3Module?.is_show_account_agreement == true) {
                        appTerms.add(
                            Href(
                                "《授权协议》",
                                ConfigManager.constantConfig.privacyConstant.licenseAgreement
                            )
                        )
                        // linkedSetOf keeps insertion order, so the placeholders fill with the
                        // serviceAgreement, privacyAgreement and then licenseAgreement links.
                        appTerms.toTypedArray().let {
                            tvPrivacy?.setTemplate("我已同意{}、{}和{}", *it)
                        }
                    } else {
                        appTerms.toTypedArray().let {
                            tvPrivacy?.setTemplate("我已同意{}和{}", *it)
                        }
                    }
                    tvPrivacy?.setOnHrefClickListener(WebLinkClickListener())
                }
            }
        }
    }

    private fun initListener() {
        // The clear icon empties etCaptcha; formatPhoneInput shows or hides this icon.
        binding?.ivCaptcha?.setOnClickListener {
            binding?.etCaptcha?.setText("")
        }

        // goNext runs only once the agree box is checked, either already or through the grant
        // dialog.
        binding?.btnSubmit?.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("input_phone_number", "next_step")
            afterPrivacy { goNext() }
        }

        binding?.stateTvSend?.setOnClickListener {
        }

        binding?.ivClear?.setOnClickListener {
            binding?.etPhone?.setText("")
        }

        binding?.btnBack?.setOnClickListener {
            hideKeyboard()
            NavigatorHolder.popBack()
        }

        // Also fires when showGrantRequestDialog checks the box from code, so agreeing in the
        // dialog starts PrivacyManager's SDK initialization as well; unchecking does nothing.
        binding?.cbAgree?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                PrivacyManager.startSdkInit()
                LoginTracker.trackLoginRegisterClick(
                    "input_phone_number",
                    "check_privacy_agreemt"
                )
            }
        }
        // Starts goWechatAuth behind the same privacy check as submission.
        binding?.ivLogo?.setOnClickListener { slink ->
            LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
            afterPrivacy {
                goWechatAuth()
            }
        }
    }

    private fun initView() {
        // Focuses etCaptcha and keeps the soft keyboard visible; formatPhoneInput then makes that
        // same field insert separating spaces.
        showSoftInputFromWindow(binding?.etCaptcha)
        formatPhoneInput(binding?.etCaptcha, binding?.ivCaptcha)
        context?.let { ctx ->
            val layoutParams =
                binding?.rlCaptchaInput?.layoutParams as? ViewGroup.MarginLayoutParams
            // Pushes the input row below the status bar because the fragment is immersive; the
            // params are written back only when they are margin params.
            layoutParams?.setMargins(0, StatusBarUtils.getStatusBarHeight(ctx), 0, 0)
            if (layoutParams != null) {
                binding?.rlCaptchaInput?.layoutParams = layoutParams
            }
        }

        // Changes to etPhone only re-evaluate the submit button; checkState itself reads
        // etCaptcha.
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (p0 == null) return
                checkState()
            }
        })

    }

    /**
     * Stores the callback on the presenter rather than in the arguments bundle.
     */
    private fun setListener(listener: LoginCallback) {
        presenter.listener = listener
    }

    private fun showKeyboard() {
        val service = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
        val imm = service as InputMethodManager
        imm.showSoftInput(binding?.etCaptcha, 0)
    }

    private fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.etPhone?.windowToken, 0)
    }


    /**
     * Enables submit only for exactly 13 characters whose space-free form passes
     * verifyPhoneNumber, meaning 11 digits plus two spaces; the same 11 digits without spaces have
     * length 11 and keep it disabled.
     */
    internal fun checkState() =
        with(binding?.etCaptcha?.text.toString()) {
            binding?.btnSubmit?.isEnabled = length == 13 && verifyPhoneNumber(this)
        }


    /**
     * Records "wechat" as the current login type, shows loading, and forwards both
     * WeChatLoginManager callbacks to presenter.listener.
     */
    internal fun goWechatAuth() {
        StorageManager.defaultStorage.putString("loging_type_current", "wechat")
        setLoading(loading = true)
        WeChatLoginManager.doLogin(object : LoginCallback {
            override fun onFallback(verified: Boolean, action: LoginAction, value: String?) {
                // Posted to the main thread because the loading view is touched; a null listener
                // makes the forwarding a no-op.
                Threads.runOnMainDelayed {
                    setLoading(loading = false)
                    presenter.listener?.onFallback(verified, action, value)
                }
            }

            override fun onVerified(
                success: Boolean,
                code: Int?,
                data: LoginBean?,
                type: LoginChannel,
                action: LoginAction
            ) {
                Threads.runOnMainDelayed {
                    setLoading(loading = false)
                    presenter.listener
                        ?.onVerified(success, code, data, type, action)
                }
            }
        })
    }

    /**
     * 校验手机号格式是否正确
     */
    private fun verifyPhoneNumber(phone: String): Boolean {
        // Spaces are stripped first so formatted input matches; the pattern needs a leading 1 and
        // exactly ten more digits, e.g. "13800138000" passes while "23800138000" fails.
        val matcher = Pattern
            .compile("^1\\d{10}$")
            .matcher(phone.replace(" ", ""))

        // Empty input returns false without running the matcher.
        return if (TextUtils.isEmpty(phone)) false else matcher.matches()
    }

    /**
     * 判断是否使用代理上网
     */
    fun isWifiProxy(context: Context?): Boolean {
        // Reads the JVM proxy system properties; an unset port becomes -1, so the result is true
        // only with a non-empty host and a port other than -1.
        val proxyAddress = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        val port = (proxyPort ?: "-1").toInt()
        return !TextUtils.isEmpty(proxyAddress) && port != -1
    }

    internal fun goNext() {
        // The send button is disabled first, before the empty-input check.
        binding?.stateTvSend?.isEnabled = false

        val phoneNumber = binding?.etCaptcha?.getText().toString()
        if (TextUtils.isEmpty(phoneNumber)) {
            return
        }

        // The proxy and connectivity checks only warn with a toast; the captcha request is still
        // sent.
        if (isWifiProxy(context)) {
            ToastUtils.showToast("您已链接代理，可能造成APP无法使用")
        }

        if (!NetworkUtil.isNetworkConnected2(context)) {
            ToastUtils.showToast("请检查网络是否可用")
        }

        // 去掉首尾的空白字符
        val value = phoneNumber.trim()
        // trim removes only leading and trailing whitespace, so the separator spaces from
        // formatPhoneInput remain in the value passed to sendCaptcha.
        presenter.sendCaptcha(value.toString(), action = mAction)
    }


    /**
     * 判断是否点击过协议
     */
    private fun afterPrivacy(onPrivacyAgreed: () -> Unit) {
        // An unchecked box routes the action through the grant dialog, which runs it only on
        // agreement; a checked box runs it immediately.
        val isPrivacyPassed = binding?.cbAgree?.isChecked == true
        return if (!isPrivacyPassed) {
            showGrantRequestDialog(onPrivacyAgreed)
        } else {
            onPrivacyAgreed.invoke()
        }
    }

    private fun showGrantRequestDialog(onPrivacyAgreed: () -> Unit) {
        // A call while a dialog is open is ignored, and its action is dropped, not queued.
        if (isShowingGrantRequestDialog) return
        isShowingGrantRequestDialog = true
        val dialog = PrivacyGrantRequestDialog
            .newInstance(appTerms, "input_phone_number") { agreed ->
                isShowingGrantRequestDialog = false
                if (!agreed) return@newInstance
                // Checking the box here triggers the cbAgree listener before the deferred action
                // runs.
                binding?.cbAgree?.isChecked = true
                onPrivacyAgreed()
            }
        NavigatorHolder.getNavigator(requireContext()).showDialog(dialog, childFragmentManager)
    }

    /**
     * When the app is not in the foreground, navigation is skipped and the user stays on this
     * screen.
     */
    override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) {
        if (AppGlobals.isForeground()) {
            NavigatorHolder.navigateTo(
                VerifyCaptchaFragment.newInstance(
                    presenter.listener,
                    phoneNumber,
                    action,
                    mAuthId,
                    mWxNickname,
                    mWxAvatar
                )
            )
        }
    }

    /**
     * The send button is enabled only for exactly 11 characters that pass verifyPhoneNumber while
     * its text has no uppercase S; an 11-character number that fails the check also toasts, e.g.
     * "23800138000" toasts and disables, "13800138000" enables.
     */
    internal fun apiPostCaptcha(phoneNumber: String?) {
        // 手机号格式校验
        if (phoneNumber == null) return
        if (!(phoneNumber.length == 11)) {
            binding?.stateTvSend?.isEnabled = false
        } else {
            val sendIsdownCountString =
                binding?.stateTvSend?.text?.contains("S") == true
            if (sendIsdownCountString) {
                binding?.stateTvSend?.isEnabled = false
            } else if (!verifyPhoneNumber(phoneNumber)) {
                ToastUtils.showToast("手机号错误")
                binding?.stateTvSend?.isEnabled = false
            } else {
                binding?.stateTvSend?.isEnabled = true
            }
        }
    }

    /**
     * Rebuilds the text with separator spaces and restores the cursor, then on every change
     * updates the clear icon, apiPostCaptcha and checkState.
     */
    private fun formatPhoneInput(text: EditText?, view: ImageView?) {
        text?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                s ?: return

                // 重新拼接输入内容，在分隔位置插入空格
                if (s.isNotEmpty()) {
                    // Keeps every non-space character plus whatever sits at index getMode3 or
                    // getMode8; when the rebuilt length reaches getMode4 or getMode9 and the last
                    // char is not a space, a space goes in before it.
                    val content = StringBuilder()
                    for (i in s.indices) {
                        if (i == ModeConstants.getMode3() || i == ModeConstants.getMode8() || s[i] != ' ') {
                            content.append(s[i])
                            if ((content.length == ModeConstants.getMode4()
                                        || content.length == ModeConstants.getMode9())
                                && content[content.length - 1] != ' '
                            ) {
                                content.insert(content.length - 1, ' ')
                            }
                        }
                    }


                    // Rewrites only when formatting changed something; setText re-enters this
                    // watcher, and that pass rebuilds identical content, which ends the loop.
                    if (content.toString() != s.toString()) {
                        // Cursor goes after the edited character; if a space now sits at start,
                        // typing skips past it (start 5 gives 7) and deleting lands at start;
                        // otherwise deleting one char lands at start and other edits at start+1.
                        var index = start + 1
                        if (content.getOrNull(start) == ' ') {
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
                        text?.setText(content.toString())
                        // setSelection throws when the index is beyond the new length; catching it
                        // lets the text change complete.
                        try {
                            text?.setSelection(index)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    view?.visibility = View.VISIBLE
                } else {
                    view?.visibility = View.GONE
                }
                // Spaces are stripped so apiPostCaptcha applies its 11-character rule to bare
                // digits.
                val phoneInput = s.toString().replace(" ", "")
                apiPostCaptcha(phoneInput)
                checkState()
            }
        })
    }

    /**
     * SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the keyboard open whenever this window gains focus.
     */
    fun showSoftInputFromWindow(text: EditText?) {
        text?.isFocusable = true
        text?.isFocusableInTouchMode = true
        text?.requestFocus()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    /**
     * Showing calls the view's show() after making it visible; hiding only changes visibility.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.loadingView?.apply {
                visibility = View.VISIBLE
                show()
            }
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    /**
     * Clears etPhone only; etCaptcha keeps its text.
     */
    fun clearData() {
        hideKeyboard()
        binding?.etPhone?.text?.clear()
    }

    companion object {
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"

        /**
         * The listener goes straight to the presenter, while the other values go into the
         * arguments read in onCreate; the nickname and avatar are stored only when not nullish.
         */
        fun newInstance(
            verifyListener: LoginCallback,
            isOther: Boolean = false,
            action: LoginAction,
            authId: String,
            wxNickname: String? = null,
            wxAvatar: String? = null
        ): PhoneLoginFragment {
            val fragment = PhoneLoginFragment()
            fragment.setListener(verifyListener)
            val args = Bundle()
            args.putBoolean("other", isOther)
            args.putString(PARAM_ACTION, action.value)
            args.putString(PARAM_AUTH_ID, authId)

            if (!wxNickname.isNullish()) {
                args.putString(PARAM_WX_NICKNAME, wxNickname)
            }
            if (!wxAvatar.isNullish()) {
                args.putString(PARAM_WX_AVATAR, wxAvatar)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
