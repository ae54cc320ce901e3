package app.common.request

import android.content.Context
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.member.logout.LogoutPage
import app.router.config.Router
import app.util7.AppUtils
import app.util7.JsonUtils
import app.common2.NetworkUtils
import com.daltavia.base.network.converter.bean.ResultBean
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.daltavia.core.common.api.ApiResult
import core.R
import core.logger
import okhttp3.ResponseBody
import retrofit2.Response
import room.AuthScene
import security.util.AppContextHolder

/**
 * API error handler
 * Handles network errors and parses API response errors
 */
object ApiErrorHandler {
    private val TAG = ApiErrorHandler::class.java.simpleName

    /** New error codes, handled in AppLifecycle.kt */
    private val HANDLED_CODES = setOf(10001, 10002, 10015)

    /** The application context, once the app has set it (null before). */
    val appContext: Context? get() = AppContextHolder.getAppContext()

    /**
     * Handle exception
     *
     * @param context Application context for getting application info
     * @param throwable Exception to handle
     * @param title Optional title to prepend to error message
     */
    @JvmStatic
    fun handleException(context: Context?, throwable: Throwable?, title: String? = null) {
        // A context that is no longer alive, or a null throwable, ends the call after a single log
        // line.
        if (!AppUtils.isContextAlive(context) || throwable == null) {
            logger.e(TAG, "handleException :: " +
                    "context not exist or throwable is null, skipped")
            return
        }
        logger.e(TAG, "handleException :: " + getExceptionMessage(context, throwable, title) + ", throwable = $throwable")
    }

    /**
     * Handle exception and show toast
     *
     * @param context Application context for getting application info
     * @param throwable Exception to handle
     * @param title Optional title to prepend to error message
     */
    @JvmStatic
    fun showExceptionToast(context: Context?, throwable: Throwable?, title: String? = null) {
        // Nothing is toasted for a dead context or a null throwable, so callers need no guard of
        // their own.
        if (!AppUtils.isContextAlive(context) || throwable == null) {
            logger.e(TAG, "handleException :: " +
                    "context not exist or throwable is null, skipped")
            return
        }
        ToastUtils.show(getExceptionMessage(context, throwable, title))
    }

