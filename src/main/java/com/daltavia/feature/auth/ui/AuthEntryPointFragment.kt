/*
 * Shows the entry screen of an identity-verification flow and picks its content by scene.
 * Router.inject in onCreate fills the public fields from route parameters. onCreateView then
 * inflates the layout once. For the RP_BIO_ONLY and UNBIND_IO_ONLY scenes it embeds an input child
 * fragment whose callback passes the entered name and ID number to presenter.startAuth; for any
 * other scene it starts auth at once. The AuthView overrides toggle the loading and error groups
 * and pop the screen.
 */
package com.daltavia.feature.auth.ui

import com.daltavia.feature.auth.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.databinding.AuthApiActivityAuthStartBinding
import app.log6.Logger
import app.dranolor.dialog.NavigatorHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import app.auth.provider.AuthProvider
import room.AuthScene
import app.router.config.Router
/**
 * getKoinScope is marked as an internal Koin API, so the class must opt in to use it.
 */
@OptIn(KoinInternalApi::class)
internal class AuthEntryPointFragment : BaseFragment(), AuthView {

    private val TAG = AuthEntryPointFragment::class.java.simpleName

    // resolved from the fragment's default scope, with the activity and this view as parameters
    val presenter: AuthLauncher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Lazy resolution means requireActivity() runs on first access, so the presenter must not
        // be touched before the fragment is attached.
        getKoinScope().get<AuthLauncher>(AuthLauncher::class, null) {
            parametersOf(requireActivity(), this)
        }
    }
    val logger: Logger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<Logger>(Logger::class, null, null)
    }

    /**
     * 服务类型
     */
    var authServiceTypeValue: String? = null
    /**
     * Recomputed on every read from authServiceTypeValue, so a value set after creation is still
     * seen; a null result is passed on to startAuth as is.
     */
    private val authServiceType: AuthProvider?
        get() = AuthProvider.fromValue(authServiceTypeValue)

    /**
     * 认证场景
     */
    var authSceneValue: String = AuthScene.FV_BIO_ONLY.value
    private val authScene: AuthScene
        get() = AuthScene.fromScene(authSceneValue)

    var face: Boolean = true

    /**
     * 认证来源
     */
    var source: Int = 0

    /**
     * 提示内容
     */
    var authTip: String? = ""

    /**
     * 按钮文案
     */
    var buttonText: String? = ""

    /**
     * Checks compare with false, so null behaves like true: the reset title and the reset form are
     * shown.
     */
    var isPasswordReset: Boolean? = false

    var isAppeal: Boolean = false

    private var _binding: AuthApiActivityAuthStartBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun isUnBind(): Boolean {
        return authScene == AuthScene.UNBIND_IO_ONLY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads the injected scene, tip and button
        // text.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logger.v(
            TAG,
            "onCreateView :: serviceType = $authServiceType, scene = $authScene, source = $source, authTip = $authTip, buttonText = $buttonText"
        )
        // Inflating only while the binding is null reuses the same view on later onCreateView
        // calls, so listeners and child fragments are not added twice.
        if (_binding == null) {
            _binding = AuthApiActivityAuthStartBinding.inflate(layoutInflater)
            initView()
        }
        // Back cancels with true and exits without the appeal jump.
        setOnBackListener {
            presenter.cancel(true)
            exit(false)
        }
        return _binding?.root
    }

    private fun initView() {
        logger.i(TAG, "initView ::")
        binding.imageView.setOnClickListener {
            logger.i(TAG, "initView :: click back")
            // The header image only cancels through the default argument and does not call exit.
            presenter.cancel()
        }

        binding.hintText.setTextColor(Color.parseColor("#303030"))
        // Unbind gets its own title; otherwise the title depends on isPasswordReset.
        if (authScene == AuthScene.UNBIND_IO_ONLY) {
            binding.hintText.text = "实名解绑"
        } else {
            binding.hintText.text = if (isPasswordReset == false) "实名认证" else "申请重置密码"
        }
        // Only this scene shows a form, and isPasswordReset chooses which one; both are added
        // under the tag "input".
        if (authScene == AuthScene.RP_BIO_ONLY) {
            logger.i(TAG, "initView :: display input UI")
            if (isPasswordReset == false) {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.containerId,
                        AuthInputFragment.newInstance(authTip, buttonText) { realName, idCardNo ->
                            logger.i(
                                TAG,
                                "initView :: start auth, realName = ***, idCardNo = ***"
                            )
                            presenter.startAuth(
                                context,
                                authScene,
                                authServiceType,
                                realName = realName,
                                idCardNo = idCardNo,
                                source = source
                            )
                        },
                        "input"
                    )
                    .commit()
            } else {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.containerId,
                        AuthTeenModelResetFragment.create { realName, idCardNo ->
                            presenter.startAuth(
                                context,
                                authScene,
                                authServiceType,
                                realName = realName,
                                idCardNo = idCardNo,
                                source = source
                            )
                        },
                        "input"
                    )
                    .commit()
            }
        } else if (authScene == AuthScene.UNBIND_IO_ONLY) {
            childFragmentManager.beginTransaction()
                .add(R.id.containerId,
                    AuthUnBindFragment.newInstance(authTip, buttonText) { realName, idCardNo ->
                        logger.i(
                            TAG, "initView :: start auth, realName = ***, idCardNo = ***"
                        )
                        presenter.startAuth(
                            context,
                            authScene,
                            authServiceType,
                            realName = realName,
                            idCardNo = idCardNo,
                            source = source
                        )
                    },
                    "input"
                ).commit()
        } else {
            logger.i(TAG, "initView :: start auth")
            // Auth starts as soon as the view is built, and the action button repeats the same
            // call.
            presenter.startAuth(context, authScene, authServiceType, source = source)
            binding.actionButton.setOnClickListener {
                presenter.startAuth(context, authScene, authServiceType, source = source)
            }
        }
    }

    override fun setLoading(show: Boolean) {
        logger.v(TAG, "setLoading :: show = ${show}")
        binding.bodyGroup.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setError(show: Boolean) {
        logger.v(TAG, "showError :: show = ${show}")
        // In RP_BIO_ONLY the header group is never shown or hidden by errors.
        if (authScene != AuthScene.RP_BIO_ONLY) {
            binding.headerGroup.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun exit(jumpToAppeal:Boolean) {
        NavigatorHolder.instance.popBack()
        // Example: jumpToAppeal true with isAppeal false only pops the screen; both must be true
        // to open "/appeal/main".
        if (jumpToAppeal && isAppeal) {
            Router.buildRoute("/appeal/main").navigate()
        }
    }

}
