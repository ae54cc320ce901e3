/*
 * Handles taps on the location control. When all of fragment.locationPermissions are granted it
 * requests a one-time address with both flags true; otherwise it shows the permission dialog.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.util7.PermissionUtils

class MoodLocationClickListener(
    private val fragment: PublishMoodFragment
) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(view: View?) {
        if (PermissionUtils.hasAllPermissions(fragment.requireActivity(), fragment.locationPermissions)) {
            fragment.getSingleTimeAddress(true, true)
        } else {
            fragment.showLocationPermissionsDialog()
        }
    }
}
