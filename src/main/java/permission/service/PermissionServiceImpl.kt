/*
 * Handles analytics events for the permission module by passing permission events to a
 * PermissionEventSender, which posts them over the network. initialize only logs the configured
 * URL and always reports success, while attach and start do nothing.
 */
package permission.service

import android.content.Context
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.analytics3.sdkLogger
import com.daltavia.core.analysis.service.data.bean.PermissionsEvent

public class PermissionServiceImpl : PermissionService {
    private val tag: String = PermissionServiceImpl::class.java.simpleName

    private val eventSender = PermissionEventSender()

    override fun attach(context: Context) {
    }

    override fun initialize(context: Context): Boolean {
        sdkLogger.i(
            tag,
            "initialize :: url = ${AnalyticsSdk.config.sensorsProdUrl}"
        )
        return true
    }


    override fun start() {
    }


    override fun handleEvent(event: AnalyticsEvent) {
        // Any other event type is logged as an error and dropped without being sent.
        if (event is PermissionsEvent) {
            eventSender.postPermissionEvent(event)
        } else {
            sdkLogger.e("PermissionServiceImpl", "only PermissionEvent is support")
        }
    }


}
