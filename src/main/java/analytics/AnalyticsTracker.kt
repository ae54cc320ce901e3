package analytics

import android.content.Context

import analytics.event2.AnalyticsEvent
import app.core.log.PermissionApi
import app.webstate.DataStore

interface AnalyticsTracker : PermissionApi {
    /**
     * updater is handed the DataStore; force defaults to true.
     */
    fun updateDataStore(force: Boolean = true, updater: DataStore.() -> Unit)

    fun setUserProperty(property: String)

    fun getProfile(): DataStore

    fun getDistinctId(): String

    fun login(id: String?)

    fun logout()

    /** Reports one event (SensorsAnalytics sends it to the analytics server). */
    fun track(event: AnalyticsEvent?)

    /** Another name of track. */
    override fun handleEvent(event: AnalyticsEvent) = track(event)

    /** Starts the tracker before the user agrees to the privacy terms; nothing by default. */
    fun preInitialize(context: Context?) {}

    /** Another name of track. */
    fun trackEvent(event: AnalyticsEvent?) = track(event)
}
