/*
 * Hosts the login entry screen: it gates each login path behind a privacy-consent checkbox or
 * dialog, then starts WeChat, one-click (JVerify) or phone-code login and routes the outcome to
 * binding, registration or the next screen. Most login handlers go through afterPrivacy, which
 * runs the action at once when the checkbox is ticked and otherwise asks through a grant dialog
 * first. Ticking the box also triggers SDK start and onPrivacyAgreed, which does its
 * initialisation at most once per instance. One-click login is shown when JVerifyManager holds a
 * result, found either in initView or through a sticky event bus message, and setupJverifyUi then
 * shows the security number and adds the vendor's term to the agreement text. Results from the
 * WeChat and phone flows come back through the shared listener, while the presenters call the View
 * methods such as loginResult, goBind and startRegister.
 */
package cn.com.elradex.login.api.mvp.view

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.login3.LoginPresenter
import app.privacy.PrivacyManager
import app.refresh.RefreshManager
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.PackageUtils
import app.util7.AppUtils
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2Binding
import cn.com.elradex.login.captcha.mvp.view.PhoneLoginFragment
import cn.com.elradex.login.jverify.JVerifyContract
import cn.com.elradex.login.jverify.JVerifyFragment
import cn.com.elradex.login.jverify.JVerifyPresenter
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.privacy.PrivacyGrantRequestDialog
import com.elradex.login.common.view.PrivacyHintDialog
import com.elradex.login.common.view.WechatLoginDialog
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView.Href
import com.daltavia.feature.login.register.ui.RegisterFragmentV2
import login.callback.LoginCallback
import login.callback.LoginFeature
import login.jverify.config.JVerifyConfigs
import login.jverify.event.JVerifyResultEvent
import login.jverify.manager.JVerifyManager
import login.model.LoginAction
import login.model.LoginChannel
import login.remote.LogoutHelper
import login.track.LoginSession
import login.track.LoginTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import privacy.protocol.PrivacyProtocolManager
import wechat.login.WeChatLoginManager

class LoginGuideFragmentV2 : BaseFragment(), login.listener.LoginCallback, JVerifyContract.View2 {

    companion object {

        /**
         * 创建登录引导页
         */
        @JvmStatic
        fun newInstance(isAudit: Boolean, logoutDays: Int): LoginGuideFragmentV2 {
            val fragment = LoginGuideFragmentV2()
            // Both keys are read back in initView; the fragment relies on this bundle for its
            // audit state and logout day count.
            fragment.arguments = Bundle().apply {
                putBoolean("isAudits", isAudit)
                putInt("logoutDays", logoutDays)
            }
            return fragment
        }
    }

    /**
     * Log tag
     */
    private val TAG = LoginGuideFragmentV2::class.java.simpleName

    /**
     * [LoginFragmentGuideV2Binding]
     */
    var binding: LoginFragmentGuideV2Binding? = null

    /**
     * 是否审核
     */
    private var isAudits: Boolean = false

    /**
     * 注销天数
     */
    private var logoutDays = 0

    /**
     * 登录展示的模块化配置
     */
    private var v3Module: AppConfiguration? = null

    /**
     * 标记是否已经调用过隐私协议同意后的初始化操作
     */
    private var isOnPrivacyAgreedInitialized = false

    /**
     * 隐私提示对话框
     */
    private var mPrivacyDialog: PrivacyHintDialog? = null

    /**
     * 标记隐私对话框是否正在显示
     */
    var isShowingPrivacyDialog = false

    /**
     * 处理登录逻辑的 [LoginPresenter]
     */
    var presenter = LoginPresenter(this, LogoutHelper())

    /**
     * JVerify 登录相关的 [JVerifyPresenter]
     */
    var jVerifyPresenter = JVerifyPresenter(this)

    /**
     * 标记隐私授权请求对话框是否正在显示
     */
    private var isShowingGrantRequestDialog = false

    /**
     * 隐私协议条目列表
     */
    private val appTerms = linkedSetOf(
        Href("《用户服务协议》", ConfigManager.constantConfig.privacyConstant.serviceAgreement),
        Href("《用户隐私政策》", ConfigManager.constantConfig.privacyConstant.privacyAgreement)
    )

