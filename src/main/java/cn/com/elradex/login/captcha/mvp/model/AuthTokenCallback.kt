/*
 * Bridges the token request to a plain lambda. When executeRequest invokes this object with its
 * ApiCallBuilder, it attaches a response handler and a failure handler. Both handlers forward to
 * the lambda given to the constructor.
 */
package cn.com.elradex.login.captcha.mvp.model

import cn.com.elradex.login.captcha.bean.AliAuthModel
import retrofit2.Call
import retrofit2.Response
import sdk.core.base.network.api.builder.ApiCallBuilder

/**
 * 实名认证token回调
 */
class AuthTokenCallback(private val callback: (success: Boolean, error: AliAuthModel?) -> Unit) :
    Function1<ApiCallBuilder<AliAuthModel>, Unit> {

    override fun invoke(requestBuilder: ApiCallBuilder<AliAuthModel>) = register(requestBuilder)

    private fun register(requestBuilder: ApiCallBuilder<AliAuthModel>) {
        requestBuilder.onResponse(OnTokenResponse())
        requestBuilder.onFailure(OnTokenFailure())
    }

    inner class OnTokenResponse : Function2<Call<AliAuthModel>, Response<AliAuthModel>, Unit> {
        override fun invoke(call: Call<AliAuthModel>, response: Response<AliAuthModel>) {
            // A 2xx status passes true with the parsed AliAuthModel, which may itself be null when
            // the body is empty.
            if (response.isSuccessful) {
                callback(true, response.body())
            } else {
                // Error statuses discard the response body, so the lambda receives only false and
                // null.
                callback(false, null)
            }
        }
    }

    inner class OnTokenFailure : Function2<Call<AliAuthModel>, Throwable, Unit> {
        override fun invoke(call: Call<AliAuthModel>, throwable: Throwable) {
            // Network or conversion errors give the same false/null pair as an error status, and
            // the throwable is not passed on.
            callback(false, null)
        }
    }
}
