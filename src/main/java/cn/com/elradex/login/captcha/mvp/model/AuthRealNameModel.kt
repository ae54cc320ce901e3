/*
 * Starts the two real-name verification calls on AliAuthApi and runs each through executeRequest,
 * handing it a callback object that turns the outcome into a success flag plus a body. Neither
 * method keeps state, and each call builds a new API instance.
 */
package cn.com.elradex.login.captcha.mvp.model

import cn.com.elradex.login.captcha.bean.AliAuthModel
import cn.com.elradex.login.captcha.bean.AuthenticationRequest
import com.daltavia.core.common.api.ApiResult
import module.account.auth.login.captcha.api.AliAuthApi
import app.api4.RetrofitProvider as ApiFactory
import sdk.core.framework.support.model.BaseModel
import sdk.core.framework.support.request.executeRequest

class AuthRealNameModel: BaseModel() {

    fun getAliAuthToken(request: AuthenticationRequest, callback: (success: Boolean, error: AliAuthModel?) -> Unit) {
        // Arguments are positional, so their order must match the parameters of authToken.
        ApiFactory.instance.create(AliAuthApi::class.java).authToken(
            request.scene,
            request.realName,
            request.idCardNo,
            request.source
        ).executeRequest(init = AuthTokenCallback(callback))
    }

    fun getAliAuthResult(zimId: String?, callback: (success: Boolean, error: ApiResult?) -> Unit) {
        ApiFactory.instance.create(AliAuthApi::class.java).authResult(
            zimId
        ).executeRequest(init = AuthResultCallback(callback))
    }
}
