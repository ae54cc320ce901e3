package com.daltavia.business.moment.publish.ui.publish

import common.ToastUtils
import res.R
import app.storage2.StorageManager
import permission.PermissionRequestConfig
import app.permission.PermissionModule

/**
 * The permission list is ignored. Only when canShowSystemPermissionsDialog agrees, given whether
 * the location dialog was shown before, does it toast a hint and open app settings.
 */
class LocationPermissionGranted(private val fragment: PublishMomentFragment, private val config: PermissionRequestConfig) : Function1<List<String>, Unit> {
    override fun invoke(it: List<String>) {
        val flag = StorageManager.getDefaultStorage().getBoolean(
            "showed_location_permissions_dialog",
            false
        )
        if (fragment.canShowSystemPermissionsDialog(config, fragment.locationPermissions, flag)) {
            ToastUtils.showToast(
                fragment.getString(
                    R.string.permission_setting_tip,
                    "位置"
                ),
                1
            )
            PermissionModule.getPermissionHandler().openAppSettings(fragment.requireActivity())
            // Records that app settings were opened for location.
            fragment.mOnLocationPermissionSetting = true
        }
    }
}
