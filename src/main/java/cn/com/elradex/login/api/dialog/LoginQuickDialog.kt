/*
 * Shows a bottom-sheet dialog that offers one-tap login with the last number-verification result,
 * and falls back to a phone-number login page. onCreateView inflates the binding once and runs
 * initView, which styles the sheet, builds the agreement text, shows the masked number and wires
 * the buttons. Both buttons check the privacy checkbox first; if it is unticked they open
 * PrivacyDialog, whose agree callback ticks the box and continues the same action. The stored
 * "loging_type_current" value is shared state: one-tap login clears it, switching sets it to
 * "phone", and onBackFinished reads it.
 */
package cn.com.elradex.login.api.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.module.auth.login.jverify.QuickLoginPresenter
import login.jverify.manager.JVerifyManager
import login.model.LoginAction
import app.module.auth.login.jverify.view.LoginView
import app.module.auth.login.quick.dialog.contract.LoginCallback
import app.module.auth.login.quick.dialog.presenter.LoginPresenter
import cn.com.elradex.login.api.databinding.LoginDialogQuickBinding
import cn.com.elradex.login.captcha.mvp.view.LoginUploadInfoFragment
import cn.com.elradex.login.captcha.mvp.view.PhoneLoginFragment
import com.elradex.login.common.bean.LoginBean
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import lib.auth.sdk.login.LoginListener
import member.util.EventTracker
import login.model.LoginChannel
import app.storage2.StorageManager
import app.util7.ScreenUtils as DensityUtils
import lib.base.core.dialog.privacy.PrivacyDialog
import app.router.config.Router
import lib.base.core.util.agreement.AgreementUrls
import app.util.MainHandler
import core.app.common.base.navigation.AnalyticsUtil
class LoginQuickDialog(val action: () -> Unit) : BaseBottomDialogFragment(), LoginCallback, LoginView {

    private var _binding: LoginDialogQuickBinding? = null
    /**
     * Both presenters take this dialog as their view: presenter starts one-tap login, and
     * loginPresenter receives every finished result forwarded by loginListener.
     */
    private val presenter: QuickLoginPresenter = QuickLoginPresenter(this)
    private val loginPresenter: LoginPresenter = LoginPresenter(this)

    /**
     * Passed to PhoneLoginFragment and also called from onJVerifyResult, so the phone path and the
     * one-tap path both end in loginPresenter.onFinished.
     */
    private val loginListener: LoginListener = object : LoginListener {
        override fun onFinished(isSuccess: Boolean, loginBean: LoginBean?, loginType: LoginChannel) {
            loginPresenter.onFinished(isSuccess, loginBean, loginType)
        }

        override fun onBackFinished(isPhoneBack: Boolean) {
            // A stored "wechat" leaves the user where they are; any other stored value opens the
            // phone login page and passes isPhoneBack through.
            when (StorageManager.getInstance().getString("loging_type_current")) {
                "wechat" -> {
                    // 微信登录时不切换到手机号登录页
                }
                else -> {
                    switchToPhoneLoginFragment(isPhoneBack)
                }
            }
        }

    }

    override fun onEmptyHook() {
    }

    override fun onPlaceholder() {
        TODO("Not yet implemented")
    }

    /**
     * Asserts non-null, so reading it before onCreateView has inflated _binding throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * bindPhoneInfo comes after initPrivacyText because it adds the operator protocol to the text
     * initPrivacyText set up and refreshes it again.
     */
    fun initView() {
        setRoundedBackground()
        initPrivacyText()
        bindPhoneInfo()
        initListener()
    }

