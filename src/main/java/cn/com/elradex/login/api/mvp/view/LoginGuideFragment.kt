/*
 * Drives the login entry screen, which offers WeChat login, phone-number login, one-tap carrier
 * login and a guest mode. On view creation the binding is inflated once and initView wires every
 * control; later view recreations reuse that binding, so the listeners are not wired again. Each
 * login path is gated by the privacy checkbox through afterPrivacy, and each login result flows
 * back through the shared listener to LoginPresenter. Once a carrier pre-check result exists, a
 * sticky JVerifyResultEvent or initView calls setupJverifyUi, which moves the layout to its
 * one-tap state. SDK setup in onPrivacyAgreed runs once per fragment instance, after consent.
 */
package cn.com.elradex.login.api.mvp.view

import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import cn.com.elradex.login.api.databinding.LoginFragmentGuideBinding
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
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView.Href
import com.daltavia.feature.login.register.ui.RegisterFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.common3.AppGlobals
import app.session.AuthSession
import app.event.bus.EventBusProxy
import app.config6.ConfigManager
import login.listener.LoginCallback as LoginCallbackListener
import login.jverify.event.JVerifyResultEvent
import login.callback.LoginCallback
import login.callback.LoginFeature
import privacy.protocol.PrivacyProtocolManager
import cn.com.elradex.login.api.R
import login.model.LoginAction
import login.model.LoginChannel
import login.remote.LogoutHelper
import app.dranolor.dialog.NavigatorHolder
import app.login3.LoginPresenter
import app.privacy.PrivacyManager
import login.jverify.manager.JVerifyManager
import app.refresh.RefreshManager
import app.router.config.Router
import login.track.LoginSession
import login.track.LoginTracker
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.AppUtils
import app.util7.PackageUtils
import login.jverify.config.JVerifyConfigs
import wechat.login.WeChatLoginManager

import java.util.LinkedHashSet

class LoginGuideFragment : BaseFragment(), LoginCallbackListener, JVerifyContract.View2 {
    // 缓存隐私条款列表
    private val appTerms = linkedSetOf(
        Href("《用户服务协议》", ConfigManager.constantConfig.privacyConstant.serviceAgreement),
        Href("《用户隐私政策》", ConfigManager.constantConfig.privacyConstant.privacyAgreement)
    )

    private val TAG: String = LoginGuideFragment::class.java.simpleName
    /**
     * Cleared only in onDestroy, not onDestroyView, so the inflated view and its listeners outlive
     * view recreation; every use is null-safe for the window after destroy.
     */
    var binding: LoginFragmentGuideBinding? = null
        private set
    private var mStateSet: ConstraintSet? = null
    var presenter = LoginPresenter(this, LogoutHelper())
    var jVerifyPresenter = JVerifyPresenter(this)

    /**
     * Re-entry guard so repeated onResume calls cannot stack a second privacy dialog; the dialog
     * callbacks reset it.
     */
    private var isShowingPrivacyDialog: Boolean = false

