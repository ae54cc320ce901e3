/*
 * Collects a name and ID-card number, validates them, obtains camera permission, then fetches a
 * verification token through AuthRealNameModel and starts RPVerify with it. The SDK's onFinish
 * callback and the lifecycle methods share verifyFinished, authResult and resumed. A result that
 * arrives while the fragment is resumed is handled at once; otherwise it waits for onResume. A
 * passing result reports the stored ticketId through getAliAuthResult and routes to the home page
 * in that call's callback. The binding is inflated in onCreateView and dropped in onDestroyView,
 * so view access is valid only between the two.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import cn.com.elradex.login.captcha.event.PageAboutMeEvent
import member.identity.ResidentIdValidator as IdCardValidator
import cn.com.elradex.login.captcha.bean.AliAuthModel
import cn.com.elradex.login.captcha.bean.AuthenticationRequest
import cn.com.elradex.login.captcha.databinding.LoginFragmentUploadRealnameBinding
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.uikit.containers.BaseFragment
import app.log6.LogUtil
import app.runtime.support.PermissionHelper
import app.util.StringUtils
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEventBuilder
import app.tracking3.TrackEvent as AnalyticsEventFactory
import core.app.common.base.config.H5Url
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import app.config6.ConfigManager as UrlConfig
import base.kit.common.core.util.NoAuthConfigHelper as ConfigHelper
import com.daltavia.apm.core.tools.base.utils.DeviceUtils
import app.common3.ToastUtils
import app.permission.PermissionModule as PermissionManagerProvider
import app.router.config.Router
import com.daltavia.core.uikit.component.DialogFactory as CustomDialogFactory
import app.view.click.DebouncedClickListener
import member.util.EventTracker
import java.util.Locale

class LoginUploadRealNameFragment : BaseFragment() {
    /**
     * Uses the runtime class, so a subclass would log under its own simple name.
     */
    private val logTag: String = this::class.java.simpleName
    private var _binding: LoginFragmentUploadRealnameBinding? = null
    /**
     * Set true only by onFinish. startRpVerify and handleAuthResult reset it, and onResume reads
     * it to learn that a result is still waiting.
     */
    private var verifyFinished = false
    /**
     * Holds the last SDK result until handleAuthResult reads it. A null here makes
     * handleAuthResult show the failure toast.
     */
    private var authResult: RPResult? = null
    /**
     * Saved from the token response so handleAuthResult can pass it to getAliAuthResult after the
     * SDK returns.
     */
    private var ticketId: String? = null
    /**
     * Mirrors onResume and onPause; onFinish reads it to decide whether it may handle the result
     * now.
     */
    private var resumed = false
    /**
     * Time of the last permission dialog, used to throttle dialogs to one per 500 ms.
     */
    private var lastDialogTime = 0L
    /**
     * Both values are set on the next-step click and read by AliAuthRequest, so they must be
     * filled before the permission path runs.
     */
    private var userName = ""
    private var cardNumber = ""
    private var authConfig: NoAuthConfig? = null

    /**
     * Does nothing when the fragment has no context. With the camera already granted it goes
     * straight to the token request; otherwise it tracks the popup and asks first.
     */
    private fun requestCameraPermission() {
        context?.let {
            if (PermissionHelper.checker.hasPermissions(it, Manifest.permission.CAMERA)) {
                AliAuthRequest()
            } else {
                // 埋点记录-手机权限调起
                AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)?.track(
                    AnalyticsEventFactory().apply {
                        setPopupType("camera_permissions")
                    }
                )
                PermissionManagerProvider.getManager().requestPermissions(it, arrayOf(Manifest.permission.CAMERA)) {
                    onGranted { _ ->
                        AliAuthRequest()
                        // 埋点记录-用户同意操作
                        AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                            ?.track(AnalyticsEventBuilder().apply {
                                setButtonContent("button_agree")
                                setPopupType("camera_permissions")
                            })
                    }
                    onDenied { _ ->
                        // 埋点记录-用户拒绝操作
                        AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)?.track(
                            AnalyticsEventBuilder().apply {
                                setButtonContent("button_refuse")
                                setPopupType("camera_permissions")
                            }
                        )
                        // lastDialogTime starts at 0, so the first denial shows a dialog. After a
                        // dialog at t=1000, a denial at 1300 (gap 300) is skipped, and one at 1600
                        // (gap 600) shows another dialog and resets the timestamp.
                        val now = System.currentTimeMillis()
                        if (now - lastDialogTime > 500L) {
                            CustomDialogFactory.createPermissionDialog(
                                it,
                                null,
                                null,
                                arrayOf(Manifest.permission.CAMERA)
                            )?.show()
                            lastDialogTime = now
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the userName and cardNumber fields captured on click and hands the
     * asynchronous answer to handleAuthModel.
     */
    private fun AliAuthRequest() {
        val authModel = AuthRealNameModel()
        val authenticationRequest = AuthenticationRequest("RPBioOnly", userName, cardNumber, 0)
        authModel.getAliAuthToken(authenticationRequest) { isSuccess: Boolean, aliAuthModel: AliAuthModel? ->
            handleAuthModel(isSuccess, aliAuthModel)
        }
    }

    /**
     * Throws if read before onCreateView inflates the view or after onDestroyView clears it.
     */
    private val binding: LoginFragmentUploadRealnameBinding
        get() = _binding!!

    private fun startRpVerify(verifyToke: String?, ticketId: String?) {
        LogUtil.d(logTag, "aliAuth :: verifyToke = $verifyToke, ticketId = $ticketId")
        // Cleared before a new run so a flag left from an earlier attempt cannot make onResume
        // handle a result early.
        verifyFinished = false

        try {
            context?.let {
                // onFinish stores the result and marks it finished. If the fragment is resumed it
                // is handled here; otherwise onResume handles it. Only exceptions thrown while
                // start itself runs reach the catch below.
                RPVerify.start(it, verifyToke, object : RPEventListener() {
                    override fun onFinish(result: RPResult?, code: String?, message: String?) {
                        authResult = result
                        verifyFinished = true
                        if (resumed) handleAuthResult()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showAuthFailure()
        }
    }

    /**
     * 处理阿里认证结果
     */
    private fun handleAuthResult() {
        // Cleared first so the same result is not handled a second time by a later onResume.
        verifyFinished = false
        authResult?.let {
            when (it) {
                RPResult.AUDIT_PASS -> {
                    ToastUtils.show("认证通过")
                    // Reports the ticket, then navigates inside the callback whatever its two
                    // arguments hold, so the page changes only after that call answers.
                    AuthRealNameModel().getAliAuthResult(
                        zimId = ticketId,
                        callback = { _, _ ->
                            // 人脸核身以及表单填写校验通过
                            // 跳转到下一个页面
                            Router.navigateTo("/home/main")
                        }
                    )

                }
                // Reports the ticket but stays on this page.
                RPResult.AUDIT_FAIL -> {
                    ToastUtils.show("认证不通过")
                    AuthRealNameModel().getAliAuthResult(
                        zimId = ticketId,
                        callback = { _, _ -> })

                }
                // Only a toast here; no result call is made for this case.
                RPResult.AUDIT_NOT -> {
                    ToastUtils.show("未认证，用户取消")
                }
                else -> showAuthFailure()
            }
        } ?: showAuthFailure()
    }

    /**
     * 阿里认证异常
     */
    private fun showAuthFailure() {
        ToastUtils.show("认证失败，请重试")
    }

    /**
     * Reads the config once per view and sets the skip link before the listeners are attached.
     */
    private fun initView() {
        authConfig = ConfigHelper.getNoAuthConfig()
        binding.customProgressBar.setView(View.GONE)
        context?.let {
            val brand = Build.BRAND.lowercase(Locale.ROOT)
            if (brand.contains("huawei")) {
                // 如果华为手机显示跳过
                _binding?.textAfterAuth?.visibility = View.VISIBLE
            } else {
                // Hidden only when the config and its register_real_name_jump are both present and
                // the flag is not true. A flag that is null or false hides the link. A true flag,
                // a missing config or a missing nested object shows it.
                if (authConfig != null && authConfig?.register_real_name_jump != null && authConfig?.register_real_name_jump?.show_register_real_name_jump != true) {
                    _binding?.textAfterAuth?.visibility = View.GONE
                } else {
                    // 默认显示
                    _binding?.textAfterAuth?.visibility = View.VISIBLE
                }
            }
        }
        initListener()
    }

    private fun initListener() {
        // The listeners capture this local, so they act on the binding of the view they were
        // attached to.
        val binding = binding
        binding.textAfterAuth.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                Router.navigateTo("/home/main")
                // 埋点记录-点击跳过
                EventTracker.trackEvent("real_name_authentication_page", "jump")
            }
        })

        // 打开服务条约
        binding.textAgreement.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val cardWebViewPath = Router.build("/webview")
                cardWebViewPath.withValue("url", H5Url.getUserAgreementUrl())
                cardWebViewPath.navigate()
            }
        })

        binding.editTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The typeface is bold only when the trimmed text is non-empty, so text made only
                // of whitespace stays normal.
                val name = s?.trim().toString()
                binding.editTextName.typeface = when {
                    StringUtils.isEmpty(name) -> {
                        // 普通字体
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    else -> {
                        // 设置粗体
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
            }

        })

        // 设置卡号 edittext 监听
        binding.editTextCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This local shadows the cardNumber field. The field is updated only on the
                // next-step click.
                val cardNumber = s?.trim().toString()
                binding.editTextCard.typeface = when {
                    StringUtils.isEmpty(cardNumber) -> {
                        // 普通字体
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    else -> {
                        // 设置粗体
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
            }

        })


        // 防抖动
        binding.buttonToFinish.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // 埋点记录-点击下一步
                EventTracker.trackEvent("real_name_authentication_page", "real_name")
                // Re-read on every click, so a retry after a failed check uses the current input.
                userName = binding.editTextName.text.trim().toString()
                cardNumber = binding.editTextCard.text.trim().toString()

                // Emptiness is checked first, so the validator runs only on a non-empty number.
                // Only input that passes both checks reaches the permission request.
                when {
                    /**
                     * 判断姓名和卡号不能为空
                     */
                    StringUtils.isEmpty(userName) || StringUtils.isEmpty(cardNumber) -> {
                        ToastUtils.show("请填写完整的资料")
                    }
                    /**
                     * 判断卡号是否格式正确
                     */
                    !IdCardValidator.isValid(cardNumber) -> {
                        ToastUtils.show("请检查身份证号")
                    }
                    else -> {
                        // 资料正确的情况
                        hideKeyboard()
                        // 清除焦点
                        binding.editTextName.clearFocus()
                        // The keyboard is hidden and focus cleared before the permission dialog or
                        // the verification screen appears.
                        binding.editTextCard.clearFocus()
                        // 权限判断
                        requestCameraPermission()
                    }
                }
            }
        })

        setOnBackListener { }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // Acts only when the activity has a focused view, whose window token the input method
        // needs.
        activity?.currentFocus?.let {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates and initialises only when no binding exists. Because onDestroyView clears it,
        // each new view is inflated once and gets fresh listeners.
        if (_binding == null) {
            _binding = LoginFragmentUploadRealnameBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    /**
     * Verification starts only on success with a non-null model. ticketId is stored before
     * startRpVerify, so it is set when onFinish later fires.
     */
    private fun handleAuthModel(isSuccess: Boolean, aliAuthModel: AliAuthModel?) {
        if (isSuccess) {
            aliAuthModel?.let {
                // 成功
                ticketId = it.ticket_id
                startRpVerify(it.token, it.ticket_id)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Makes an onFinish that arrives while paused defer its result to onResume.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // This is the other half of the onFinish handshake: a result that arrived while the
        // fragment was paused is applied here. verifyFinished is cleared once it is handled.
        if (verifyFinished) {
            handleAuthResult()
        }
        // 埋点记录
        AnalyticsRegistry.getService(AnalyticsTracker::class.java)
            ?.track(PageAboutMeEvent().also {
                // Tracked on every resume, including returns from the verification screen or the
                // permission dialog.
                it.setPageName("page_real_name ")
            })
    }
}
