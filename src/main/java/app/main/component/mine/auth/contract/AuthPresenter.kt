package app.main.component.mine.auth.contract

import cn.com.elradex.login.captcha.bean.AuthenticationRequest

/** Asks the server for a face-check token for an identity (the pages call it by three names). */
interface AuthPresenter {
    fun startAuth(request: AuthenticationRequest)

    fun requestAuth(request: AuthenticationRequest) = startAuth(request)

    fun verify(request: AuthenticationRequest) = startAuth(request)
}