    private var logoutDays = 0
    private var mPrivacyDialog: PrivacyHintDialog? = null
    private var isShowingGrantRequestDialog: Boolean = false
    private var isAudits: Boolean = false
    /**
     * Makes onPrivacyAgreed idempotent, because both the checkbox listener and onResume can call
     * it.
     */
    private var isOnPrivacyAgreedInitialized = false
    private var v3Module: AppConfiguration? = null
    /**
     * Single result sink handed to WeChat login, phone login and JVerifyFragment, so every channel
     * ends in presenter.processVerifyResult or a phone-login fallback.
     */
    private val listener = object : LoginCallback {
        override fun onFallback(isOther: Boolean, action: LoginAction, token: String?) {
            LoginFeature.i(TAG, "onFallback :: isOther = $isOther")
            binding?.loadingView?.hide()
            // Navigation is skipped while the app is in the background; the loading view is still
            // hidden.
            if (AppGlobals.isForeground()) {
                NavigatorHolder.navigateTo(PhoneLoginFragment.newInstance(this, isOther, action, token ?: ""))
            }
        }

        override fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: LoginChannel, action: LoginAction) {
            LoginFeature.i(
                TAG, "onVerified :: success = $success, data = $data, type = $type, code= $code"
            )
            // Posting to the main thread makes the UI updates and presenter call safe when the SDK
            // reports on another thread.
            Threads.runOnMainDelayed {
                binding?.loadingView?.hide()
                presenter.processVerifyResult(success, code, data, type)
            }
        }
    }

    fun loginResult(success: Boolean, source: String?) {
        binding?.loadingView?.hide()
    }

    fun refreshLoginView(phoneNumber: String, isReprint: Boolean) {
    }

    fun refreshPhoneNumberView(phoneNumber: String, isReprint: Boolean) {
    }

    /**
     * Runs callback at once when the box is checked; otherwise it runs only if the grant dialog
     * returns true, so a refusal drops the action. A null binding counts as unchecked.
     */
    private fun afterPrivacy(terms: LinkedHashSet<Href> = appTerms, callback: () -> Unit) {
        val isPrivacidChecked = binding?.agreeCheckBox?.isChecked ?: false
        if(!isPrivacidChecked){
            showPrivacyGrantRequestDialog(terms) {
                callback()
            }
        }else{
            callback()
        }
    }

    private fun goWechatAuth() {
        // Records the channel under "loging_type_current" before the SDK call, so storage already
        // holds it when the result arrives.
        StorageManager.defaultStorage.putString("loging_type_current", "wechat")
        WeChatLoginManager.doLogin(listener)
        binding?.loadingView?.show()
    }

    private fun gotoTouristMode() {
        // Loading-view styling is configured only in the main process; routing to the guest home
        // happens in every process.
        if (AppUtils.isMainProcess(context)) {
            RefreshManager.configure(context) {
                loadingSvgResource = "uikit_loading_res.svga"
                enableConfigUi = false
            }
        }
        Router.navigateWithParams(
            "/tourist/home",
            "clear_stack" to true,
            "from_login" to true
        )
    }

    private fun initView() {
        isAudits = arguments?.getBoolean("isAudits", false) ?: false
        // The fallback of 30 applies only when the fragment has no arguments bundle; newInstance
        // always supplies both keys.
        logoutDays = arguments?.getInt("logoutDays") ?: 30

        // 判断是否是审核流程
        if (isAudits) {
            presenter.showCancelReviewDialog(logoutDays)
        }

        // 隐私协议状态监听
        binding?.agreeCheckBox?.apply {
            // Only a check triggers SDK init and consent handling; unchecking has no effect.
            // Setting isChecked from code also fires this listener.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    PrivacyManager.startSdkInit()
                    onPrivacyAgreed()
                    LoginTracker.trackLoginRegisterClick("login_page", "check_privacy_agreemt")
                }
            }
        }

        // 协议模板设置
        if (v3Module?.is_show_account_agreement==true) {
            appTerms.add(Href("《授权协议》", ConfigManager.constantConfig.privacyConstant.licenseAgreement))
            binding?.policyText?.setTemplate("我已同意{}、{}和{}", *appTerms.toTypedArray())
        } else {
            binding?.policyText?.setTemplate("我已同意{}和{}", *appTerms.toTypedArray())
        }

        // 跳过登录按钮
        binding?.apply {
            skipText?.setOnClickListener {
                gotoTouristMode()
            }

            policyText?.setOnHrefClickListener {
                Router.buildRoute("/webview").addParameter("url", it.link).build()
            }
        }

        // The checkbox is shown unconditionally once its listener and the agreement text are
        // configured.
        binding?.agreeCheckBox?.isVisible = true

        // 微信登录
        binding?.closeImage?.setOnClickListener {
            // The WeChat entry needs consent first; the click is tracked even when the user then
            // refuses.
            afterPrivacy {
                goWechatAuth()
            }
            LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
        }

        // 手机号码登录
        binding?.guestLoginButton?.setOnClickListener {
            val name = binding?.guestLoginButton?.text
            // The tracking label comes from the button text: the default label logs
            // select_phone_login, and after setupJverifyUi renames the button to 其他手机号登录 every tap
            // logs other_phone_number.
            val innerLocation = if (name.toString() == "手机号码登录") { "select_phone_login" } else { "other_phone_number" }
            LoginTracker.trackLoginRegisterClick("login_page", innerLocation)

            // Phone login opens without the consent gate; the fallback flag is false and the token
            // is empty.
            NavigatorHolder.navigateTo(
                PhoneLoginFragment.newInstance(
                    listener,
                    false,
                    LoginAction.LOGIN,
                    ""
                )
            )

        }

        //开发者模式
        binding?.backIcon?.setOnClickListener {
            Router.navigate2("/dev/config")
        }
        binding?.logoImage?.setOnClickListener {
            Router.navigate2("/dev/config")
        }

        // Covers a pre-check that finished before this view existed; otherwise the sticky event
        // handler sets up the one-tap UI.
        if (JVerifyConfigs.isLoginAvailable()) {
            setupJverifyUi()
        }
    }

    private fun onPrivacyAgreed() {
        if (isOnPrivacyAgreedInitialized) return
        isOnPrivacyAgreedInitialized = true

        // 微信登录按钮显示控制
        binding?.contentGroup?.isVisible = PackageUtils.isAppInstalled2(requireContext(), "com.tencent.mm")&&isWxEnable()

        // A logged-in session skips OAID and carrier SDK init, but the visibility update above
        // still runs.
        if (AuthSession.isLoggedIn()) return
        val context = context ?: return

        // 初始化 OAID
        try {
            // OAID failures of any kind are swallowed, so a device without support cannot block
            // the screen.
            DeviceUtil.initOaid(context)
        } catch (ignore: Throwable) {
        }

        // 初始化极光认证
        JVerifyConfigs.init(context, PrivacyProtocolManager.config.jVerifyConfig)
    }

    /**
     * 配置 JVerify (一键登录) UI
     */
    private fun setupJverifyUi() {

        // Without a cached pre-check result the one-tap UI is not built; a later
        // JVerifyResultEvent calls this again.
        val result = JVerifyManager.lastResult ?: run {
            LoginFeature.w(TAG, "setupJverifyUi :: not available yet!")
            return
        }
        var base64JverifyNum: String? = null
        try {
            // If securityNum is null, the !! throws inside the try and the token stays null;
            // otherwise the number's bytes are Base64 encoded without line breaks.
            base64JverifyNum =
                Base64.encodeToString(result.securityNum!!.toByteArray(), Base64.NO_WRAP)
        } catch (ig: Throwable) {
        }
        LoginSession.accessToken = base64JverifyNum
        LoginFeature.i(TAG, "setupJverifyUi :: result = $result，base64JverifyNum= ${LoginSession.accessToken}")

        // Applies the MotionLayout jverify_state from the scene loaded in onCreateView; durations
        // of 0 jump straight to that state.
        Threads.runOnMainDelayed {
            // 场景转换
            binding?.rootLayout?.setState(R.id.jverify_state, 0, 0)

            // Recomputed here in case setupJverifyUi runs before onPrivacyAgreed has set the
            // group's visibility.
            binding?.contentGroup?.isVisible = PackageUtils.isAppInstalled2(requireContext(), "com.tencent.mm")&&isWxEnable()
            binding?.guestLoginButton?.background = null
            binding?.guestLoginButton?.text = "其他手机号登录"
            binding?.guestLoginButton?.setTextColor(Color.parseColor("#989898"))
            // 手机号码
            binding?.subtitleText?.text = result.vendor?.brandName
            binding?.titleText?.text = result.securityNum

            // 运营商授权协议
            val authHref = Href("《${result.vendor?.termName ?: ""}》", result.vendor?.url ?: "")

            // 协议模板设置
            val terms = LinkedHashSet(appTerms)
            terms.add(authHref)

            // The copied set holds three or four terms: two app terms plus the carrier term give
            // three placeholders, and the optional licence term makes four.
            if (v3Module?.is_show_account_agreement == true) {
                binding?.policyText?.setTemplate("我已同意{}、{}、{}和{}", *terms.toTypedArray())
            } else {
                binding?.policyText?.setTemplate("我已同意{}、{}和{}", *terms.toTypedArray())
            }


            binding?.loginButton?.setOnClickListener {
                LoginTracker.trackLoginRegisterClick("login_page", "quick_login")
                // The grant dialog lists the carrier term too, because the terms set built above
                // is passed in.
                afterPrivacy(terms){
                    binding?.loadingView?.show()
                    jVerifyPresenter.login(LoginAction.LOGIN, "")
                }
            }
        }
    }

    /**
     * A failed one-tap attempt falls back to phone login through the shared listener.
     */
    override fun jVerifyLoginFail() {
        binding?.loadingView?.hide()
        listener.onFallback(false)
    }

    override fun loginResult(success: Boolean, code: Int?, data: LoginBean?) {
        binding?.loadingView?.hide()
        // One-tap results take the same verification path as WeChat, tagged as the JVERIFY
        // channel.
        listener.onVerified(success, code, data, LoginChannel.JVERIFY)
    }

    /**
     * Binding a WeChat account prefers the one-tap flow when available and falls back to SMS with
     * AUTH_BIND; null profile fields become empty strings; nothing happens in the background.
     */
    override fun goBind(data: LoginBean) {
        if (AppGlobals.isForeground()) {
            val isJverifyAvailable = JVerifyConfigs.isLoginAvailable()
            if (isJverifyAvailable) {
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

    fun goBindPhone() {
        Router.navigate2("login/captcha")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "login_guide_page")
        setImmersive(true)
        // Clears any token left by an earlier instance before setupJverifyUi can store a new one.
        LoginSession.clearAccessToken()
    }


    /**
     * nextAnim is ignored: entering slides in from one full width to the right, and exiting fades
     * from opaque to transparent, both over 300 ms.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val animation = if (enter) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            AlphaAnimation(1.0f, 0.0f)
        }
        animation.setDuration(300L)
        return animation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LoginFeature.i(TAG, "onCreateView")
        // Registration is paired with unregister in onDestroyView, once for each view creation.
        EventBusProxy.register(this)

        // initView runs only on first inflation; a recreated view reuses the same binding and
        // wiring.
        if(binding==null){
            binding = LoginFragmentGuideBinding.inflate(inflater, container, false).apply {
                rootLayout?.loadLayoutDescription(R.xml.login_guide_scene)
                // v3Module must be read before initView, which decides the agreement template from
                // it.
                v3Module= ConfigManager.moduleConfigHolder.get()
            }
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

    /**
     * The sticky subscription delivers the last posted result right after register on the main
     * thread, so a pre-check that finished earlier still updates the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJverifyAvailable(event: JVerifyResultEvent) {
        LoginFeature.i(TAG, "notifyJVerify")
        setupJverifyUi()
    }


    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        val privacyManager = PrivacyManager
        // Three cases: the dialog was never shown, so show it and defer consent; it was shown and
        // the permission dialog was too, so treat consent as given; otherwise do nothing.
        if (!privacyManager.isPrivacyDialogShown()) {
            showPrivacyDialog {
                onPrivacyAgreed()
            }
        } else if (privacyManager.isPermissionDialogShown()) {
            onPrivacyAgreed()
        }
    }

    private fun showPrivacyDialog(callback: (() -> Unit)? = null) {
        if (isShowingPrivacyDialog) return
        isShowingPrivacyDialog = true
        // The dialog and its callback are created once; later calls reuse them, so a callback
        // passed on a later call is not applied.
        if (mPrivacyDialog == null) {
            mPrivacyDialog = PrivacyHintDialog()
            mPrivacyDialog?.setCallback(object : PrivacyHintDialog.PrivacyCallback {
                override fun onRefuse() {
                    isShowingPrivacyDialog = false
                    // Refusal still marks the dialog as shown, so it is not offered again on
                    // resume, and the user is routed to guest mode.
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
        mPrivacyDialog?.let {
            NavigatorHolder.getNavigator(requireContext()).showDialog(it, childFragmentManager)
        }
    }

    /**
     * The grant dialog reports a boolean: true checks the box, which fires the checkbox listener,
     * and then runs onGranted; false only clears the guard.
     */
    private fun showPrivacyGrantRequestDialog(terms: LinkedHashSet<Href> = appTerms, onGranted: () -> Unit) {
        if (isShowingGrantRequestDialog) return
        isShowingGrantRequestDialog = true
        NavigatorHolder.showDialog(
            PrivacyGrantRequestDialog.newInstance(terms, "login_page") {
                isShowingGrantRequestDialog = false
                if (it) {
                    binding?.agreeCheckBox?.isChecked = true
                    onGranted()
                }
            }
        )
    }

    override fun startRegister(register: LoginBean) {
        LoginFeature.i(TAG, "startRegister")
        // RegisterFragment opens only in the foreground; the true flag is passed on to
        // NavigatorHolder.navigateTo.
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

    override fun showWechatLoginDialog(subTitle: String) {
        val dialog = WechatLoginDialog().apply {
            setDesc(subTitle)
            // The dialog's action goes through the same consent gate and tracking as the main
            // WeChat entry.
            bindListener {
                afterPrivacy {
                    goWechatAuth()
                }
                LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
            }
        }
        NavigatorHolder.showDialog(dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            auditMode: Boolean,
            logoutDays: Int
        ): LoginGuideFragment {
            val fragment = LoginGuideFragment()
            val bundle = Bundle()
            // The keys must match those read in initView.
            bundle.putBoolean("isAudits", auditMode)
            bundle.putInt("logoutDays", logoutDays)
            fragment.arguments = bundle
            return fragment
        }
    }
    private fun isWxEnable():Boolean{
        // The switch is a per-package map keyed by this app's package name; a missing config, map
        // or entry gives false.
        val list=v3Module?.tt_ab_switch?.wx_enable_list_android
        return list?.get(AppGlobals.appContext.packageName)?: false
    }
}
