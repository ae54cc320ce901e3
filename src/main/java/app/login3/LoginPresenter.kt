/*
 * Turns the outcome of a login verification into the next step for the user. processVerifyResult
 * first checks two result codes that open a WeChat-login dialog, then branches on the response's
 * action string. An account that is already registered goes through onLoginSuccess, which stores
 * the session, writes the user id into the HttpDnsManager config and, inside the resolveAsync
 * callback, posts AuthInfo and opens /home. The "logouting" action shows a dialog, and for
 * channels other than WeChat it can withdraw the request through repo.logout before logging in.
 * Every dialog is handed to NavigatorHolder.setEntryPoint.
 */
package app.login3

import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.httpdns.HttpDnsManager
import app.router.config.Router
import app.session.AuthSession
import auth.model.AuthInfo
import com.elradex.login.common.bean.LoginBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.component.DialogFactory
import login.callback.LoginFeature
import login.listener.LoginCallback
import login.model.LoginChannel
import login.remote.LogoutHelper
import login.type.LoginType

class LoginPresenter(private val view: LoginCallback, private val repo: LogoutHelper) {
    private val TAG = LoginPresenter::class.java.simpleName

    fun processVerifyResult(
        success: Boolean,
        code: Int?,
        responseData: LoginBean?,
        type: LoginChannel
    ) {
        LoginFeature.i(TAG, "processVerifyResult :: success = $success, type = $type, data = $responseData")

        // These codes are checked before responseData, so they show the dialog even when
        // responseData is null. Example: success=true and code=61045 picks the second message and
        // returns.
        if (success && listOf(61044, 61045).contains(code)) {
            val showMessage = if (code == 61044) {
                "新用户注册需先使用微信登录"
            } else if (code == 61045) {
                "该手机号已绑定微信，请使用微信登录"
            } else {
                null
            }

            // orEmpty passes an empty message instead of null if neither code branch matched.
            view.showWechatLoginDialog(showMessage.orEmpty())
            return
        }

        // If success is false, or responseData is null and the code is not one of the two, the
        // view is never called.
        if (success && responseData != null) {
            when (responseData.action) {
                "logouting" -> {
                    // 账号注销未撤销申请，可撤销
                    if (type == LoginChannel.WECHAT) {
                        // The WeChat channel gets only an informational dialog, with no withdraw
                        // action.
                        showCancelPendingDialog()
                    } else {
                        DialogFactory.hintDialog(
                            builder = {
                                setTitle("您是否要撤销注销账号申请")
                                setMessage("该账号正处于注销流程审批中，请您确认是否要撤销账号申请？点击\"是\"将登录账号并撤销您的注销申请")
                                setPositiveButton("是") {
                                    // Login happens only in the success callback. On failure the
                                    // user stays logged out and sees the error only if it is
                                    // non-blank.
                                    repo.logout(responseData) { isSuccess: Boolean, error: String ->
                                        if (isSuccess) {
                                            ToastUtils.showText("撤销成功")
                                            onLoginSuccess(responseData)
                                        } else {
                                            if (!isSuccess && error.isNotBlank()) {
                                                ToastUtils.showText(error)
                                            }
                                        }
                                    }
                                }
                                setNegativeButton("否")
                            }
                        ).apply {
                            NavigatorHolder.setEntryPoint(this)
                        }
                    }
                }

                "login" -> {
                    // 已注册
                    onLoginSuccess(responseData)
                }

                else -> {
                    // 未注册
                    when (type) {
                        // Any action other than "logouting" or "login" lands here. WeChat goes to
                        // binding and every other channel goes to registration, both with the same
                        // response.
                        LoginChannel.WECHAT -> {
                            view.goBind(responseData)
                        }

                        else -> {
                            view.startRegister(responseData)
                        }
                    }
                }
            }
        }
    }

    /**
     * The session is saved before resolveAsync is called, so it is already stored when the
     * AuthInfo event is posted.
     */
    private fun onLoginSuccess(responseData: LoginBean) {
        AuthSession.saveUserId(responseData.id)
        AuthSession.saveAuthToken(responseData.token)
        AuthSession.getStore().saveMember2(Member().apply {
            this.id = responseData.id
            this.member_id = responseData.member_id
            this.token = responseData.token
            this.nickname = responseData.nickname
            // sex is copied only when non-null, otherwise the Member keeps its default.
            if (responseData.sex != null) {
                this.sex = responseData.sex ?: 0
            }
        })

        HttpDnsManager.config.version.account.saveUserId(responseData.id)

        // The event and the navigation run only when resolveAsync invokes this callback, not
        // synchronously here.
        HttpDnsManager.resolveAsync("login") {
            // A null id or token is sent as an empty string.
            EventBusProxy.post(AuthInfo(responseData.id.orEmpty(), responseData.token.orEmpty(), LoginType.LOGIN.value))
            Router.navigateWithParams(
                "/home",
                "clear_stack" to true,
                "from_login" to true
            )
        }
    }

    /**
     * 撤销(操作在审批中)
     */
    fun showCancelPendingDialog() {
        val dialog = DialogFactory.hintDialog(
            builder = {
                setTitle("您是否要撤销注销账号申请")
                setMessage("该账号处于注销审批注销审批状态，若您要撤销注销，请通过手机号登撤回注销")
                setSingleButton("知道了") {}
            }
        )
        NavigatorHolder.setEntryPoint(dialog)
    }

    /**
     * 撤销(进入审批了)
     */
    fun showCancelReviewDialog(cancelPeriod: Int) {
        // cancelPeriod is put into the message as a number of days. Example: 15 gives "15天内".
        val dialog = DialogFactory.hintDialog(
            builder = {
                setMessage("您的账号注销申请已受理，我们会在${cancelPeriod}天内处理完毕；若您在此期间重新登录账号，视为您同意撤销注销申请")
                setSingleButton("知道了") {}
            }
        )
        NavigatorHolder.setEntryPoint(dialog)
    }
}
