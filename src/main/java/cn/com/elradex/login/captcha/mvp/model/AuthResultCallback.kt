/*
 * 实名认证结果：把 Adapts a two-argument lambda to the builder that executeRequest configures: invoking
 * the object registers one response handler and one failure handler on it. Every outcome reaches
 * the lambda exactly once through one of them.
 */
package cn.com.elradex.login.captcha.mvp.model

import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.Response
import sdk.core.base.network.api.builder.ApiCallBuilder

/**
 * 实名认证结果回调
 */
class AuthResultCallback(private val callback: (success: Boolean, error: ApiResult?) -> Unit) :
    Function1<ApiCallBuilder<ApiResult>, Unit> {

    override fun invoke(requestBuilder: ApiCallBuilder<ApiResult>) = register(requestBuilder)

    private fun register(requestBuilder: ApiCallBuilder<ApiResult>) {
        requestBuilder.onResponse(OnAuthResponse())
        requestBuilder.onFailure(OnAuthFailure())
    }

    inner class OnAuthResponse : Function2<Call<ApiResult>, Response<ApiResult>, Unit> {
        override fun invoke(call: Call<ApiResult>, response: Response<ApiResult>) {
            // Only a 2xx reply counts as success. The body can still be null here, because
            // Retrofit returns null for an empty body.
            if (response.isSuccessful) {
                callback(true, response.body())
            } else {
                // A non-2xx reply and a transport failure both report false with null, so the
                // caller cannot tell them apart.
                callback(false, null)
            }
        }
    }

    inner class OnAuthFailure : Function2<Call<ApiResult>, Throwable, Unit> {
        override fun invoke(call: Call<ApiResult>, throwable: Throwable) {
            callback(false, null)
        }
    }
}
