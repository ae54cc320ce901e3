/*
 * Collects a real name and resident ID number, checks them locally, obtains camera permission and
 * then runs an RPVerify face check whose outcome goes to two presenters. Text watchers keep
 * realName and idNumber in step with the inputs and set whether the next button is enabled.
 * Tapping it leads to checkCameraPermission, which asks the auth presenter to start
 * authentication. The AuthView callback onGetAliAuthModel then supplies the token and ticket that
 * start RPVerify. Because RPVerify can finish while the fragment is paused, the result is held in
 * rpResult with resultReceived and handled only while isResumed is true.
 */
package cn.com.elradex.mine.verification

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import app.main.component.mine.auth.contract.AuthPresenter
import app.main.component.mine.auth.contract.AuthView
import app.main.component.mine.auth.contract.RealNamePresenter
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel as AuthModelImpl
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel as RealNameModelImpl
import app.main.component.mine.auth.presenter.AuthPresenterImpl
import app.main.component.mine.auth.presenter.RealNamePresenterImpl
import member.identity.ResidentIdValidator as IdNumberValidator
import app.common3.ToastUtils as ToastUtil
import cn.com.elradex.login.captcha.bean.AliAuthModel
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.login.captcha.bean.AuthenticationRequest
import cn.com.elradex.mine.verification.databinding.FragmentAuthRealNameBinding

import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify

import app.log6.LogUtil
import app.runtime.support.PermissionHelper
import app.util.StringUtils
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEvent
import app.tracking3.TrackEvent as AnalyticsPageEvent
import app.tracking3.TrackEvent as PopupClickEvent
import app.tracking3.TrackEvent as PopupExposeEvent
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import core.app.common.base.config.H5Url
import app.event.bus.EventBusProxy as EventBusHelper
import lib.shared.core.common.event.RealNameEvent
import core.app.common.base.navigation.AnalyticsUtil as NavigationUtil
import app.common3.ToastUtils
import app.permission.PermissionModule as PermissionManagerProvider
import app.router.config.Router
import com.daltavia.core.uikit.component.DialogFactory as CustomDialogFactory
class AuthRealNameFragment : MineBaseFragment<FragmentAuthRealNameBinding>(), AuthView {

    /**
     * Sent with every AuthenticationRequest. It stays 0 unless setAuthType is called, as the
     * router injection does with the "source" variable.
     */
    private var authType: Int = 0

    private var realName: String = ""
    private var idNumber: String = ""
    /**
     * Saved from the model in onGetAliAuthModel, so that handleVerifyResult can pass the same
     * ticket to queryResult after RPVerify finishes.
     */
    private var ticketId: String? = null
    /**
     * The last RPVerify outcome. A null value falls into the else branch of handleVerifyResult and
     * is treated as a failure.
     */
    private var rpResult: RPResult? = null

    private var aliAuthPresenter: RealNamePresenter = RealNamePresenterImpl(this, RealNameModelImpl())

    private var presenter: AuthPresenter = AuthPresenterImpl(this, AuthModelImpl())

    /**
     * Together with isResumed, this defers an RPVerify result that arrives while paused. The
     * result is handled in onFinish if the fragment is resumed, and otherwise in the next
     * onResume.
     */
    private var resultReceived = false
    private var isResumed = false

    override fun initViews() {
        Router.inject(this)
        binding?.let {
            val event = AnalyticsPageEvent("real_name")
            event.put("\$title", "real_name_page")
            val tracker: AnalyticsTracker? = AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
            tracker?.track(event)
            it.toolbar.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.uikit_colorStatusBar))
            it.toolbar.tvTitle.text = getString(R.string.mine_real_name_auth_center)

