/*
 * Logs each network response reported through ReportCallback. When the status code is positive, it
 * hands the response to the shared AppealHandler for business error handling. Any exception from
 * that handler is caught and logged.
 */
package app.init

import app.log6.LogFacade
import app.report2.ReportCallback
import appeal.AppealHandler
import okhttp3.HttpUrl
import org.json.JSONObject

class ApiEventListener : ReportCallback {

    override fun onResponse(
        uid: String,
        url: HttpUrl,
        code: Int,
        message: String,
        statusCode: Int,
        error: String,
        json: JSONObject?
    ) {
        LogFacade.info(
            MainApplication.TAG,
            "onGlobalResponse :: url = ${url.encodedPath}, code = $code, statusCode = $statusCode, error = $error" +
                    "client_handle_10015:${url.queryParameter("client_handle_10015")}"
        )
        //业务异常处理
        if (statusCode > 0) {
            // The catch keeps a failure inside the error handler from escaping this response
            // callback.
            try {
                AppealHandler.instance.handleError(code, statusCode, error, json, url)
            } catch (e: Exception) {
                LogFacade.error(MainApplication.TAG, "onGlobalResponse :: error $e")
            }
        }
    }

    override fun onFailure(uid: String, url: HttpUrl, t: Throwable) {

    }
}