    /**
     * 登录回调监听器
     */
    private val listener = object : LoginCallback {

        // Called when verification cannot finish here; it hides the loading view and, only while
        // the app is in the foreground, opens phone-code login, passing this same listener on so
        // its result comes back here. A null invitation code is passed as an empty string.
        override fun onFallback(isOther: Boolean, action: LoginAction, invitationCode: String?) {
            LoginFeature.i(TAG, "onFallback :: isOther = $isOther")
            binding?.loadingView?.hide()
            val isForeground = AppGlobals.isForeground()
            if (isForeground) {
                // 非极光登录（手机号登录）
                val fragment: PhoneLoginFragment = PhoneLoginFragment
                    .newInstance(this, isOther, action, invitationCode ?: "")
                NavigatorHolder.navigateTo(fragment)
            }
        }

        // Receives the outcome of the WeChat and phone flows, and of JVerify through loginResult,
        // which forwards with LoginChannel.JVERIFY.
        override fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: LoginChannel, action: LoginAction) {
            LoginFeature.i(
                TAG,
                "onVerified :: success = $success,code=$code, data = $data, type = $type"
            )
            // processVerifyResult and the loading-view hide are posted together, so the loading
            // view stays up until the presenter has handled the result.
            Threads.runOnMainDelayed {
                presenter.processVerifyResult(success, code, data, type)
                binding?.loadingView?.hide()
            }
        }
    }

    /**
     * Enter slides in from one full fragment width to the right (fromX 1f relative to self) to its
     * place at 0; exit only fades from opaque to transparent. transit and nextAnim are ignored.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val trans = if (enter) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        } else {
            AlphaAnimation(1f, 0f)
        }
        // Both the enter animation and the fade get the same duration.
        trans.duration = 300
        return trans
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "login_guide_page")
        setImmersive(true)
        // Any access token from an earlier attempt is cleared on each creation; setupJverifyUi
        // sets a new one once a JVerify result exists.
        LoginSession.clearAccessToken()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoginFeature.i(TAG, "onCreateView")
        // Paired with the unregister in onDestroyView, so this runs for every new view; because
        // onJverifyAvailable is sticky, an event posted earlier is delivered right after
        // registering.
        EventBusProxy.register(this)

        // The binding survives onDestroyView and is only released in onDestroy, so a view
        // recreated from the back stack returns the same root and initView does not run again.
        if (binding == null) {
            binding = LoginFragmentGuideV2Binding.inflate(inflater, container, false)
            // The module config later decides whether the license term is shown; a null config
            // counts as not shown.
            v3Module = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoginFeature.i(TAG, "onDestroyView()")
        EventBusProxy.unregister(this)
    }

    private fun initView() {

        isAudits = this.arguments?.getBoolean("isAudits") ?: false
        // Bundle getters return false and 0 for missing keys, so 30 applies only when the fragment
        // has no arguments at all; newInstance always sets both keys.
        logoutDays = this.arguments?.getInt("logoutDays") ?: 30

        // An audited account gets the cancel-review dialog with its logout day count as soon as
        // the view is built.
        if (isAudits) {
            presenter.showCancelReviewDialog(logoutDays)
        }

        // Only checking acts; unchecking does nothing. This also fires when the grant dialog ticks
        // the box, so SDK start and onPrivacyAgreed run before that dialog's callback.
        binding?.agreeCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PrivacyManager.startSdkInit()
                onPrivacyAgreed()
                LoginTracker.trackLoginRegisterClick("login_page", "check_privacy_agreemt")
            }
        }

        // 是否显示授权协议 Term 条目
        val showAuth = v3Module?.is_show_account_agreement ?: false
        // The count of {} placeholders must match the size of appTerms: three when the license
        // term is added here, two otherwise.
        if (showAuth) {
            appTerms.add(Href("《授权协议》", ConfigManager.constantConfig.privacyConstant.licenseAgreement))
            binding?.agreementText?.setTemplate("我已同意{}、{}和{}", *appTerms.toTypedArray())
        } else {
            binding?.agreementText?.setTemplate("我已同意{}和{}", *appTerms.toTypedArray())
        }
        binding?.descriptionText?.setOnClickListener {
            gotoTouristMode()
        }
        // Each term opens in the web view route with its link as the url parameter.
        binding?.agreementText?.setOnHrefClickListener { term ->
            Router.buildRoute("/webview")
                .addParameter("url", term.link)
                .build()
        }
        binding?.agreeCheckBox?.visibility = View.VISIBLE

        // WeChat login waits for consent, but the click is tracked at once, even if consent is
        // then declined.
        binding?.stateLayout?.setOnClickListener {
            afterPrivacy {
                goWechatAuth()
            }
            LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
        }

        // Phone login opens without the privacy gate, as a plain LOGIN with an empty invitation
        // code.
        binding?.agreeButton?.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("login_page", "select_phone_login")
            NavigatorHolder.navigateTo(
                PhoneLoginFragment.newInstance(listener, false, LoginAction.LOGIN, "")
            )
        }

        // Same navigation as agreeButton, wired through setOnNoDoubleClickListener instead of a
        // plain click listener.
        binding?.titleText?.setOnNoDoubleClickListener {
            LoginTracker.trackLoginRegisterClick("login_page", "other_phone_number")
            NavigatorHolder.navigateTo(
                PhoneLoginFragment.newInstance(listener, false, LoginAction.LOGIN, "")
            )

        }

        binding?.closeImage?.setOnClickListener {
            Router.navigate2("/dev/config")
        }
        // One-click login before a pre-login result: a failed login falls back to the phone login (jVerifyLoginFail)
        binding?.loginButton?.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("login_page", "quick_login")
            afterPrivacy {
                binding?.loadingView?.show()
                jVerifyPresenter.login(LoginAction.LOGIN, "")
            }
        }
        // When a JVerify result already exists the UI is set up now; otherwise onJverifyAvailable
        // does it when the event arrives.
        if (JVerifyConfigs.isLoginAvailable()) {
            setupJverifyUi()
        }
    }

    /**
     * Sticky and on the main thread, so it also runs for a result posted before this fragment
     * registered; it can run in addition to the call from initView, which only repeats the same
     * visibility, text and listener assignments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJverifyAvailable(event: JVerifyResultEvent) {
        LoginFeature.i(TAG, "notifyJVerify")
        setupJverifyUi()
    }

    /**
     * Logs a warning and changes nothing while JVerifyManager.lastResult is null.
     */
    private fun setupJverifyUi() {
        val result = JVerifyManager.lastResult
        if (result != null) {
            // The security number is Base64-encoded without line breaks and stored as the session
            // access token; any exception during encoding leaves the token null.
            LoginSession.accessToken = try {
                Base64.encodeToString(result.securityNum?.toByteArray(), Base64.NO_WRAP)
            } catch (e: Throwable) {
                null
            }
            LoginFeature.i(TAG,"setupJverifyUi :: result = $result，base64JverifyNum= ${LoginSession.accessToken}")
            // The one-click group is shown, the phone-login button hidden, and the guide group
            // shown only when the checked package is installed.
            Threads.runOnMainDelayed {
                binding?.contentGroup?.visibility = View.VISIBLE
                binding?.agreeButton?.visibility = View.GONE
                binding?.guideGroup?.visibility =
                    if (PackageUtils.isAppInstalled2(requireContext(), "com.tencent.mm")) View.VISIBLE else View.GONE
                binding?.phoneLoginText?.text = result.securityNum
                // A vendor without term name or URL still adds an entry, with empty brackets and
                // an empty link.
                val term = Href("《${result.vendor?.termName ?: ""}》", result.vendor?.url ?: "")
                // A copy is extended so appTerms keeps its two or three entries; with the license
                // term the copy holds four for the four-placeholder template, otherwise three for
                // the three-placeholder one.
                val populated = LinkedHashSet(appTerms).apply { add(term) }

                val showAuth = v3Module?.is_show_account_agreement ?: false
                if (showAuth) {
                    binding?.agreementText?.setTemplate("我已同意{}、{}、{}和{}", *populated.toTypedArray())
                } else {
                    binding?.agreementText?.setTemplate("我已同意{}、{}和{}", *populated.toTypedArray())
                }
                // Replaces the initView handler so the grant dialog, if shown, also lists the
                // vendor term.
                binding?.loginButton?.setOnClickListener {
                    LoginTracker.trackLoginRegisterClick("login_page", "quick_login")

                    afterPrivacy(populated) {
                        binding?.loadingView?.show()
                        jVerifyPresenter.login(LoginAction.LOGIN, "")
                    }
                }
            }
        } else {
            LoginFeature.w(TAG, "setupJverifyUi :: not available yet!")
        }
    }

    /**
     * 隐私协议同意后，执行初始化操作，如初始化 OAID、JVerify SDK
     */
    private fun onPrivacyAgreed() {
        // The flag limits the work to once per fragment instance, although the checkbox, the
        // privacy dialog and onResume can all call this.
        if (isOnPrivacyAgreedInitialized) {
            return
        }
        isOnPrivacyAgreedInitialized = true
        binding?.guideGroup?.visibility =
            if (PackageUtils.isAppInstalled2(requireContext(), "com.tencent.mm")) View.VISIBLE else View.GONE
        // OAID and JVerify initialisation are skipped when a user is already logged in or when the
        // fragment has no context.
        if (!AuthSession.isLoggedIn()) {
            context?.let {
                // 初始化OAID
                try {
                    // OAID failures are swallowed so JVerify initialisation still runs.
                    DeviceUtil.initOaid(it)
                } catch (tx: Throwable) {
                    // ignore
                }

                JVerifyConfigs.init(
                    it, PrivacyProtocolManager.config.jVerifyConfig
                )
            }
        }
    }


    /**
     * Ignored while the app is in the background. With JVerify login available, binding goes
     * through one-click verification and records 'wechat' as the current login type; otherwise it
     * uses the phone-code screen with AUTH_BIND. Missing auth id, nickname or avatar become empty
     * strings.
     */
    override fun goBind(data: LoginBean) {
        if (AppGlobals.isForeground()) {
            if (JVerifyConfigs.isLoginAvailable()) {
                LoginFeature.i(TAG, "goBind :: jverify")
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
                        listener, false, LoginAction.AUTH_BIND, data.auth_id
                            ?: "", data.nickname ?: "", data.avatar ?: ""
                    )
                )
            }
        }
    }

    /**
     * Opens registration only while in the foreground; a null auth id is passed as an empty
     * string.
     */
    override fun startRegister(register: LoginBean) {
        LoginFeature.i(TAG, "startRegister")
        if (AppGlobals.isForeground()) {
            NavigatorHolder.navigateTo(
                RegisterFragmentV2.newInstance(
                    register.auth_id ?: "", register.nickname, register.avatar
                ), true
            )
        }
    }

    /**
     * Funnels JVerify results into the shared listener, which defers processVerifyResult to the
     * main thread.
     */
    override fun loginResult(success: Boolean, code: Int?, data: LoginBean?) {
        binding?.loadingView?.hide()
        listener.onVerified(success, code, data, LoginChannel.JVERIFY)
    }

    /**
     * A failed one-click login falls back to phone-code login with isOther false.
     */
    override fun jVerifyLoginFail() {
        binding?.loadingView?.hide()
        listener.onFallback(false)
    }

    /**
     * The dialog's button runs the same privacy-gated WeChat login and tracking as the stateLayout
     * click.
     */
    override fun showWechatLoginDialog(desc: String) {
        WechatLoginDialog().apply {
            setDesc(desc)
            bindListener {
                afterPrivacy {
                    goWechatAuth()
                }
                LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
            }
        }.apply {
            NavigatorHolder.showDialog(this)
        }
    }

    /**
     * This overload only hides the loading view; result and message are not used.
     */
    fun loginResult(result: Boolean, msg: String?) {
        binding?.loadingView?.hide()
    }

    fun refreshPhoneNumberView(s: String, isPrivacyAgreed: Boolean) {
    }

    fun refreshLoginView(s: String, authLabel: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)

        val privacy = PrivacyManager
        // On first launch the privacy hint dialog is shown and initialisation waits for its agree
        // button; on later resumes onPrivacyAgreed runs directly once the permission dialog has
        // been shown, and its once-only flag stops repeat work.
        if (!privacy.isPrivacyDialogShown()) {
            showPrivacyDialog {
                onPrivacyAgreed()
            }
        } else {
            if (privacy.isPermissionDialogShown()) {
                onPrivacyAgreed()
            }
        }
    }

    /**
     * Example: with the box unticked, tapping one-click login shows the grant dialog; confirming
     * ticks the box, which starts SDK init, and then the callback shows the loading view and calls
     * jVerifyPresenter.login.
     */
    private fun afterPrivacy(termLinks: LinkedHashSet<Href> = appTerms, callback: () -> Unit) {
        if (binding?.agreeCheckBox?.isChecked == true) {
            callback()
        } else {
            showPrivacyGrantRequestDialog(termLinks, callback)
        }
    }

    private fun showPrivacyDialog(callback: (() -> Unit)? = null) {
        // Stops repeated onResume calls from stacking dialogs while one is open.
        if (isShowingPrivacyDialog) return
        isShowingPrivacyDialog = true
        // The dialog and its callback are built once and reused, so a callback passed on a later
        // call is ignored.
        if (mPrivacyDialog == null) {
            mPrivacyDialog = PrivacyHintDialog()
            mPrivacyDialog?.apply {
                setCallback(object : PrivacyHintDialog.PrivacyCallback {
                    // Refusing still marks the dialog as shown, so it is not offered again on
                    // resume, and sends the user to tourist mode.
                    override fun onRefuse() {
                        isShowingPrivacyDialog = false
                        PrivacyManager.markPrivacyDialogShown(true)

                        gotoTouristMode()
                    }

                    override fun onAgree() {
                        callback?.invoke()
                        isShowingPrivacyDialog = false
                        PrivacyManager.markPrivacyDialogShown(true)
                    }
                })
            }
        }
        mPrivacyDialog?.let {
            NavigatorHolder.getNavigator(requireContext()).showDialog(it, childFragmentManager)
        }
    }

    private fun showPrivacyGrantRequestDialog(
        termLinks: LinkedHashSet<Href> = appTerms,
        callback: () -> Unit
    ) {
        // One grant dialog at a time; the flag is cleared when the dialog reports a result,
        // confirmed or not.
        if (isShowingGrantRequestDialog) return
        isShowingGrantRequestDialog = true
        NavigatorHolder.getNavigator(requireContext()).showDialog(
            PrivacyGrantRequestDialog.newInstance(termLinks, "login_page") { firmed ->
                isShowingGrantRequestDialog = false
                // A declined request leaves the box unticked and drops the callback.
                if (firmed) {
                    binding?.agreeCheckBox?.isChecked = true
                    callback()
                }
            }, childFragmentManager
        )
    }

    /**
     * The loading view shown here is hidden when the listener gets onVerified or onFallback.
     */
    internal fun goWechatAuth() {
        StorageManager.defaultStorage.putString("loging_type_current", "wechat")

        WeChatLoginManager.doLogin(listener)
        binding?.loadingView?.show()
    }

    /**
     * Refresh settings are applied only in the main process, but navigation happens in every
     * process, clearing the back stack and flagging the entry as coming from login.
     */
    internal fun gotoTouristMode() {
        if (AppUtils.isMainProcess(this.context)) {
            RefreshManager.configure(this.context) {
                loadingSvgResource = "uikit_loading_res.svga"
                enableConfigUi = false
            }
        }

        Router.navigateWithParams(
            "/tourist/home", "clear_stack" to true, "from_login" to true
        )
    }

    fun goBindPhone() {
        Router.navigate2("login/captcha")
    }
}
