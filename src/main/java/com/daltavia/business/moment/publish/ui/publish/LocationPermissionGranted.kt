/*
 * Handles a list of denied location permissions. It reads the stored
 * showed_location_permissions_dialog flag, which is false when absent. It passes that flag, the
 * config and the fragment's location permissions to canShowSystemPermissionsDialog. Only when that
 * returns true does it show a toast, open the app settings page and set
 * mOnLocationPermissionSetting.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.moment.publish.AppResIdsStyles
import app.permission.PermissionModule
import app.storage2.StorageManager
import app.common3.ToastUtils
import permission.request.PermissionRequestConfig

/**
 * 定位权限被拒绝时，按条件提示并跳转到应用设置页。
 */
@Suppress("UNCHECKED_CAST")
class LocationPermissionGranted(
  private val fragment: PublicStickersFragment,
  private val permissionConfig: PermissionRequestConfig,
) : (List<String>) -> Unit {
  override fun invoke(deniedPermissions: List<String>) {
    val hasShowDialog = StorageManager.defaultStorage.getBoolean("showed_location_permissions_dialog", false)
    if (fragment.canShowSystemPermissionsDialog(
        thiz = permissionConfig,
        permissions = fragment.locationPermissions,
        showedSystemDialog = hasShowDialog,
      )
    ) {
      ToastUtils.showToast(fragment.getString(AppResIdsStyles.locationPermissionTip, "位置"), 1)
      // 进入权限设置页面
      val activity = fragment.requireActivity()
      PermissionModule.getPermissionHandler().openAppSettings(activity)
      fragment.mOnLocationPermissionSetting = true
    }
  }
}