            it.nameInput.requestFocus()
            // Showing the keyboard is delayed by 200 ms, after requestFocus, rather than requested
            // at once.
            it.nameInput.postDelayed({
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(it.nameInput, 0)
            }, 200)
            it.privacyPolicyDes.run {
                text = buildPrivacyPolicySpan()
                movementMethod = LinkMovementMethod.getInstance()
            }
            it.nextButton.setOnClickListener {
                // Both fields hold trimmed text, so input made only of spaces counts as empty and
                // is rejected here.
                if (StringUtils.isEmpty(realName) || StringUtils.isEmpty(idNumber)) {
                    ToastUtil.show("请填写完整的资料")
                    return@setOnClickListener
                }
                // Only an ID number accepted by the validator moves on. Focus and the keyboard are
                // cleared before the permission flow or the verification screen takes over.
                if (IdNumberValidator.isValid(idNumber)) {
                    hideKeyboard()
                    binding?.nameInput?.clearFocus()
                    binding?.idCardInput?.clearFocus()
                    checkCameraPermission()
                } else {
                    ToastUtil.show("请检查身份证号")
                }
            }
            it.nameInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The value is trimmed before it is stored, so the checks and the
                    // AuthenticationRequest never see leading or trailing spaces.
                    realName = s.toString().trim()
                    updateSubmitEnabled()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {

                }
            })
            it.idCardInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    idNumber = s.toString().trim()
                    updateSubmitEnabled()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {}
            })
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) binding?.loadingView?.show() else binding?.loadingView?.hide()
    }

    override fun onRealNameFail() {
    }

    override fun onRealNameSuccess() {
        EventBusHelper.post(RealNameEvent("realName"))
        NavigationUtil.goBack()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAuthRealNameBinding {
        return FragmentAuthRealNameBinding.inflate(inflater, container, false)
    }

    override fun setupNavigationBar() {
        this.setStatusColor(ContextCompat.getColor(requireContext(), R.color.uikit_colorStatusBar))
    }

    override fun initData() {
        binding?.let {
            it.toolbar.ivBack.setOnClickListener {
                hideKeyboard()
                NavigationUtil.goBack()
            }
        }
    }

    /**
     * A null model is ignored. Nothing starts, and the loading state stays as the presenter left
     * it.
     */
    override fun onGetAliAuthModel(model: AliAuthModel?) {
        model?.run {
            ticketId = ticket_id
            startAliVerify(token, ticket_id)
        }
    }

    private var lastCameraDenyTime = 0L

    override fun onResume() {
        super.onResume()
        isResumed = true
        // This picks up a result that onFinish stored while the fragment was paused.
        if (resultReceived) {
            handleVerifyResult()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    // 阿里云实名认证
    private fun startAliVerify(verifyToken: String?, ticketId: String?) {
        LogUtil.debug(TAG, "aliAuth :: verifyToke = ***, ticketId = $ticketId")
        // Clears any earlier unhandled result so that a stale rpResult is not processed by
        // onResume.
        resultReceived = false
        try {
            context?.run {
                // If context is null, verification silently does not start. Only exceptions thrown
                // by RPVerify.start reach the catch block below.
                RPVerify.start(this, verifyToken, object : RPEventListener() {
                    override fun onFinish(auditResult: RPResult?, s: String?, s1: String?) {
                        rpResult = auditResult
                        resultReceived = true
                        if (isResumed) {
                            handleVerifyResult()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showVerifyFailed()
        }
    }

    /**
     * 处理保存的认证结果；认证结果在页面不在前台时返回的，等页面回到前台（onResume）后再处理
     */
    private fun handleVerifyResult() {
        // The flag is cleared first so that the same result is not handled again on a later
        // onResume.
        resultReceived = false
        // A pass and a fail both ask the presenter to query the saved ticket, so the final state
        // comes from onRealNameSuccess or onRealNameFail. A cancel or any other value returns to
        // the previous page.
        when (rpResult) {
            RPResult.AUDIT_PASS -> {
                ToastUtil.show("认证通过")
                aliAuthPresenter.queryResult(ticketId)
            }

            // 认证不通过
            RPResult.AUDIT_FAIL -> {
                ToastUtil.show("认证不通过")
                aliAuthPresenter.queryResult(ticketId)
            }

            // 未认证，用户取消
            RPResult.AUDIT_NOT -> {
                ToastUtil.show("未认证，用户取消")
                NavigationUtil.goBack()
            }
            else -> {
                showVerifyFailed()
                NavigationUtil.goBack()
            }
        }
    }

    private fun showVerifyFailed() {
        ToastUtils.show("认证失败，请重试")
    }

    /**
     * Called from both text watchers, so the button stays enabled only while both trimmed fields
     * are non-empty.
     */
    fun updateSubmitEnabled() {
        binding?.nextButton?.isEnabled = !StringUtils.isEmpty(realName) && !StringUtils.isEmpty(idNumber)
    }

    private fun buildPrivacyPolicySpan(): SpannableString {
        val spanString = SpannableString(getString(R.string.mine_authentication_name_privacy_policy_des))
        val cs1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebView(H5Url.getPrivacyPolicyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // The last four characters of the resource string get the click handler and the color. For
        // example, a 20-character string gets spans over 16 to 20. The string must have at least
        // four characters, or setSpan throws.
        val length = spanString.length
        spanString.setSpan(cs1, length - 4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#FF5ED2FF")), spanString.length - 4, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    // 打开 webview
    private fun openWebView(url: String?) {
        // Opens the web view route with the privacy policy URL as its "url" extra.
        Router.build("/webview").also { request ->
            request.withString("url", url)
        }.navigation()
    }


    private fun checkCameraPermission() {
        context?.run {
            // When the permission is already held, authentication starts at once, and no popup
            // events are tracked.
            if (PermissionHelper.hasPermissions(this, arrayOf(Manifest.permission.CAMERA))) {
                presenter.startAuth(AuthenticationRequest("RPBioOnly", realName, idNumber, authType))
            } else {
                val tracker: AnalyticsTracker? = AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                if (tracker != null) {
                    val event: AnalyticsEvent = PopupExposeEvent()
                    event.setPopupType("camera_permissions")
                    tracker.track(event)
                }
                // On grant, authentication starts and an "agree" click is tracked. On denial, a
                // "refuse" click is tracked and the permission dialog may be shown.
                PermissionManagerProvider.getManager().requestPermissions(this, arrayOf(Manifest.permission.CAMERA)) {
                    onGranted {
                        presenter.startAuth(AuthenticationRequest("RPBioOnly", realName, idNumber, getAuthType()))
                        val grantedTracker: AnalyticsTracker? = AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                        if (grantedTracker != null) {
                            val event = PopupClickEvent()
                            event.setButtonContent("button_agree")
                            event.setPopupType("camera_permissions")
                            grantedTracker.track(event)
                        }
                    }
                    onDenied {
                        val deniedTracker: AnalyticsTracker? = AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
                        if (deniedTracker != null) {
                            val event = PopupClickEvent()
                            event.setButtonContent("button_refuse")
                            event.setPopupType("camera_permissions")
                            deniedTracker.track(event)
                        }
                        val time = System.currentTimeMillis()
                        // Debounces the dialog. The time is saved only when a dialog is shown, so
                        // a denial at 1000 ms shows it, one at 1300 ms does not, and one at 1600
                        // ms shows it again.
                        if (time - lastCameraDenyTime > 500L) {
                            val dialog = CustomDialogFactory.createPermissionDialog(this@run, null, null, arrayOf(Manifest.permission.CAMERA))
                            dialog?.show()
                            lastCameraDenyTime = time
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because there is then no window token
     * to hide the keyboard from.
     */
    private fun hideKeyboard() {
        activity?.run {
            currentFocus?.run {
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    companion object {
        private val TAG = this::class.java.simpleName

        fun newInstance(): AuthRealNameFragment {
            return AuthRealNameFragment()
        }
    }

    fun getAuthType(): Int {
        return authType
    }

    fun setAuthType(authType: Int) {
        this.authType = authType
    }
}
