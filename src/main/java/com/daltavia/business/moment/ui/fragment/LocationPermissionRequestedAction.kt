/*
 * Reacts to a location permission request through a persisted flag. The explanation dialog appears
 * only if an earlier request was recorded, and the flag is set on every call.
 */
package com.daltavia.business.moment.ui.fragment

import android.app.Activity
import app.storage2.StorageManager

internal class LocationPermissionRequestedAction(private val fragment: RecommendFragment, private val activity: Activity) : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        onLocationPermissionRequested(it)
    }

    fun onLocationPermissionRequested(permissions: List<String>) {
        // On the first call the flag reads as its default false, so no dialog appears; every later
        // call shows it.
        if (StorageManager.notClearStorage.getBoolean("key_location_has_request_permission", false)) {
            fragment.showRequestLocationPermissionDialog(activity)
        }

        // Written after the check, so the first call still sees false.
        StorageManager.notClearStorage.putBoolean("key_location_has_request_permission", true)
    }
}
