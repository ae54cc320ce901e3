/*
 * Handles a location-permission callback. When the fragment allows a system permission dialog for
 * this config and the stored shown-flag, it shows a tip toast, opens the app settings and marks
 * the fragment as being in location-permission settings.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common3.ToastUtils
import app.moment.publish.AppResIdsStyles
import app.permission.PermissionModule
import app.storage2.StorageManager
import permission.request.PermissionRequestConfig

class LocationPermissionHandler(private val fragment: NewPublishFragment,private val config: PermissionRequestConfig) : (List<String>) -> Unit {
    private val SHOWED_LOCATION_PERMISSION_DIALOG_KEY = "showed_location_permissions_dialog"
    override fun invoke(permissions: List<String>) {
        // Only reads the flag, and is false when the key is absent; this handler never writes it.
        val showedDialog =
            StorageManager.defaultStorage.getBoolean(SHOWED_LOCATION_PERMISSION_DIALOG_KEY, false)
        if (fragment.canShowSystemPermissionsDialog(config, fragment.locationPermissions, showedDialog)) {
            ToastUtils.showToast(fragment.getString(AppResIdsStyles.locationPermissionTip, "位置"), 1)
            PermissionModule.getLogger().openAppSettings(fragment.requireActivity())
            fragment.mOnLocationPermissionSetting = true
        }
    }

}
