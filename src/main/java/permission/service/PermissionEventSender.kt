/*
 * Sends an analytics event's properties to the stats API at the configured data URL as an
 * asynchronous POST, using a Retrofit service looked up per call.
 */
package permission.service

import okhttp3.MediaType.Companion.toMediaType
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.analytics3.sdkLogger
import app.api4.RetrofitProvider
import network.enqueue
import app.stats.StatsApi
import okhttp3.MediaType
import okhttp3.RequestBody

public class PermissionEventSender {
    private val tag: String = PermissionEventSender::class.java.simpleName

    fun postPermissionEvent(event: AnalyticsEvent) {
        val body = RequestBody.create("application/json".toMediaType(), event.properties.toString())
        val measureApi = RetrofitProvider.getInstance(AnalyticsSdk.config.dataApiUrl, null, StatsApi::class.java)
        // Only failures get handling: they are logged with the throwable under this class's tag. A
        // successful response is not inspected.
        measureApi.reportEvents(body).enqueue {
            onFailure { _, throwable ->
                sdkLogger.logException(tag, throwable, "postPermissionEvent failed")
            }
        }
    }
}
