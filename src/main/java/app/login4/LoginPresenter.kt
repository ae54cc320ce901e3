/*
 * Turns a login result into the next step: a WeChat error dialog, saving the session and opening
 * home, an offer to cancel a pending account deletion, or passing the bean to the bind or register
 * screens. saveLoginAndNavigate is the shared end point. It stores the session first and waits on
 * HttpDnsManager.resolveAsync, so the login event and navigation run only in that callback.
 * sendCaptcha matches CaptchaPresenter's.
 */
package app.login4

import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.httpdns.HttpDnsManager
import app.router.config.Router
import app.session.AuthSession
import auth.model.AuthInfo
import captcha.CaptchaRepository
import com.elradex.login.common.bean.LoginBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.component.DialogFactory
import login.callback.LoginCallback
import login.model.LoginAction
import login.model.LoginChannel
import login.type.LoginType
import login.view.LoginView

class LoginPresenter(
    private val view: LoginView,
    private val repository: CaptchaRepository
) {

    var listener: LoginCallback? = null

    /**
     * 保存登录信息并跳转主页
     */
    private fun saveLoginAndNavigate(bean: LoginBean) {
        // Id and token go to AuthSession and to a Member copy in the store, then the id goes to
        // the token-refresh context, all before any navigation.
        AuthSession.saveUserId(bean.id)
        AuthSession.saveAuthToken(bean.token)
        AuthSession.getStore().saveMember2(Member().apply {
            id = bean.id
            member_id = bean.member_id
            token = bean.token
            nickname = bean.nickname
        })

        HttpDnsManager.config.version.tokenRefresh.contextRef
            .saveUserId(bean.id)

        // The AuthInfo event is posted before /home is opened with clear_stack and from_login set
        // to true; a null id or token is passed as an empty string.
        HttpDnsManager.resolveAsync {
            EventBusProxy.post(
                AuthInfo(bean.id ?: "", bean.token ?: "", LoginType.LOGIN.value)
            )
            Router.navigateWithParams(
                path = "/home",
                "clear_stack" to true,
                "from_login" to true
            )
        }
    }

    /**
     * 处理登录结果
     *
     * @param success    是否成功
     * @param code       错误码
     * @param loginBean  登录结果对象
     * @param type       登录方式（微信 / 手机）
     */
    fun onLoginResult(
        success: Boolean,
        code: Int?,
        loginBean: LoginBean?,
        type: LoginChannel
    ) {
        // These codes arrive with success true, so they are checked before the bean. For example,
        // code 61045 shows the already-bound-to-WeChat message and returns without reading
        // loginBean.
        val weChatErrorCodes = listOf(61044, 61045)

        // 1. 微信登录异常直接提示 Dialog
        if (success && weChatErrorCodes.contains(code)) {
            val msg = when (code) {
                61044 -> "新用户注册需先使用微信登录"
                61045 -> "该手机号已绑定微信，请使用微信登录"
                else -> null
            }
            view.showWechatLoginDialog(msg.orEmpty())
            return
        }

        // 2. 正常登录后的分支
        if (success && loginBean != null) {
            // Branches on the action string: login saves and navigates, logouting asks first, and
            // any other value goes to binding for WeChat or to registration otherwise.
            when (loginBean.action) {

                // 成功登录
                "login" -> saveLoginAndNavigate(loginBean)

                // 账号注销申请
                "logouting" -> {
                    val dialog = DialogFactory.createButtonDialog {
                        setTitle("您是否要撤销注销账号申请")
                        setMessage("该账号正处于注销流程审批中，请您确认是否要撤销账号申请？点击\"是\"将登录账号并撤销您的注销申请")
                        setPositiveButton("是") {
                            // Choosing yes re-verifies the same bean. Only on success is the
                            // session saved and home opened; a failure shows its error text unless
                            // that text is blank.
                            repository.verifyLogin(loginBean) { success, error ->
                                if (success) {
                                    ToastUtils.showToastText("撤销成功")
                                    saveLoginAndNavigate(loginBean)
                                } else if (!success && error.isNotBlank()) {
                                    ToastUtils.showToastText(error)
                                }
                            }
                        }
                        setNegativeButton("否")
                    }
                    // The dialog is not shown here but passed to NavigatorHolder.setEntryPoint.
                    NavigatorHolder.setEntryPoint(dialog)
                }

                else -> {
                    // 根据登录类型决定跳转页面
                    when (type) {
                        LoginChannel.WECHAT -> view.goBind(loginBean)
                        else -> view.startRegister(loginBean)
                    }
                }
            }
        }

    }

    /**
     * 发送验证码
     *
     * @param phone  手机号
     * @param action 验证码场景
     */
    fun sendCaptcha(phone: String, action: LoginAction) {
        repository.sendCaptcha(phone, action.value) { success, _ ->
            view.setLoading(false)
            if (success) {
                ToastUtils.showToastText("验证码已发送")
                view.sendCaptchaFinish(phone, action)
            }
        }
    }

}
