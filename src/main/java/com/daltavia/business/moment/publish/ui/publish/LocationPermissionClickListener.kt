/*
 * Shows the fragment's permission dialog when any of its location permissions is missing,
 * otherwise asks it for a one-time address.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.util7.PermissionUtils

class LocationPermissionClickListener(
    private val fragment: PublicStickersFragment
) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        // Checked anew on each tap, so later permission changes take effect.
        if (!PermissionUtils.hasAllPermissions(
                fragment.requireActivity(),
                fragment.locationPermissions
            )
        ) {
            fragment.showLocationPermissionsDialog()
        } else {
            fragment.getSingleTimeAddress(true, true)
        }
    }
}
