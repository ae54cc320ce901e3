package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import app.util7.PermissionUtils
import com.daltavia.core.common.listeners.NoDoubleClickListener

class LocationPermissionClickListener(private val fragment: PublicStickersFragment) :
  NoDoubleClickListener(1000L) {
  override fun onNoDoubleClick(v: View?) {
    // Missing permissions open the explanation dialog. The address is fetched only when all are
    // granted.
    val hasAllPermissions =
      PermissionUtils.hasAllPermissions(fragment.requireActivity(), fragment.locationPermissions)
    if (!hasAllPermissions) {
      fragment.showLocationPermissionsDialog()
    } else {
      fragment.getSingleTimeAddress(true, true)
    }
  }
}
