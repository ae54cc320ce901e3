/*
 * Runs after location permission is granted. If GPS is on, the fragment uploads the location and
 * later dismisses the request view; if not, the user is sent to the system location settings.
 */
package com.daltavia.business.moment.ui.fragment

import android.app.Activity
import app.task3.Threads

internal class LocationPermissionGrantedAction(private val fragment: RecommendFragment, private val activity: Activity) : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        onLocationPermissionGranted(it)
    }

    /**
     * The permission list is not read; only the GPS state chooses the branch.
     */
    fun onLocationPermissionGranted(permissions: List<String>) {
        if (fragment.isGpsServiceEnable(activity)) {
            fragment.uploadLocation()

            // Dismissal is delayed 500 ms and runs on the main thread.
            Threads.runOnMainDelayed(500L, LocationRequestDismissAction(fragment))
        } else {
            fragment.gotoSystemLocationSettingsPage(activity)
        }
    }
}
