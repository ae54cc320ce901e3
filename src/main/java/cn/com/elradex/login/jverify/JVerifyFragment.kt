/*
 * Shows a one-tap phone login screen filled from JVerifyManager.lastResult and wires it to a
 * presenter that runs the login. Tapping login needs the privacy box ticked; if it is not, a grant
 * dialog appears, and consent ticks the box and continues the login. The presenter answers through
 * jVerifyLoginFail, which hands control to the listener's fallback, or through loginResult, which
 * overlays the WeChat avatar and nickname and calls onVerified. Only create and newInstance set
 * the listener and the auth id argument read in onCreate.
 */
package cn.com.elradex.login.jverify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config6.ConfigManager
import cn.com.elradex.login.jverify.bean.JVerifyResultBean
import cn.com.elradex.login.jverify.databinding.LoginFragmentJverifyBinding
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.privacy.PrivacyGrantRequestDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import app.common.util.isNullish
import login.jverify.manager.JVerifyManager
import login.callback.LoginCallback
import login.callback.LoginFeature
import login.model.LoginAction
import login.model.LoginChannel
import login.track.LoginTracker
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router

class JVerifyFragment : BaseFragment(), JVerifyContract.View2 {

    internal var binding: LoginFragmentJverifyBinding? = null

    private val TAG = JVerifyFragment::class.java.simpleName

    private var presenter: JVerifyContract.Presenter = JVerifyPresenter(this)

    /**
     * Read once when the fragment is constructed. It supplies the vendor term, brand name and
     * security number shown on screen.
     */
    private var resultBean: JVerifyResultBean? = JVerifyManager.lastResult
    private var listener: LoginCallback? = null

    /**
     * Stops a second grant dialog from opening while one is showing. It is cleared when the dialog
     * reports back.
     */
    private var isShowingGrantRequestDialog = false

    /**
     * A linked set keeps insertion order, so the three terms fill the template placeholders in
     * this order. With no vendor, the third link has an empty URL.
     */
    private var allTerms = linkedSetOf(
        UiKitHrefTextView.Href(
            "《用户服务协议》",
            ConfigManager.constantConfig.privacyConstant.serviceAgreement
        ),
        UiKitHrefTextView.Href(
            "《用户隐私政策》",
            ConfigManager.constantConfig.privacyConstant.privacyAgreement
        ),
        UiKitHrefTextView.Href(
            "《${resultBean?.vendor?.termName}》",
            resultBean?.vendor?.url.orEmpty()
        )
    )

    private var mAuthId = ""

    private var mWxNickname: String? = null
    private var mWxAvatar: String? = null

    companion object {
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"

        @JvmStatic
        fun newInstance(
            listener: LoginCallback,
            authId: String,
            wxNickname: String?,
            wxAvatar: String?,
        ): JVerifyFragment {
            // Delegates to create.
            return create(listener, authId, wxNickname, wxAvatar)
        }

        fun create(
            listener: LoginCallback,
            authId: String,
            wxNickname: String?,
            wxAvatar: String?,
        ): JVerifyFragment {
            val fragment = JVerifyFragment()
            fragment.setListener(listener)

            val bundle = Bundle()
            bundle.putString(PARAM_AUTH_ID, authId)
            // Nickname and avatar go into the bundle only when not nullish. Missing keys read back
            // as empty strings in onCreate.
            if (!wxNickname.isNullish()) {
                bundle.putString(PARAM_WX_NICKNAME, wxNickname)
            }
            if (!wxAvatar.isNullish()) {
                bundle.putString(PARAM_WX_AVATAR, wxAvatar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setListener(listener: LoginCallback) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing auth id becomes an empty string, and that is what login and fallback receive.
        mAuthId = arguments?.getString(PARAM_AUTH_ID).orEmpty()
        // After onCreate both fields are non-null and empty when absent. loginResult copies them
        // onto the result only when they are not blank.
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME).orEmpty()
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLightStatus(true)
        // The binding outlives view recreation, so inflation and listener setup run only once.
        // Later calls return the same root view.
        if (binding == null) {
            binding = LoginFragmentJverifyBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    // 隐私同意勾选
    private fun afterPrivacy(onPassed: () -> Unit) {
        // Only an explicitly checked box passes. A null binding counts as unchecked and leads to
        // the dialog.
        if (binding?.privacyCheckBox?.isChecked == true) {
            onPassed()
        } else {
            showPrivacyGrantRequestDialog(onPassed)
        }
    }

    private fun initView() {
        LoginFeature.i(TAG, "initView ::")


        binding?.loginButton?.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("wechat_login", "quick_login")
            afterPrivacy {
                // The loading view is shown after login starts and is hidden again by either
                // jVerifyLoginFail or loginResult.
                presenter.login(LoginAction.AUTH_BIND, mAuthId)
                binding?.loadingView?.show()
            }
        }

        binding?.sloganText?.setOnClickListener {
            // This choice passes true to onFallback, whereas the failed-verification path passes
            // false.
            listener?.onFallback(true, LoginAction.AUTH_BIND, mAuthId)
            LoginTracker.trackLoginRegisterClick("wechat_login", "other_phone_number")
        }

        binding?.agreementText?.text = resultBean?.vendor?.brandName
        binding?.phoneText?.text = resultBean?.securityNum

        // Each of the three {} placeholders takes one term from allTerms, in set order.
        binding?.hrefText?.setTemplate("我已同意{}、{}和{}", *allTerms.toTypedArray())

        binding?.hrefText?.setOnHrefClickListener {
            // A tapped term opens the webview route with its link as the url.
            Router.navigateWithParams("/webview", "url" to it.link)
        }

        binding?.backButton?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        binding?.privacyCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                LoginTracker.trackLoginRegisterClick("wechat_login", "check_privacy_agreemt")
            }
        }
    }

    override fun jVerifyLoginFail() {
        binding?.loadingView?.hide()
        // The loading view is hidden before the listener takes over with the same action and auth
        // id.
        listener?.onFallback(false, LoginAction.AUTH_BIND, mAuthId)
    }

    override fun loginResult(success: Boolean, code: Int?, data: LoginBean?) {
        binding?.loadingView?.hide()
        // A non-blank WeChat avatar or nickname replaces the one on the result. Nothing is set when
        // data is null.
        if (!mWxAvatar.isNullOrBlank()) data?.avatar = mWxAvatar
        if (!mWxNickname.isNullOrBlank()) data?.nickname = mWxNickname
        listener?.onVerified(success, code, data, LoginChannel.JVERIFY, LoginAction.AUTH_BIND)
    }

    private fun showPrivacyGrantRequestDialog(onGranted: () -> Unit) {
        if (isShowingGrantRequestDialog) {
            // A repeat request while the dialog is open is dropped, and its onGranted never runs.
            return
        }
        isShowingGrantRequestDialog = true
        NavigatorHolder.getNavigator(requireContext()).showDialog(
            PrivacyGrantRequestDialog.newInstance(allTerms, "wechat_login") {
                // The flag resets on every dialog outcome. Only a grant ticks the box and resumes
                // the pending action.
                isShowingGrantRequestDialog = false
                if (it) {
                    binding?.privacyCheckBox?.isChecked = true
                    onGranted()
                }
            },
            childFragmentManager
        )
    }
}
