/*
 * Implements the Ali face-authentication service on top of the Retrofit API. startAliAuth posts
 * the user's parameters to get a token, and queryAliAuthResult fetches the verdict for a ticket
 * id. Both calls are asynchronous, log each outcome and report only through the supplied callback.
 */
package auth

import android.content.Context
import app.auth.model2.AuthParam
import app.common.request.ApiErrorHandler
import app.common.util.isNullish
import app.common3.ToastUtils
import app.log6.Logger
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import app.common.request.enqueue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONObject

class AliAuthPresenter(
    private val context: Context,
    private val authApi: AliAuthApi,
    private val logger: Logger

) : AliAuthService {

    private val TAG: String = AliAuthPresenter::class.java.simpleName

    /**
     * The success flag mirrors the HTTP status, while the message comes from the "error" field of
     * a JSON error body. Whenever isNullish reports that message, a fixed retry text is passed
     * instead, so even a successful call gets a non-null message.
     */
    override fun queryAliAuthResult(ticketId: String?, cb: (isSuccessful: Boolean, errorMsg: String?) -> Unit) {
        authApi.getAliAuthResult(ticketId).enqueue {
            onResponse { _, response ->
                logger.i(TAG, "getAliAuthResult :: onResponse : success = ${response.isSuccessful}")

                var errorMsg: String = ""
                // A non-JSON error body throws here; the exception is only logged, and errorMsg
                // then falls back to the retry text.
                try {
                    val errorBody = response.errorBody()?.string() ?: ""
                    if (!errorBody.isNullish()) {
                        errorMsg = JSONObject(errorBody).optString("error")
                    }
                } catch (e: Exception) {
                    logger.i(TAG, "getAliAuthResult :: onResponse : json error ${e.message}")
                }
                logger.i(TAG, "getAliAuthResult :: onResponse : errorMsg = $errorMsg")

                cb.invoke(response.isSuccessful, if (errorMsg.isNullish()) "认证失败,请稍后重试" else errorMsg)
            }

            // Transport failures report false with a fixed network-error text.
            onFailure { _, t ->
                logger.e(TAG, "getAliAuthResult :: onFailure : exp = ${t?.message}")

                cb.invoke(false, "网络错误,请稍后重试")
            }
        }
    }

    /**
     * 向阿里巴巴云平台认证
     */
    override fun startAliAuth(param: AuthParam, cb: (isSuccessful: Boolean, response: AliAuthResponse?) -> Unit) {
        // app_name is omitted, so the API's default from MarketConfig is sent.
        authApi.getAliAuthenticationToken(
            param.scene.value,
            param.realName,
            param.meta_info,
            param.idCardNo,
            param.face,
            param.source
        ).enqueue(object : Callback<AliAuthResponse> {
            override fun onFailure(call: Call<AliAuthResponse>, t: Throwable) {
                logger.e(TAG, "getAliAuth :: onFailure : exp = ${t.message}")
                cb.invoke(false, null)
                ApiErrorHandler.showExceptionToast(context, t)
            }

            // Example: HTTP 200 with code 3 toasts the body's error, or the fallback text, and
            // reports false with that body. An HTTP error runs handleApiResponse and reports false
            // with the null body that Retrofit gives.
            override fun onResponse(call: Call<AliAuthResponse>, response: Response<AliAuthResponse>) {
                logger.i(TAG, "getAliAuth :: onResponse : success = ${response.isSuccessful}")

                // A successful reply with a null body goes through both this handler and the toast
                // below.
                if (!response.isSuccessful || response.body() == null) {
                    ApiErrorHandler.handleApiResponse(context, response)
                }

                val aliAuthResponse = response.body()
                // 请求成功但无结果或业务码非 0 时提示错误并回调失败
                if (response.isSuccessful && (aliAuthResponse == null || aliAuthResponse.code != 0)) {
                    ToastUtils.showShortText(aliAuthResponse?.error ?: "获取token失败")
                    cb.invoke(false, aliAuthResponse)
                } else {
                    cb.invoke(response.isSuccessful, aliAuthResponse)
                }
            }
        })
    }
}
