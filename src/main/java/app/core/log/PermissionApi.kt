/*
 * Contract for a Context-initialized component that receives analytics events; attach and start
 * default to no-ops.
 */
package app.core.log

import android.content.Context
import analytics.event2.AnalyticsEvent

public interface PermissionApi {
    public fun initialize(context: Context): Boolean

    public fun attach(context: Context) {
    }

    public fun start() {

    }


    public fun handleEvent(event: AnalyticsEvent)
}
