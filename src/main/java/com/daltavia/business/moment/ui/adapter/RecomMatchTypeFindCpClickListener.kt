/*
 * Handles taps on the find-cp entry, using the repeat-tap filtering inherited from
 * NoDoubleClickListener. It logs an app_click event tagged public_tab/find_cp, then routes to
 * /find/cp/match.
 */
package com.daltavia.business.moment.ui.adapter

import app.router.config.Router
import app.analytics3.AnalyticsSdk as TrackModule
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder as Tracker
import app.tracking3.AnalyticsTrackerHolder as SensorsTracker
import android.view.View

import com.daltavia.core.common.listeners.NoDoubleClickListener

class RecomMatchTypeFindCpClickListener() :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // track
        val event = TrackEvent("app_click").put("\$title", "public_tab")
            .put("\$element_content", "find_cp")
        // If no tracker service is registered, tracking is skipped and navigation still happens.
        val tracker: Tracker? = TrackModule.getService(SensorsTracker::class.java)
        tracker?.track(event)

        // jump page
        Router.build("/find/cp/match").navigate()
    }
}
