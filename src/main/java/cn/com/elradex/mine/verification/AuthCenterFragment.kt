/*
 * Hosts the two verification entries, face/avatar and real-name, and routes each through a reload
 * of the member's auth info before acting. An entry click sets a pending flag and calls
 * onVisibilityCheck, which has aliAuthPresenter reload the data. onMemberChanged stores the
 * member, refreshes both status labels and then runs the pending action. The avatar path checks
 * the camera permission and asks authPresenter for a request; onAliAuthResult passes the returned
 * token and ticket to RPVerify, and pass or fail results submit the ticket through
 * realNamePresenter. When opened from a dialog, a mask is shown, the permission check starts at
 * once and the page closes 500 ms after verification finishes.
 */
package cn.com.elradex.mine.verification

import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.elradex.member.bean.Member
import cn.com.elradex.login.captcha.bean.AliAuthModel
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.login.captcha.bean.AuthenticationRequest
import cn.com.elradex.mine.verification.databinding.FragmentAuthCenterBinding
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import app.common3.ToastUtils as ToastUtil
import app.main.component.mine.auth.contract.AliAuthPresenter
import app.main.component.mine.auth.contract.AuthView
import app.main.component.mine.auth.contract.AuthPresenter
import app.main.component.mine.auth.contract.RealNamePresenter
import app.main.component.mine.auth.model.AliAuthModelImpl
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel as AuthModelImpl
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel as RealNameModelImpl
import app.main.component.mine.auth.presenter.AliAuthPresenterImpl
import app.main.component.mine.auth.presenter.AuthPresenterImpl
import app.main.component.mine.auth.presenter.RealNamePresenterImpl
import app.runtime.support.PermissionHelper
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEvent
import app.tracking3.TrackEvent as AnalyticsEventBuilder
import app.tracking3.TrackEvent as DefaultAnalyticsEvent
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import core.app.common.base.config.H5Url
import core.app.common.base.navigation.AnalyticsUtil
import app.util.MainHandler
import app.common3.ToastUtils
import app.permission.PermissionModule as PermissionManagerProvider
import app.router.config.Router
import com.daltavia.core.uikit.component.DialogFactory as CustomDialogFactory
class AuthCenterFragment : MineBaseFragment<FragmentAuthCenterBinding>(), AuthView {

    /**
     * Set by a click and consumed in onMemberChanged, so the avatar action runs only after member
     * data has been delivered; pendingNameAuth works the same way for the real-name entry.
     */
    private var pendingAvatarAuth = false
    private var pendingNameAuth = false

    /**
     * Holds the latest non-null member from onMemberChanged and stays null until the first one
     * arrives; every status check reads it through safe calls, so null falls into the unverified
     * branches.
     */
    private var member: Member? = null
    private var aliAuthPresenter: AliAuthPresenter = AliAuthPresenterImpl(this, AliAuthModelImpl())
    private var authPresenter: AuthPresenter = AuthPresenterImpl(this, AuthModelImpl())
    private var realNamePresenter: RealNamePresenter = RealNamePresenterImpl(this, RealNameModelImpl())

    /**
     * Starts at 0, so the first denial always passes the 500 ms check in checkCameraPermission.
     */
    private var lastCameraDenyTime: Long = 0 //权限
    /**
     * Reload task posted by onVisibilityCheck. It does nothing when MainHandler reports the
     * context as not alive or when the binding has already been cleared.
     */
    private val refreshRunnable: Runnable
    /**
     * Created on the first onVisibilityCheck, and being non-null marks that the first load has
     * happened. The delayed close in startVerify is also posted here, so that close is skipped
     * while this is still null.
     */
    private var handler: Handler? = null

    private var isFromDialog = false
    private var source = 0

    companion object {
        fun newInstance(): AuthCenterFragment {
            return AuthCenterFragment()
        }
    }

    init {
        refreshRunnable = Runnable {
            if (!MainHandler.isAlive(context)) {
                return@Runnable
            }

            binding?.run {
                aliAuthPresenter.loadAuthInfo()
            }
        }
    }

    override fun initData() {
        binding?.run {
            toolbar.ivBack.setOnClickListener {
                AnalyticsUtil.finishPage()
            }
            avatarEntrance.setOnClickListener {
                pendingAvatarAuth = true
                onVisibilityCheck()
            }
            nameEntrance.setOnClickListener {
                pendingNameAuth = true
                onVisibilityCheck()
            }

            emptyDataView.setButtonListener(object : UiKitEmptyDataView.ClickListener {
                override fun onClick(view: View?) {
                    onVisibilityCheck()
                }
            })
        }
    }

    override fun initViews() {
        // Missing arguments give false and 0. The source value is passed into every
        // AuthenticationRequest built in checkCameraPermission.
        isFromDialog = arguments?.getBoolean("isDialogFrom") ?: false
        source = arguments?.getInt("source") ?: 0
        setOnBackListener { onBackPressed() }

        binding?.run {
            toolbar.run {
                root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.uikit_colorStatusBar))
                tvTitle.text = getString(R.string.mine_auth_center)
            }

