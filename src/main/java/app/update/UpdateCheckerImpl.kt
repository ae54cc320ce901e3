/*
 * Fetches the latest version info through VersionApi and reports the outcome to a callback. Failed
 * responses and exceptions also go to a shared error handler, always after the callback has run.
 */
package app.update

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.ids3.logger
import com.daltavia.feature.update.bean.AppVersions

class UpdateCheckerImpl : UpdateChecker {

    private val tag: String = UpdateCheckerImpl::class.java.simpleName

    /**
     * Built lazily, so the API service is only created when the first check runs.
     */
    val versionApiLazy by lazy { RetrofitProvider.getInstanceForClass(VersionApi::class.java) }

    override fun checkUpdate(
        version: String,
        apiKey: String,
        channel: String,
        isUserActive: Boolean,
        supportAbi: String,
        cb: (Boolean, String?, AppVersions?) -> Unit
    ) {
        // The boolean flag is sent as "1" or "0" because the query parameter is a string.
        versionApiLazy.getLatestVersion(version, apiKey, channel, if (isUserActive) "1" else "0", supportAbi).enqueue {
            onResponse { isSuccess, response ->
                logger.i(tag, "getUpdate :: onResponse : success = $isSuccess, url = ${response.data?.url}}")
                cb.invoke(isSuccess, response.error, response.data)
                if (!isSuccess) {
                    ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response.raw)
                }
            }
            onFailure { throwable ->
                logger.i(tag, "getUpdate :: onFailure : exp = ${throwable.message}")
                // A transport failure reports false with no error text and no data.
                cb.invoke(false, null, null)
                ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, throwable)
            }
        }
    }
}