    /**
     * Parse API result from response
     *
     * @param response Response to parse
     * @return Parsed ApiResult, or null if nothing could be parsed
     */
    @JvmStatic
    fun parseApiResult(response: Response<*>?): ApiResult? {
        // errorBody().string() reads the body stream, and an OkHttp body can be consumed only
        // once, so the error body is read here and nowhere else.
        var apiResult: ApiResult? = try {
            val errorBody: ResponseBody? = response?.errorBody()
            if (errorBody != null) {
                // A body that parses to null still yields an empty ApiResult, which skips the
                // HTTP-message fallback below. A parse exception yields null and does reach it.
                JsonUtils.fromJson(errorBody.string(), ApiResult::class.java) ?: ApiResult()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Fall back to the HTTP message
        if (apiResult == null) {
            // Only a null result falls back to the status line's reason phrase, so a 404 with no
            // error body ends up with error set to that phrase.
            val message = response?.message()
            if (!message.isNullish()) {
                apiResult = ApiResult().apply {
                    error = message
                }
            }
        }
        // Toast text takes precedence as error message
        if (apiResult != null && !apiResult.toast.isNullish()) {
            // A non-empty toast replaces error, so anything that reads error afterwards shows the
            // toast text.
            apiResult.error = apiResult.toast
        }
        return apiResult
    }

    /**
     * Get exception message
     *
     * @param context Application context for getting application info
     * @param throwable Exception to handle
     * @param title Optional title to prepend to error message
     * @return Exception message string
     */
    @JvmStatic
    fun getExceptionMessage(context: Context?, throwable: Throwable, title: String? = null): String {
        var msg = ""
        // A null or dead context gives an empty string rather than an exception.
        context ?: return msg
        if (!AppUtils.isContextAlive(context)) {
            return msg
        }

        // Matching is case-sensitive on the raw exception message, so "Timeout" or "timed out"
        // falls through. Timeout is tested before reachability, so a timeout while offline still
        // reads as a timeout.
        msg = if (throwable.message?.contains("timeout") == true) {
            context.getString(R.string.app_common_request_timeout)
        } else if (throwable.message?.contains("time out") == true) {
            context.getString(R.string.app_common_request_timeout)
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            context.getString(R.string.app_common_no_network)
        } else {
            context.getString(R.string.app_common_server_exception)
        }
        if (!title.isNullish()) {
            // With title "Login" the result is "Login: " followed by the localized message.
            msg = "$title: $msg"
        }
        return msg
    }

    /**
     * Get HTTP error text based on status code
     *
     * @param httpCode HTTP status code
     * @return Error text
     */
    @JvmStatic
    fun getHttpErrorText(httpCode: Int): String {
        return when (httpCode) {
            403 -> "禁止访问"
            401 -> "权限不足"
            404 -> "找不到资源"
            in 500..Int.MAX_VALUE -> "服务器出错"
            else -> "未知错误"
        }
    }

    /**
     * Parse API result from response and handle error
     *
     * @param context Application context for getting application info
     * @param response Response to parse
     */
    @JvmStatic
    fun handleApiResponse(context: Context?, response: Response<*>?): ApiResult? {
        // The parsed result is returned whether or not handleApiError showed anything.
        val apiResult = parseApiResult(response)
        handleApiError(context, apiResult)
        return apiResult
    }

    /**
     * Parse API result from response and return error text
     *
     * @param context Application context for getting application info
     * @param response Response to parse
     * @return Error text string
     */
    @JvmStatic
    fun getResponseErrorText(context: Context?, response: Response<*>?): String {
        if (context == null || !AppUtils.isContextAlive(context)) {
            logger.e(TAG, "getResponseErrorText :: context not exist, skipped")
            return ""
        }
        val apiResult = parseApiResult(response)
        // If error code is in HANDLED_CODES, return empty string (handled in AppLifecycle.kt)
        if (apiResult != null && HANDLED_CODES.contains(apiResult.code)) {
            logger.w(TAG, "getResponseErrorText :: new error code is handled in AppLifecycle.kt, skipped")
            return ""
        }
        var errorText: String? = apiResult?.errorDetail
        when {
            // Reachability is tested first here, so when offline the no-network text replaces any
            // server detail, even a timeout. This is the reverse of the order in
            // getExceptionMessage.
            !NetworkUtils.isNetworkAvailable(context) -> {
                errorText = context.getString(R.string.app_common_no_network)
            }
            errorText?.contains("timeout") == true -> {
                errorText = context.getString(R.string.app_common_request_timeout)
            }
            errorText?.contains("time out") == true -> {
                errorText = context.getString(R.string.app_common_request_timeout)
            }
        }
        return errorText ?: ""
    }

    /**
     * Handle API error
     *
     * @param context Application context
     * @param apiResult API result
     */
    @JvmStatic
    fun handleApiError(context: Context?, apiResult: ApiResult?) {
        if (context == null || !AppUtils.isContextAlive(context)) {
            logger.e(TAG, "handleApiError :: context is null")
            return
        }

        // If error code is in HANDLED_CODES, skip handling (handled in AppLifecycle.kt)
        if (apiResult != null && HANDLED_CODES.contains(apiResult.code)) {
            logger.w(TAG, "handleApiError :: new error code is handled in AppLifecycle.kt, skipped")
            return
        }
        logger.i(TAG, "handleApiError :: result = $apiResult")

        // If no error detail, show HTTP error
        if (apiResult == null || apiResult.errorDetail.isNullish()) {
            val httpErrorText = apiResult?.let {
                "${it.code}:${getHttpErrorText(it.code)}"
            }
            if (!httpErrorText.isNullish()) {
                logger.i(TAG, "handleApiError :: ApiResult or it's message is null, making http error")
                ToastUtils.show(httpErrorText)
            } else {
                logger.e(TAG, "handleApiError :: unable to get http error, skipped toast")
            }
            return
        }

        // Handle business error codes (> 10000)
        if (apiResult.code > 10000) {
            logger.i(TAG, "handleError :: api result = $apiResult")
            when (apiResult.code) {
                // 30005, 40013 and 50053 are handled by doing nothing, so no toast appears for
                // them.
                30005 -> {
                    // nothing to do
                }
                30001 -> {
                    Router.navigateWithParams(
                        "/authentication/appeal",
                        "api_result" to apiResult
                    )
                }
                30003 -> {
                    Router.navigateWithParams(
                        "/authentication/video_auth/dialog",
                        "error" to apiResult.error
                    )
                }
                40013, 50053 -> {
                    // nothing to do
                }
                50059 -> {
                    Router.navigateWithParams("/webview", "url" to LogoutPage.getLogoutUrl())
                }
                50052 -> {
                    Router.navigate2("/account/phone/bind")
                }
                50061 -> {
                    Router.buildRoute("/authentication/dialog").addParameter("type", "notify").addParameter("api_result", apiResult).build()

                }
                50062 -> {
                    Router.buildRoute("/authentication/dialog").addParameter("type", "error").addParameter("api_result", apiResult).build()
                }
                50051 -> {
                    // 50051 and 50101 both toast error before routing.
                    ToastUtils.show(apiResult.error)
                    Router.navigate2("/pay/buy_normal_vip_dialog")
                }
                40008 -> {
                    Router.buildRoute("/auth/start").addParameter("scene", AuthScene.FV_BIO_ONLY.value).addParameter("source", apiResult.source).build()
                }

                50099 -> {
                    // Without a url, 50099 does nothing, not even a toast.
                    apiResult.url?.let {
                        Router.navigateWithParams(
                            "/webview",
                            "page_url" to it
                        )
                    }
                }
                50101 -> {
                    ToastUtils.show(apiResult.error)
                    Router.buildRoute("/pay/buy_rose_dialog")
                        .addParameter("has_toast",true)
                        .addParameter("from","50101")
                        .build()
                }
                50002 -> {
                    Router.buildRoute("/pay/buy_rose")
                        .addParameter("toast_text",  "")
                        .addParameter("rose_count",  apiResult.rose_count)
                        .addParameter("vip_guide_popup", apiResult.vip_guide_pop_up)
                        .addParameter("action_from",  apiResult.fromPage)
                        .addParameter("scene_id",  "")
                        .build()
                }

                50056 -> {
                    NavigatorHolder.navigateTo(UploadAvatarFragment())
                }
                else -> {
                    // Any other business code only toasts error, which may be the toast text
                    // swapped in by parseApiResult.
                    ToastUtils.show(apiResult.error)
                }
            }
        }
    }

    /**
     * Handle ResultBean error (for compatibility with old network layer)
     *
     * @param context Application context
     * @param resultBean ResultBean
     */
    fun handleResultBean(context: Context?, resultBean: ResultBean<*>?) {
        // Only code and error are copied, so routes that read url, source or rose counts get
        // whatever ApiResult() leaves in them. A null bean passes null, and nothing is shown.
        val apiResult = resultBean?.let { ApiResult().apply {
            code = it.code
            error = it.error
        } }
        handleApiError(context, apiResult)
    }

    // The same handling under the other names callers use.
    @JvmStatic
    @JvmOverloads
    fun handleFailure(context: Context?, throwable: Throwable?, title: String? = null) = handleException(context, throwable, title)

    @JvmStatic
    fun logException(context: Context?, throwable: Throwable?) = handleException(context, throwable)

    @JvmStatic
    fun handle(context: Context?, throwable: Throwable?) = handleException(context, throwable)

    @JvmStatic
    fun handle(context: Context?, apiResult: ApiResult?) = handleApiError(context, apiResult)

    @JvmStatic
    fun reportError(context: Context?, apiResult: ApiResult?) = handleApiError(context, apiResult)

    @JvmStatic
    fun reportError(context: Context?, throwable: Throwable?) = handleException(context, throwable)

    @JvmStatic
    fun showError(context: Context?, throwable: Throwable?) = showExceptionToast(context, throwable)

    @JvmStatic
    fun showErrorToast(context: Context?, throwable: Throwable?) = showExceptionToast(context, throwable)

    @JvmStatic
    fun showRequestFailure(context: Context?, throwable: Throwable?) = showExceptionToast(context, throwable)

    @JvmStatic
    fun handleError(context: Context?, response: Response<*>?) = handleApiResponse(context, response)

    @JvmStatic
    fun handleResponseError(context: Context?, response: Response<*>?) = handleApiResponse(context, response)

    /** handleResponseError for a request of a page's action; both are logged with it. */
    @JvmStatic
    fun handleResponseError(context: Context?, response: Response<*>?, page: String?, action: String?): ApiResult? {
        logger.i(TAG, "handleResponseError :: page = $page, action = $action, code = ${response?.code()}")
        return handleApiResponse(context, response)
    }

    @JvmStatic
    fun showErrorResponse(context: Context?, response: Response<*>?) = handleApiResponse(context, response)

    @JvmStatic
    fun getResponseError(context: Context?, response: Response<*>?) = getResponseErrorText(context, response)

    @JvmStatic
    fun getThrowableError(context: Context?, throwable: Throwable) = getExceptionMessage(context, throwable)

    @JvmStatic
    fun getErrorMessage(context: Context?, throwable: Throwable, title: String? = null) = getExceptionMessage(context, throwable, title)
}
