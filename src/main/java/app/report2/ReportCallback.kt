/*
 * A callback for one request, keyed by uid and HttpUrl: onStart has an empty default, while
 * onFailure and onResponse must be implemented.
 */
package app.report2

import okhttp3.HttpUrl
import org.json.JSONObject

interface ReportCallback {
    fun onStart(uid: String, url: HttpUrl) {}

    fun onFailure(uid: String, url: HttpUrl, throwable: Throwable)

    fun onResponse(uid: String, url: HttpUrl, code: Int, message: String, errorCode: Int, errorMessage: String, data: JSONObject?)
}
