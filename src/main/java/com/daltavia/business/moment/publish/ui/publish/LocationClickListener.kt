/*
 * Handles the place button: after logging the click, it fetches a one-off address with both flags
 * true when every location permission is granted, and otherwise only shows the permission dialog.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import app.tracking3.AnalyticsTracker
import app.util7.PermissionUtils
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class LocationClickListener(private val fragment: NewPublishFragment) : NoDoubleClickListener(1000L)  {
    override fun onNoDoubleClick(v: View?) {
        AnalyticsTracker.reportAppClick("photo_create", "place")
        if (PermissionUtils.hasAllPermissions(fragment.requireActivity(), fragment.locationPermissions)) {
            fragment.getSingleTimeAddress(true, true)
        } else {
            fragment.showLocationPermissionsDialog()
        }
    }
}
