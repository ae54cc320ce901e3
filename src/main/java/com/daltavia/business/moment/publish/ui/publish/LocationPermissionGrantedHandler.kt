/*
 * Handles the granted callback for location permissions. When the fragment allows a system dialog,
 * it shows a toast, opens the app settings screen and marks the fragment as being in a location
 * settings trip.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common3.ToastUtils
import app.moment.publish.AppResIdsStyles
import app.permission.PermissionModule
import app.storage2.StorageManager
import permission.request.PermissionRequestConfig

class LocationPermissionGrantedHandler(
    private val fragment: PublicStickersFragment,
    private val requestConfig: PermissionRequestConfig
) :
    (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        onLocationPermissionGranted(it)
    }

    fun onLocationPermissionGranted(it: List<String>) {
        // Reads the stored dialog flag, which is false when nothing was saved, and passes it to
        // the fragment's check.
        val showedLocationKey = StorageManager.defaultStorage.getBoolean(
            "showed_location_permissions_dialog",
            false
        )
        if (fragment.canShowSystemPermissionsDialog(
                requestConfig,
                fragment.locationPermissions,
                showedLocationKey
            )
        ) {
            ToastUtils.showToast(
                fragment.getString(
                    AppResIdsStyles.locationPermissionTip,
                    "位置"
                ), 1
            )
            PermissionModule.getPermissionHandler().openAppSettings(fragment.requireActivity())
            // The flag is set only on this path, after settings are opened, and stays unchanged
            // when the check fails.
            fragment.mOnLocationPermissionSetting = true
        }
    }
}
