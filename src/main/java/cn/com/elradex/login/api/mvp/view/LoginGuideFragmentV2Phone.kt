/*
 * Drives the phone login guide screen: a consent checkbox with agreement links, a button that
 * opens SMS-code login, and, once a one-tap carrier verification result exists, a one-tap layout
 * showing the masked number and the carrier's terms. Consent is gated three ways: the first-run
 * privacy dialog in onResume, the checkbox, and a grant-request dialog that afterPrivacy raises
 * before any login action runs. The SMS, WeChat and one-tap paths report back through the shared
 * listener, which hands results to presenter.processVerifyResult. The view-contract overrides then
 * navigate to binding, registration or the WeChat dialog. binding lives from the first
 * onCreateView until onDestroy, so every view access is null-safe.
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
import app.config6.ConfigManager
import app.common3.AppGlobals
import app.util7.AppUtils
import app.session.AuthSession
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2PhoneBinding
import cn.com.elradex.login.captcha.mvp.view.PhoneLoginFragment
import cn.com.elradex.login.jverify.JVerifyContract
import cn.com.elradex.login.jverify.JVerifyFragment
import cn.com.elradex.login.jverify.JVerifyPresenter
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.privacy.PrivacyGrantRequestDialog
import com.elradex.login.common.view.PrivacyHintDialog
import com.elradex.login.common.view.WechatLoginDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import com.daltavia.feature.login.register.ui.RegisterFragmentV2
import app.event.bus.EventBusProxy
import java.util.LinkedHashSet
import login.jverify.config.JVerifyConfigs
import login.jverify.event.JVerifyResultEvent
import login.jverify.manager.JVerifyManager
import login.callback.LoginCallback
import login.callback.LoginFeature
import login.remote.LogoutHelper
import app.login3.LoginPresenter
import login.track.LoginSession
import login.track.LoginTracker
import login.model.LoginAction
import login.model.LoginChannel
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.privacy.PrivacyManager
import privacy.protocol.PrivacyProtocolManager
import cn.com.elradex.login.api.R
import app.refresh.RefreshManager
import app.router.config.Router
import app.storage2.StorageManager
import app.task3.Threads
import wechat.login.WeChatLoginManager

class LoginGuideFragmentV2Phone : BaseFragment(), login.listener.LoginCallback, JVerifyContract.View2 {
    private val TAG = LoginGuideFragmentV2Phone::class.java.simpleName
    /**
     * Inflated only once and kept when the view is recreated; onCreateView returns the same root
     * until onDestroy clears it.
     */
    internal var binding: LoginFragmentGuideV2PhoneBinding? = null
    private var isAudits = false
    private var logoutDays = 0
    internal val presenter = LoginPresenter(this, LogoutHelper())
    internal val jVerifyPresenter = JVerifyPresenter(this)
    /**
     * Re-entry guard for the first-run privacy dialog; only that dialog's agree or refuse callback
     * resets it.
     */
    internal var isShowingPrivacyDialog = false
    private var isShowingGrantRequestDialog = false
    /**
     * Built lazily on the first showPrivacyDialog call and reused afterwards.
     */
    private var mPrivacyDialog: PrivacyHintDialog? = null
    private var mStateSet: ConstraintSet? = null
    /**
     * Read in onCreateView; its is_show_account_agreement flag decides whether a third app term is
     * shown.
     */
    private var v3Module: AppConfiguration? = null

    /**
     * Insertion order fixes which {} placeholder each term fills: service agreement first, then
     * privacy policy, then the optional licence term.
     */
    private val appTerms: LinkedHashSet<UiKitHrefTextView.Href> = linkedSetOf(
            UiKitHrefTextView.Href("《用户服务协议》", ConfigManager.constantConfig.privacyConstant.serviceAgreement),
            UiKitHrefTextView.Href("《用户隐私政策》", ConfigManager.constantConfig.privacyConstant.privacyAgreement)
    )

    /**
     * One callback object is passed to PhoneLoginFragment, JVerifyFragment and WeChatLoginManager,
     * so every login path ends in the same handling.
     */
    private val listener = object : LoginCallback {
        override fun onFallback(isOther: Boolean, action: LoginAction, token: String?) {
            LoginFeature.i(TAG, "onFallback :: isOther = $isOther")
            binding?.loadingView?.hide()
            // When the app is in the background the fallback only hides the loader and does not
            // navigate.
            if (AppGlobals.isForeground()) {
                // The fragment gets this same callback, so its results come back here; a null
                // token becomes an empty string.
                NavigatorHolder.navigateTo(PhoneLoginFragment.newInstance(this, isOther, action, token ?: ""))
            }
        }

        override fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: LoginChannel, action: LoginAction) {
            LoginFeature.i(TAG, "onVerified :: success = $success, code= $code, data = $data, type = $type")
            // Hiding the loader and processing the result are both posted to the main thread,
            // after a delay.
            Threads.runOnMainDelayed {
                binding?.loadingView?.hide()
                presenter.processVerifyResult(success, code, data, type)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isAudit: Boolean, logoutDays: Int): LoginGuideFragmentV2Phone {
            // The flags go into arguments so they survive fragment recreation; initView reads them
            // back.
            return LoginGuideFragmentV2Phone().apply {
                arguments = Bundle().apply {
                    putBoolean("isAudits", isAudit)
                    putInt("logoutDays", logoutDays)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "login_guide_page")
        setImmersive(true)
        // The stored one-tap token is cleared on every creation; setupJverifyUi sets it again once
        // a carrier result exists.
        LoginSession.clearAccessToken()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Enter slides in from the right over 300 ms; the exit fades out over the same time.
        return if (enter) {
            // Slides in horizontally from one full own-width to the right of its final place.
            TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f
            ).also { animation ->
                animation.duration = 300
            }
        } else {
            AlphaAnimation(1f, 0f).also { animation -> animation.duration = 300 }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        LoginFeature.i(TAG, "onCreateView")
        // Registered on every view creation and paired with the unregister in onDestroyView, so
        // the sticky one-tap event reaches each new view.
        EventBusProxy.register(this)

        // On a later view recreation the existing binding is returned as is, and initView does not
        // run again.
        if (binding == null) {
            LoginFragmentGuideV2PhoneBinding.inflate(inflater, container, false).also {
                binding = it
            }
            binding?.rootLayout?.loadLayoutDescription(R.xml.login_guide_scene)
            v3Module = ConfigManager.moduleConfigHolder.get()
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released here rather than in onDestroyView, which is what lets onCreateView reuse it.
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoginFeature.i(TAG, "onDestroyView()")
        EventBusProxy.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)

        // If the privacy dialog was never shown, the SDK setup waits for agreement. If it was
        // shown and the permission dialog was too, setup runs on every resume. Any other state
        // does nothing here.
        val service = PrivacyManager
        if (!service.isPrivacyDialogShown()) {
            showPrivacyDialog { onPrivacyAgreed() }
        } else if (service.isPermissionDialogShown()) {
            onPrivacyAgreed()
        }
    }

    /**
     * Runs only for logged-out users and may run several times, from onResume and from the
     * checkbox.
     */
    private fun onPrivacyAgreed() {
        if (!AuthSession.isLoggedIn()) {
            // 非登录状态
            context?.let { ctx ->
                runCatching {
                    // A failure to read the OAID is swallowed, so the JVerify setup below still
                    // runs.
                    DeviceUtil.initOaid(ctx)
                }
                JVerifyConfigs.init(ctx, PrivacyProtocolManager.config.jVerifyConfig)
            }
        }
    }

    private fun initView() {
        isAudits = arguments?.getBoolean("isAudits", false) ?: false
        // The default of 30 applies only when arguments is null; with arguments present but no
        // key, getInt returns 0.
        logoutDays = arguments?.getInt("logoutDays") ?: 30
        if (isAudits) {
            presenter.showCancelReviewDialog(logoutDays)
        }
        // Ticking the box starts SDK setup and tracks the click; unticking only reports the view
        // click.
        binding?.agreeCheckBox?.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                PrivacyManager.startSdkInit()
                onPrivacyAgreed()
                LoginTracker.trackLoginRegisterClick("login_page", "check_privacy_agreemt")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }

        // Pre-ticking the box here fires the listener set just above, so SDK setup also runs on
        // this path.
        val isPermissionDialogShown = PrivacyManager.isPermissionDialogShown()
        if (isPermissionDialogShown) {
            binding?.agreeCheckBox?.isChecked = true
        }

        // 授权协议
        if (v3Module?.is_show_account_agreement == true) {
            // The licence term is added to the shared appTerms set itself, so afterPrivacy and
            // setupJverifyUi also see three app terms from then on.
            appTerms.add(
                    UiKitHrefTextView.Href("《授权协议》", ConfigManager.constantConfig.privacyConstant.licenseAgreement)
            )
            binding?.agreementText?.setTemplate("我已同意{}、{}和{}", *appTerms.toTypedArray())
        } else {
            binding?.agreementText?.setTemplate("我已同意{}和{}", *appTerms.toTypedArray())
        }

        binding?.descriptionText?.setOnClickListener {
            gotoTouristMode()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding?.agreementText?.setOnHrefClickListener { item: UiKitHrefTextView.Href ->
            Router.buildRoute("/webview").addParameter("url", item.link).build()
        }

        binding?.agreeCheckBox?.visibility = View.VISIBLE

        binding?.agreeButton?.setOnClickListener {
            // The tracking label follows the current button text: "手机号码登录" gives
            // select_phone_login. Any other text, such as the one setupJverifyUi sets, gives
            // other_phone_number.
            val trackPage = if (binding?.agreeButton?.text.toString() == "手机号码登录") {
                "select_phone_login"
            } else "other_phone_number"
            // The SMS-code screen opens without the afterPrivacy consent check, in LOGIN mode with
            // an empty token.
            LoginTracker.trackLoginRegisterClick("login_page", trackPage)

            // 跳验证码登录
            NavigatorHolder.navigateTo(PhoneLoginFragment.newInstance(listener, false, LoginAction.LOGIN, ""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.closeImage?.setOnClickListener {
            Router.navigate2("/dev/config")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // If one-tap login is already available the UI switches now; otherwise the sticky event
        // handled below does it later.
        if (JVerifyConfigs.isLoginAvailable()) {
            setupJverifyUi()
        }
    }

    // <editor-fold desc="JVerify">

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJverifyAvailable(e: JVerifyResultEvent) {
        // The event is sticky, so a result posted before register() in onCreateView is still
        // delivered once registration happens.
        LoginFeature.i(TAG, "notifyJVerify")
        setupJverifyUi()
    }

    private fun setupJverifyUi() {
        // Without a stored result the SMS-only layout stays in place and only a warning is logged.
        val result = JVerifyManager.lastResult
        if (result != null) {
            // 1. 保存 JVerify 手机号的 Base64
            val base64JverifyNum = runCatching {
                // The number is UTF-8 encoded and then Base64 encoded without line breaks. A null
                // number throws inside runCatching, so the stored token becomes null.
                Base64.encodeToString(result.securityNum?.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            }.getOrNull()
            LoginSession.accessToken = base64JverifyNum

            LoginFeature.i(TAG, "setupJverifyUi :: result = $result，base64JverifyNum= ${LoginSession.accessToken}")
            // 2. 使用SDK 返回的运营商品牌标识及手机号
            Threads.runOnMainDelayed {
                // binding?.run makes the delayed update a no-op if the binding was released before
                // it runs.
                binding?.run {
                    contentGroup?.visibility = View.VISIBLE

                    // 2.1 去掉背景，文本改为"其他手机号登录"，文字为灰色
                    agreeButton?.background = null
                    agreeButton?.text = "其他手机号登录"
                    agreeButton?.setTextColor(Color.parseColor("#989898"))

                    // 2.2 展示运营商品牌标识
                    phoneLoginText?.text = result.vendor?.brandName

                    // 2.3 手机号
                    titleText?.text = result.securityNum

                    // 2.4 协议
                    val termHref = UiKitHrefTextView.Href(
                        "《${result.vendor?.termName ?: ""}》",
                        result.vendor?.url ?: ""
                    )
                    // A copy is used so the carrier term never enters appTerms, and repeated calls
                    // from initView and the event do not pile up terms.
                    val allTerms = LinkedHashSet<UiKitHrefTextView.Href>(appTerms)
                    allTerms.add(termHref)
                    // The number of placeholders must match the number of terms: with the licence
                    // term, 3 app terms plus the carrier term fill 4 slots; without it, 2 plus 1
                    // fill 3.
                    if (v3Module?.is_show_account_agreement == true) {
                        agreementText?.setTemplate("我已同意{}、{}、{}和{}", *allTerms.toTypedArray())
                    } else {
                        agreementText?.setTemplate("我已同意{}、{}和{}", *allTerms.toTypedArray())
                    }

                    // 2.5 处理"本机号码"
                    loginButton?.setOnClickListener {
                        LoginTracker.trackLoginRegisterClick("login_page", "quick_login")
                        // Passes allTerms so that, if consent is missing, the grant-request dialog
                        // also lists the carrier's terms.
                        afterPrivacy(allTerms) {
                            binding?.loadingView?.show()
                            jVerifyPresenter.login(LoginAction.LOGIN, "")
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        } else {
            LoginFeature.w(TAG, "setupJverifyUi :: not available yet!")
        }
    }

    // </editor-fold>

    override fun showWechatLoginDialog(desc: String) {
        // Choosing WeChat in the dialog starts authorisation only once the consent checkbox is
        // ticked.
        NavigatorHolder.showDialog(WechatLoginDialog().apply {
            setDesc(desc)
            bindListener {
                afterPrivacy {
                    goWechatAuth()
                }
                LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
            }
        })
    }

    /**
     * A failed one-tap login falls back through the shared listener, whose onFallback opens
     * SMS-code login.
     */
    override fun jVerifyLoginFail() {
        binding?.loadingView?.hide()
        listener.onFallback(false)
    }

    fun loginResult(success: Boolean, errorMessage: String?) {
        binding?.loadingView?.hide()
    }

    // <editor-fold desc="内部方法">

    private fun showPrivacyDialog(action: (() -> Unit)? = null) {
        // A second call while the dialog is up returns at once, so dialogs never stack.
        if (isShowingPrivacyDialog) return
        isShowingPrivacyDialog = true
        // The callback is built once, so a later call reuses the action captured by the first
        // call.
        if (mPrivacyDialog == null) {
            mPrivacyDialog = PrivacyHintDialog().also { dialog ->
                dialog.setCallback(object : PrivacyHintDialog.PrivacyCallback {
                    override fun onAgree() {
                        action?.invoke()
                        isShowingPrivacyDialog = false
                        // Both choices mark the dialog as shown, so onResume does not show it
                        // again.
                        PrivacyManager.markPrivacyDialogShown(true)
                    }

                    // Refusing consent leaves the login flow and sends the user to tourist mode.
                    override fun onRefuse() {
                        isShowingPrivacyDialog = false
                        PrivacyManager.markPrivacyDialogShown(true)
                        gotoTouristMode()
                    }
                })
            }
        }
        mPrivacyDialog?.let { dialog ->
            NavigatorHolder.getNavigator(requireContext()).showDialog(dialog, childFragmentManager)
        }
    }

    /**
     * The parameter shadows the field and defaults to it, so callers without carrier terms get the
     * app terms only.
     */
    private fun afterPrivacy(appTerms: LinkedHashSet<UiKitHrefTextView.Href> = this.appTerms, action: () -> Unit) {
        val checked = binding?.agreeCheckBox?.isChecked ?: false
        if (!checked) {
            showPrivacyGrantRequestDialog(appTerms, action)
        } else {
            action()
        }
    }

    /**
     * Guarded like showPrivacyDialog; the flag resets when the user answers the dialog.
     */
    private fun showPrivacyGrantRequestDialog(appTerms: LinkedHashSet<UiKitHrefTextView.Href> = this.appTerms, action: () -> Unit) {
        if (isShowingGrantRequestDialog) return
        isShowingGrantRequestDialog = true
        // Agreeing ticks the checkbox, which fires its listener and runs SDK setup.
        NavigatorHolder.getNavigator(requireContext()).showDialog(PrivacyGrantRequestDialog.newInstance(appTerms, "login_page") { isAgree ->
            isShowingGrantRequestDialog = false
            if (isAgree) {
                binding?.agreeCheckBox?.isChecked = true
            }
        }, childFragmentManager)
    }

    private fun goWechatAuth() {
        // Records WeChat as the current login type before the login starts, and shows the loader
        // until a callback hides it.
        StorageManager.defaultStorage.putString("loging_type_current", "wechat")
        WeChatLoginManager.doLogin(listener)
        binding?.loadingView?.show()
    }

    fun refreshLoginView(text: String, android: Boolean) {
    }

    fun refreshPhoneNumberView(text: String, isForeign: Boolean) {
    }

    override fun goBind(data: LoginBean) {
        if (AppGlobals.isForeground()) {
            // If one-tap verification is available, binding goes through JVerifyFragment;
            // otherwise the SMS screen opens in AUTH_BIND mode. A null auth id, nickname or avatar
            // becomes an empty string on either path.
            val isJVerifyAvailable = JVerifyConfigs.isLoginAvailable()
            val authId = data.auth_id ?: ""
            val nickname = data.nickname ?: ""
            val avatar = data.avatar
            if (isJVerifyAvailable) {
                LoginFeature.i(TAG, "goBind :: jverify")
                // The WeChat login type is recorded again before the one-tap bind screen opens.
                StorageManager.defaultStorage.putString("loging_type_current", "wechat")
                NavigatorHolder.navigateTo(JVerifyFragment.create(listener, authId, nickname, avatar
                        ?: ""))
            } else {
                LoginFeature.i(TAG, "goBind :: phone")
                NavigatorHolder.navigateTo(PhoneLoginFragment.newInstance(
                        listener,
                        false,
                        LoginAction.AUTH_BIND,
                        authId,
                        nickname,
                        avatar ?: ""
                ))
            }
        }
    }

    fun goBindPhone() {
        Router.navigate2("login/captcha")
    }

    override fun loginResult(success: Boolean, code: Int?, data: LoginBean?) {
        binding?.loadingView?.hide()
        // One-tap results join the same handling as the other paths, tagged with the JVERIFY
        // channel.
        listener.onVerified(success, code, data, LoginChannel.JVERIFY)
    }

    override fun startRegister(register: LoginBean) {
        LoginFeature.i(TAG, "startRegister")
        if (AppGlobals.isForeground()) {
            val authId = register.auth_id ?: ""
            NavigatorHolder.navigateTo(RegisterFragmentV2.newInstance(authId, register.nickname, register.avatar), true)
        }
    }

    internal fun gotoTouristMode() {
        // Refresh settings are applied only in the main process, before leaving for tourist mode.
        if (AppUtils.isMainProcess(context)) {
            RefreshManager.configure(context) {
                loadingSvgResource = "uikit_loading_res.svga"
                enableConfigUi = false
            }
        }
        // Opens the tourist home with flags asking it to clear the back stack and noting that the
        // user came from login.
        Router.navigateWithParams("/tourist/home",
                "clear_stack" to true,
                "from_login" to true
        )
    }
// </editor-fold>
}