            authImgLayout.run {
                imageOne.setImageResource(R.drawable.mine_ic_name_mark)
                imageTwo.setImageResource(R.drawable.mine_ic_name_filter)
                imageThree.setImageResource(R.drawable.mine_ic_name_exposure)

                textOne.text = "认证标识"
                textTwo.text = "筛选认证用户"
                textThree.text = "加速曝光"
            }

            privacyPolicyDes.run {
                text = buildPrivacyPolicySpan()
                movementMethod = LinkMovementMethod.getInstance()
            }

            // Starting the camera check here bypasses the member status checks in
            // handleAvatarAuth.
            if (isFromDialog) {
                whiteMask.visibility = View.VISIBLE
                checkCameraPermission()
            }
        }
    }

    /**
     * A null model is ignored, so no verification is started.
     */
    override fun onAliAuthResult(model: AliAuthModel?) {
        model?.run {
            startVerify(model.token, model.ticket_id)
        }
    }

    /**
     * The first call loads at once and creates the handler. Later calls remove any queued reload
     * and post a new one 200 ms out, so rapid calls collapse into one load: clicks at 0 ms and 100
     * ms give a single load at 300 ms.
     */
    override fun onVisibilityCheck() {
        handler?.run {
            removeCallbacks(refreshRunnable)
            postDelayed(refreshRunnable, 200)
        } ?: kotlin.run {
            handler = Handler()
            aliAuthPresenter.loadAuthInfo()
        }
    }

    override fun setupNavigationBar() {
        setStatusColor(ContextCompat.getColor(requireContext(), R.color.uikit_colorStatusBar))
    }

    /**
     * Only closes the page when it was opened from a dialog; otherwise this listener does nothing.
     */
    fun onBackPressed() {
        if (isFromDialog) {
            AnalyticsUtil.finishPage()
        }
    }

    /**
     * Exceptions thrown while starting RPVerify are caught and shown as the generic failure toast.
     */
    fun startVerify(token: String?, ticketId: String?) {
        try {
            context?.run {
                RPVerify.start(this, token, object : RPEventListener() {
                    override fun onFinish(result: RPResult?, code: String?, msg: String?) {
                        result?.run {
                            // AUDIT_PASS and AUDIT_FAIL both submit ticketId. AUDIT_NOT only shows
                            // a toast. Any other result, or a null result, shows the generic
                            // failure toast.
                            when (result) {
                                RPResult.AUDIT_PASS -> {
                                    //认证通过
                                    ToastUtil.show("认证通过")
                                    realNamePresenter.submitTicket(ticketId)
                                }
                                RPResult.AUDIT_FAIL -> {
                                    //认证不通过
                                    ToastUtil.show("认证不通过")
                                    realNamePresenter.submitTicket(ticketId)
                                }
                                RPResult.AUDIT_NOT -> {
                                    ToastUtil.show("未认证，用户取消")
                                }
                                else -> {
                                    showVerifyFailed()
                                }
                            }
                        } ?: kotlin.run {
                            showVerifyFailed()
                        }

                        // Runs whatever the result was, so a dialog-opened page closes 500 ms
                        // after every finish callback.
                        handler?.postDelayed({
                            if (isDialogFrom()) {
                                AnalyticsUtil.finishPage()
                            }
                        }, 500)
                    }
                })
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showVerifyFailed()
        }
    }

    /**
     * A present member whose checkAvatarStatus(2) is false is stopped with a toast. Otherwise
     * trueman_status 1 or 2 shows a toast, matching the labels set in updateAuthButtons. Any other
     * status, including a null member, goes on to the camera check.
     */
    fun handleAvatarAuth() {
        if (member != null && !member!!.checkAvatarStatus(2)) {
            ToastUtil.show(getString(R.string.mine_certification_avatar_not_pass))
        } else {
            if (member?.trueman_status == 1) {
                ToastUtils.showToast("审核中")
            } else if (member?.trueman_status == 2) {
                ToastUtils.showToast("已认证")
            } else {
                checkCameraPermission()
            }
        }
    }

    /**
     * With the permission already held, the auth request is sent directly. Otherwise a popup event
     * is tracked and the permission is requested. Granting sends the same request and tracks an
     * agree action; denying tracks a refuse action and may show the permission dialog. Tracking is
     * skipped whenever AnalyticsRegistry returns no tracker.
     */
    fun checkCameraPermission() {
        val cameraPermission = android.Manifest.permission.CAMERA
        context?.run {
            if (PermissionHelper.hasPermissions(this, arrayOf(cameraPermission))) {
                authPresenter.requestAuth(AuthenticationRequest("fvbioonly", "", "", source))
            } else {
                val tracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                if (tracker != null) {
                    val event: AnalyticsEvent = DefaultAnalyticsEvent()
                    event.setPopupType("camera_permissions")
                    tracker.track(event)
                }
                PermissionManagerProvider.getManager().requestPermission(this, arrayOf(cameraPermission)) {
                    onGranted {
                        authPresenter.requestAuth(AuthenticationRequest("fvbioonly", "", "", source))
                        val agreeTracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                        if (agreeTracker != null) {
                            val event = AnalyticsEventBuilder()
                            event.setAction("button_agree")
                            event.setPopupType("camera_permissions")
                            agreeTracker.track(event)
                        }
                    }
                    onDenied {
                        val refuseTracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                        if (refuseTracker != null) {
                            val event = AnalyticsEventBuilder()
                            event.setAction("button_refuse")
                            event.setPopupType("camera_permissions")
                            refuseTracker.track(event)
                        }
                        val currentTime = System.currentTimeMillis()
                        // avoid showing the permission dialog repeatedly within a short time
                        if ((currentTime - lastCameraDenyTime) > 500) {
                            CustomDialogFactory.createPermissionDialog(this@run, null, null, arrayOf(cameraPermission))?.show()

                            lastCameraDenyTime = currentTime
                        }
                    }
                }
            }
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

    /**
     * Read inside the delayed close posted from startVerify's listener.
     */
    fun isDialogFrom(): Boolean {
        return isFromDialog
    }

    private fun openWebView(url: String?) {
        Router.build("/webview")
                .apply { withString("url", url) }
                .navigate()
    }

    /**
     * trueman_status 2 gives the passed label and 1 gives the in-review label, both with the
     * non-editable background. Any other value, or a null member, gets the call-to-action style.
     * real_status only separates 2 from everything else.
     */
    fun updateAuthButtons() {
        if (member?.trueman_status == 2) {
            binding?.avatarStatus?.text = getString(R.string.mine_review_pass)
            binding?.avatarStatus?.setBackgroundResource(R.drawable.mine_auth_tv_not_editable_bg_shape)
        } else if (member?.trueman_status == 1) {
            binding?.avatarStatus?.text = getString(R.string.mine_in_the_review)
            binding?.avatarStatus?.setBackgroundResource(R.drawable.mine_auth_tv_not_editable_bg_shape)
        } else {
            binding?.avatarStatus?.text = getString(R.string.mine_immediate_certification)
            binding?.avatarStatus?.setBackgroundResource(R.drawable.mine_auth_tv_bg_shape)
        }

        if (member?.real_status == 2) {
            binding?.nameStatus?.text = getString(R.string.mine_review_pass)
            binding?.nameStatus?.setBackgroundResource(R.drawable.mine_auth_tv_not_editable_bg_shape)
        } else {
            binding?.nameStatus?.text = getString(R.string.mine_immediate_certification)
            binding?.nameStatus?.setBackgroundResource(R.drawable.mine_auth_tv_bg_shape)
        }
    }

    private fun showVerifyFailed() {
        ToastUtils.showToast("认证失败，请重试")
    }

    /**
     * Opens the real-name page unless real_status is exactly 2, so a null member also opens it.
     */
    fun handleRealNameAuth() {
        if (member?.real_status != 2) {
            AnalyticsUtil.openFragment(AuthRealNameFragment.newInstance())
        } else {
            ToastUtils.showToast("已认证")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAuthCenterBinding {
        return FragmentAuthCenterBinding.inflate(inflater, container, false)
    }

    /**
     * The clickable link covers the last four characters of the string resource, which must
     * therefore be at least four characters long because the span starts at length minus 4.
     */
    fun buildPrivacyPolicySpan(): SpannableString {
        val span = SpannableString(getString(R.string.mine_authentication_privacy_policy_des))
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebView(H5Url.getPrivacyPolicyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Removes the default underline that ClickableSpan draws; the color comes from the
                // separate ForegroundColorSpan over the same range.
                ds.isUnderlineText = false
            }
        }, span.length - 4, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Uses the same four-character range as the clickable span, so the colored text matches
        // the tappable text.
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FF5ED2FF")), span.length - 4, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Reloads the same way as a visibility check, with no pending flag set, so no entry action
     * follows the reload.
     */
    fun onRetry() {
        onVisibilityCheck()
    }

    override fun onDestroy() {
        super.onDestroy()

        // After this, the binding?.run blocks in the runnable and in the view callbacks become
        // no-ops.
        binding = null
    }

    /**
     * A null member only shows the empty view and leaves the stored member and the pending flags
     * untouched, so a later successful load still runs the queued action. Each flag is cleared
     * before its handler runs, so one click triggers its action at most once.
     */
    override fun onMemberChanged(member: Member?) {
        if (member == null) {
            //个人信息为空的异常情况的处理
            binding?.emptyDataView?.visibility = View.VISIBLE
        } else {
            binding?.emptyDataView?.visibility = View.GONE
            this.member = member
            updateAuthButtons()
            if (pendingAvatarAuth) {
                pendingAvatarAuth = false
                handleAvatarAuth()
            }

            if (pendingNameAuth) {
                pendingNameAuth = false
                handleRealNameAuth()
            }
        }
    }
}
