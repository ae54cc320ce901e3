package captcha

import com.elradex.login.common.bean.LoginBean

interface CaptchaRepository {

    /**
     * 发送验证码
     *
     * @param phone    手机号
     * @param action   验证码类型
     * @param callback 结果回调
     */
    fun sendCaptcha(phone: String,
                    action: String,
                    callback: ((success: Boolean, captcha: String) -> Unit)?)

    /**
     * 用登录信息的 id 和 token 请求接口，回调是否成功及返回的错误信息
     */
    fun verifyLogin(loginInfo: LoginBean, cb: (success: Boolean, msg: String) -> Unit)
}
