package app.tracking3

import app.analytics3.AnalyticsSdk
import app.core.log.PermissionApi

/**
 * Looks up a service of the analytics SDK by its interface, e.g.
 * AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(event); null when the SDK has
 * no such service.
 */
object AnalyticsRegistry {

    @JvmStatic
    fun <T : PermissionApi> get(service: Class<T>): T? = AnalyticsSdk.getService(service)

    @JvmStatic
    fun <T : PermissionApi> getService(service: Class<T>): T? = AnalyticsSdk.getService(service)

    @JvmStatic
    fun <T : PermissionApi> getTracker(service: Class<T>): T? = AnalyticsSdk.getService(service)

    @JvmStatic
    fun <T : PermissionApi> getModule(service: Class<T>): T? = AnalyticsSdk.getService(service)
}
