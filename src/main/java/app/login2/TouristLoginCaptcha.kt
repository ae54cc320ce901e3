/*
 * Treats any session that is not logged in as a tourist, and for tourists builds the tourist
 * captcha route carrying the given title.
 */
package app.login2

import app.router.config.Router
import app.session.AuthSession

// 游客/登录相关验证码工具对象。
object TouristLoginCaptcha {
    val instance: TouristLoginCaptcha
        get() = this

    // 是否游客状态。
    fun isTourist(): Boolean {
        return !AuthSession.isLoggedIn()
    }

    // 游客登录跳转验证码页面。
    fun showCaptchaIfTourist(loginTitle: String): Boolean {
        val tourist = isTourist()
        if (tourist) {
            Router.buildRoute("/login/captcha/tourist")
                .withString("title_content", loginTitle)
                .build()
        }
        // True only when the captcha route was built.
        return tourist
    }
}