    fun initListener() {
        // Only ticking is tracked. onAgree in showAgreementDialog sets isChecked in code, which
        // also fires this listener when the box was unticked.
        binding.cbPrivacy.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isChecked) {
                EventTracker.track("login_registration_page", "select_privacy_policy")
            }
        }
    }


    private fun switchToPhoneLoginFragment(isPhoneBack: Boolean) {
        // Storing "phone" before the page starts makes a later onBackFinished take the switching
        // branch.
        StorageManager.getInstance().putString("loging_type_current", "phone")
        AnalyticsUtil.startFragment(PhoneLoginFragment.newInstance(loginListener, isPhoneBack, LoginAction.LOGIN, ""))
    }

    /**
     * 设置圆角背景，只有上面两个角为圆角
     */
    fun setRoundedBackground() {
        val drawable = GradientDrawable()
        // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left. The
        // first four values give the two top corners a 30dp radius, and the zeros keep the bottom
        // corners square.
        drawable.cornerRadii =
            floatArrayOf(
                DensityUtils.dp2px(30).toFloat(), DensityUtils.dp2px(30).toFloat(), DensityUtils.dp2px(30).toFloat(), DensityUtils.dp2px(30).toFloat(),
                0f, 0f, 0f, 0f
            )
        drawable.setColor(Color.parseColor("#F6F6F6"))
        binding.layoutRoot.background = drawable
    }


    fun initPrivacyText() {


        binding.tvPrivacy.setAgreementTexts(
            agreementText = "我已同意",
            middleText = "和",
            prefixText = "",
            postfixText = ""
        )

        binding.tvPrivacy.setUserAgreement(
            text = "《用户服务协议》",
            url = AgreementUrls.userAgreementUrl()
        )
        binding.tvPrivacy.setPrivacyPolicy(
            text = "《用户隐私政策》",
            url = AgreementUrls.privacyPolicyUrl()
        )
        binding.tvPrivacy.setOperatorsShow(false)
        binding.tvPrivacy.setTextColor(Color.parseColor("#9D9D9D"))
        binding.tvPrivacy.setPrivacyColor("#303030")
        binding.tvPrivacy.refreshText()

        // A tapped agreement link closes this dialog before the "/webview" route opens with that
        // url.
        binding.tvPrivacy.setGoWebView { url ->
            dismissAllowingStateLoss()
            Router.build("/webview").apply {
                withParam("url", url)
            }.navigate()
        }
    }

    fun bindPhoneInfo() {
        // If lastResult is null, no number is shown and neither button gets a click listener.
        val bean = JVerifyManager.lastResult
        bean?.let {
            binding.textPhoneNumber.text = it.securityNum
            binding.tvPrivacy.gravity = Gravity.CENTER

            // If vendor is null, this becomes a newline plus empty brackets with an empty url. The
            // leading newline puts the operator term on its own line.
            val prefix = "\n《${it.vendor?.termName ?: ""}》"
            val prefixUrl = it.vendor?.url ?: ""

            //设置动态隐私条文
            binding.tvPrivacy.setOperatorProtocol(prefix = prefix, prefixUrl = prefixUrl)

            binding.tvPrivacy.refreshText()
            binding.buttonQuickLogin.setOnClickListener {
                // 当用户点击一键登录按钮时，根据选中状态判断是否需要弹出协议窗口
                StorageManager.getInstance().putString("loging_type_current", "")
                if (isPrivacySelected()) {
                    // 如果用户已选中，直接信任用户同意并进入快速登录流程
                    presenter.onLoginBtnClick()
                    action.invoke()
                    dismissAllowingStateLoss()
                    EventTracker.track("login_registration_page", "one_click_login")
                } else {
                    // 如果用户未选中，弹出协议窗口
                    showAgreementDialog(binding.buttonQuickLogin, prefix, prefixUrl)
                }

            }

            // 当用户点击更换手机号时，同样根据选中状态判断是否需要弹出协议窗口
            binding.buttonChangePhone.setOnClickListener {
                if (isPrivacySelected()) {
                    // 如果用户已选中，直接信任用户同意并切换到手机号登录页面
                    switchToPhoneLoginFragment(true)
                } else {
                    // 如果用户未选中，弹出协议窗口
                    context?.let {
                        // No prefix or url is passed, so the change-phone agreement dialog uses
                        // the defaults.
                        showAgreementDialog(binding.buttonChangePhone)
                    }
                }
                // Runs after either branch, so this dialog closes and the event is tracked whether
                // the page switched or the agreement dialog opened.
                dismissAllowingStateLoss()
                EventTracker.track("login_registration_page", "use_another_phone_number")
            }
        }
    }

    private fun showAgreementDialog(it: View, prefix: String = "", prefixUrl: String = "") {
        val context = requireContext()
        // The reference comparison picks what happens after agreement: buttonChangePhone switches
        // pages, and any other view gets the one-tap flow.
        val isChangePhone = it === binding.buttonChangePhone
        PrivacyDialog.show(context, prefix, prefixUrl, onAgree = {
            binding.cbPrivacy.isChecked = true //手动点选复选框
            if (isChangePhone) {
                switchToPhoneLoginFragment(true)
            } else MainHandler.getHandler().postDelayed({
                presenter.onLoginBtnClick()
                action.invoke()
                dismissAllowingStateLoss()
                EventTracker.track("login_registration_page", "one_click_login")
            }, 200)
        }, onDisagree = {
            binding.cbPrivacy.isChecked = false
        })
    }

    /**
     * 获取当前隐私协议的选中状态。
     * @return 隐私协议的选中状态，true 表示已选中，false 表示未选中。
     */
    private fun isPrivacySelected(): Boolean {
        return binding.cbPrivacy.isChecked
    }


    override fun openUploadInfo() {
        AnalyticsUtil.startFragment(LoginUploadInfoFragment())
    }

    /**
     * isFinished is passed as the success flag to loginPresenter.
     */
    override fun onJVerifyResult(isFinished: Boolean, loginBean: LoginBean?) {
        // Every result from this view is passed on with LoginChannel.JVERIFY.
        loginListener.onFinished(isFinished, loginBean, LoginChannel.JVERIFY)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The null check makes inflation and initView run only once. Later calls return the same
        // root view with its listeners already wired.
        if (_binding == null) {
            _binding = LoginDialogQuickBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }


}
