/*
 * Ignores the permission list it receives. When the fragment's check, given the stored flag, says
 * the system permissions dialog can be shown, it toasts a location title, opens the app settings
 * screen and sets the fragment's mOnLocationPermissionSetting flag.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.widget.Toast
import app.common3.ToastUtils
import app.permission.PermissionModule
import permission.request.PermissionRequestConfig
import resource.StringIds
import app.storage2.StorageManager

class LocationPermissionCallback(private val fragment: PublishMoodFragment, private val config: PermissionRequestConfig) : Function1<List<String>, Unit> {
    override fun invoke(it: List<String>) {
        // Reads false when the key was never stored. This value is passed into the fragment's
        // check together with the request config.
        val show = StorageManager.defaultStorage.getBoolean("showed_location_permissions_dialog", false)
        if (fragment.canShowSystemPermissionsDialog(config, fragment.locationPermissions, show)) {
            fragment.getString(StringIds.location_title, "位置").apply {
                ToastUtils.showToast(this, Toast.LENGTH_LONG)
            }
            PermissionModule.getPermissionManager().openAppSettings(fragment.requireActivity())
            fragment.mOnLocationPermissionSetting = true
        }
    }
}
