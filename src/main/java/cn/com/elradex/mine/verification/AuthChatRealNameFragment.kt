/*
 * Runs the chat real-name verification screen: the user types a name and ID number, the next
 * button checks them, camera permission is obtained, and the presenter is asked for a verification
 * token. When the presenter returns the model through onAuthModelReceived, RPVerify face
 * verification starts. Its result can arrive while the fragment is paused, so the listener stores
 * it in verifyResult and verifyFinished, and whichever of the listener or onResume runs while
 * resumed calls handleVerifyResult. A pass or fail submits the saved ticketId through
 * resultPresenter. A cancel or any other outcome only shows a toast and tracks a close click.
 */
package cn.com.elradex.mine.verification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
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
import cn.com.elradex.login.captcha.bean.AliAuthModel
import cn.com.elradex.login.captcha.bean.AuthenticationRequest
import cn.com.elradex.mine.verification.databinding.FragmentChatAuthRealNameBinding
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.common3.ToastUtils as ToastUtil
import app.main.component.mine.auth.contract.AuthPresenter
import app.main.component.mine.auth.contract.AuthView
import app.main.component.mine.auth.contract.RealNamePresenter
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel as AuthModelImpl
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel as RealNameModelImpl
import app.main.component.mine.auth.presenter.AuthPresenterImpl
import app.main.component.mine.auth.presenter.RealNamePresenterImpl
import member.identity.ResidentIdValidator as IdCardValidator
import app.image2.ImageLoader
import app.log6.LogUtil
import app.runtime.support.PermissionHelper
import app.util.StringUtils
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsPageEvent
import app.tracking3.TrackEvent as AnalyticsPopupClickEvent
import app.tracking3.TrackEvent as AnalyticsPopupEvent
import app.tracking3.AnalyticsTrackerHolder
import core.app.common.base.navigation.AnalyticsUtil
import core.app.common.base.config.H5Url
import app.event.bus.EventBusProxy as EventBusHelper
import lib.shared.core.common.event.RealNameEvent
import app.common3.ToastUtils
import com.daltavia.core.uikit.component.DialogFactory as CustomDialogFactory
import app.permission.PermissionModule as PermissionManagerProvider
import app.router.config.Router
class AuthChatRealNameFragment : BaseImmersiveFragment(), AuthView {

    companion object {
        private val TAG: String = AuthChatRealNameFragment::class.java.simpleName
    }

    /**
     * True between onResume and onPause; the verification result is handled at once only while
     * this is true.
     */
    private var resumed = false
    /**
     * Outcome of the last face verification, written by the RPVerify listener and read later by
     * handleVerifyResult.
     */
    private var verifyResult: RPResult? = null
    /**
     * Set when a result is waiting to be handled, and cleared by handleVerifyResult so each result
     * is acted on once.
     */
    private var verifyFinished = false
    /**
     * Kept from the auth model so it can be submitted after a pass or fail result.
     */
    private var ticketId: String? = null
    private var binding: FragmentChatAuthRealNameBinding? = null
    /**
     * Both values are trimmed copies of the inputs, updated by the text watchers and read by the
     * next button and updateSubmitButton.
     */
    private var realName = ""
    private var idCard = ""
    /**
     * Filled by AuthChatRealNameFragmentInjection and sent with every verify request.
     */
    var source = 0 //来源页面
    var targetAvatar: String? = null //目标人的头像
    private var presenter: AuthPresenter = AuthPresenterImpl(this, AuthModelImpl())
    private var resultPresenter: RealNamePresenter = RealNamePresenterImpl(this, RealNameModelImpl())

    /**
     * Presenter callback carrying the verification token; a null model is ignored, so no
     * verification starts.
     */
    override fun onAuthModelReceived(authModel: AliAuthModel?) {
        if (authModel != null) {
            ticketId = authModel.ticket_id
            startRealIdentityVerify(authModel.token, authModel.ticket_id)
        }
    }

    /**
     * Time the last camera permission dialog was shown, used to drop repeated denials that come
     * within 500 ms.
     */
    private var lastCameraDialogTime: Long = 0

