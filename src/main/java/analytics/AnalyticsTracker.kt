package analytics

import app.core.log.PermissionApi
import app.webstate.DataStore

interface AnalyticsTracker : PermissionApi {
    /**
     * updater is handed the DataStore; force defaults to true.
     */
    fun updateDataStore(force: Boolean = true, updater: (DataStore) -> Unit)

    fun setUserProperty(property: String)

    fun getProfile(): DataStore

    fun getDistinctId(): String

    fun login(id: String)

    fun logout()
}
