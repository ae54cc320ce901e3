/*
 * Exposes the module-wide logger, created once under the module name core-share, and a lookup for
 * the AnalyticsTracker service from AnalyticsSdk.
 */
package core.share

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.log6.LogFacade
import app.log6.Logger

/**
 * 全局日志
 */
val LOGGER: Logger = LogFacade.newModule("core-share")


fun getLogger(): Logger {
    return LOGGER
}


fun getSharedService(): AnalyticsTracker {
    // The !! throws NullPointerException if the SDK returns no tracker.
    return AnalyticsSdk.getService(AnalyticsTracker::class.java)!!
}