    /**
     * 开始人脸验证
     */
    private fun startRealIdentityVerify(verifyToken: String?, ticketId: String?) {
        LogUtil.d(TAG, "aliAuth :: ticketId = $ticketId")
        // Reset before starting so a result left from an earlier attempt is not handled again.
        this.verifyFinished = false
        try {
            // With no context, nothing starts and no toast is shown.
            context?.let {
                RPVerify.start(it, verifyToken, object : RPEventListener() {
                    override fun onFinish(result: RPResult?, code: String?, msg: String?) {
                        verifyResult = result
                        verifyFinished = true
                        // If paused, the stored result waits until onResume picks it up.
                        if (resumed) {
                            handleVerifyResult()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showVerifyFailedToast()
        }
    }

    /**
     * 申请摄像头权限
     */
    private fun requestCameraAndVerify() {
        context?.let { activity ->
            if (PermissionHelper.hasPermissions(activity, arrayOf(Manifest.permission.CAMERA))) {
                // Permission is already held, so the verify request goes straight to the
                // presenter.
                presenter.verify(AuthenticationRequest("RPBioOnly", realName, idCard, source))
            } else {
                // 打开摄像头权限弹窗
                AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(AnalyticsPopupEvent().apply {
                    setPopupType("camera_permissions")
                })
                // The permission result decides the path: granted sends the same verify request,
                // denied tracks the refusal and may show a permission dialog.
                PermissionManagerProvider.getPermissionManager().requestPermission(activity, arrayOf(Manifest.permission.CAMERA)) {
                    onGranted {
                        presenter.verify(AuthenticationRequest("RPBioOnly", realName, idCard, source))
                        AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(AnalyticsPopupClickEvent().apply {
                            setButtonContent("button_agree")
                            setPopupType("camera_permissions")
                        })
                    }
                    onDenied {
                        AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(AnalyticsPopupClickEvent().apply {
                            setButtonContent("button_refuse")
                            setPopupType("camera_permissions")
                        })
                        val now = System.currentTimeMillis()
                        // For example, denials at 1000 ms and 1300 ms show only one dialog,
                        // because 300 is not more than 500.
                        if (now - lastCameraDialogTime > 500) {
                            val cameraDialog = CustomDialogFactory.createPermissionDialog(activity, null, null, arrayOf(Manifest.permission.CAMERA))
                            cameraDialog?.show()
                            lastCameraDialogTime = now
                        }
                    }
                }
            }
        }
    }

    /**
     * 构建隐私协议的SpannableString
     */
    private fun buildPrivacyPolicySpan(): SpannableString {
        // The string resource needs at least four characters, because the spans below cover its
        // last four.
        val spannableString = SpannableString(getString(R.string.mine_authentication_name_privacy_policy_des))

        // Tapping the span opens the privacy policy page in the in-app web view.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebView(H5Url.getPrivacyPolicyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Removes the default underline; the colour comes from the ForegroundColorSpan set
                // below.
                ds.isUnderlineText = false
            }
        }

        // For example, a 20-character text gets the clickable span over indices 16 to 20.
        spannableString.setSpan(clickableSpan, spannableString.length - 4, spannableString.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF5ED2FF")), spannableString.length - 4, spannableString.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString

    }

    private fun hideKeyboard() {
        val view = activity?.currentFocus
        // Nothing is hidden when no view in the activity has focus.
        if (view != null) {
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Handles a result that finished while the fragment was paused.
        if (verifyFinished) {
            handleVerifyResult()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    private fun handleVerifyResult() {
        // Cleared first so a later onResume does not handle the same result again.
        verifyFinished = false
        // A null result takes the else branch, the same as any unlisted outcome.
        when (verifyResult) {
            RPResult.AUDIT_PASS -> {
                ToastUtil.show("认证通过")
                resultPresenter.submitTicket(ticketId)
            }
            RPResult.AUDIT_FAIL -> {
                ToastUtil.show("认证不通过")
                resultPresenter.submitTicket(ticketId)
            }
            RPResult.AUDIT_NOT -> {
                ToastUtil.show("未认证，用户取消")
                AnalyticsUtil.trackCloseClick()
            }
            else -> {
                showVerifyFailedToast()
                AnalyticsUtil.trackCloseClick()
            }
        }
    }

    /**
     * Presenter callback; posts RealNameEvent and tracks the same close click as the back button.
     */
    override fun onRealNameClose() {
        EventBusHelper.post(RealNameEvent("realName"))
        AnalyticsUtil.trackCloseClick()
    }

    private fun openWebView(url: String?) {
        // The page address is passed to the web view route as the "url" string.
        Router.build("/webview").apply { withString("url", url) }.navigate()
    }


    // region init view & listeners
    private fun initListener() {
        binding?.backButton?.setOnClickListener {
            hideKeyboard()
            AnalyticsUtil.trackCloseClick()
        }
    }

    private fun initView() {
        // Injection runs first so source and targetAvatar are set before targetAvatar is read
        // below.
        Router.inject(this)
        binding?.let {

            val pageEvent = AnalyticsPageEvent("real_name")
            pageEvent.put("\$title", "real_name_page")
            AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(pageEvent)
            it.titleText.text = getString(R.string.mine_real_name_chat_auth_center)
            it.nameInput.requestFocus()
            // The keyboard request runs 200 ms later from the view's message queue; a null input
            // service skips it.
            it.nameInput.postDelayed({
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(it.nameInput, 0)
            }, 200)
            it.privacyPolicyDes.text = buildPrivacyPolicySpan()
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            it.privacyPolicyDes.movementMethod = LinkMovementMethod.getInstance()
            // Without an avatar the image view is removed from the layout instead of left empty.
            if (!StringUtils.isEmpty(targetAvatar)) {
                ImageLoader.load(it.avatarImage, targetAvatar, isCircle = true)
            } else {
                it.avatarImage.visibility = View.GONE
            }

            it.nextButton.setOnClickListener {
                // Emptiness is checked before the ID validator, so an empty ID shows the
                // incomplete-data toast, not the ID toast.
                if (StringUtils.isEmpty(realName) || StringUtils.isEmpty(idCard)) {
                    ToastUtil.show("请填写完整的资料")
                } else if (!IdCardValidator.isValid(idCard)) {
                    ToastUtil.show("请检查身份证号")
                } else {
                    hideKeyboard()
                    // Clearing focus on both inputs stops them from taking focus back after the
                    // keyboard is hidden.
                    binding?.nameInput?.clearFocus()
                    binding?.idCardInput?.clearFocus()
                    requestCameraAndVerify()
                }
            }

            it.nameInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trimming means an input of only spaces counts as empty.
                    realName = s.toString().trim()
                    updateSubmitButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            it.idCardInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    idCard = s.toString().trim()
                    updateSubmitButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

    }

    private fun updateSubmitButton() {
        binding?.let {
            // Enabled only when both fields have text; the ID format is checked only on click.
            it.nextButton.isEnabled = !StringUtils.isEmpty(realName) && !StringUtils.isEmpty(idCard)
        }
    }
    // endregion


    // region util
    private fun showVerifyFailedToast() {
        // Shared failure message for start exceptions and unrecognised verification results.
        ToastUtils.showToast("认证失败，请重试")
    }
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so initView and initListener run only once for
        // this fragment.
        if (binding == null) {
            binding = FragmentChatAuthRealNameBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    /**
     * Called by the presenters to show or hide the loading view while a request runs.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

}
