/*
 * Ignores which permissions were granted and always calls the fragment's getSingleTimeAddress.
 */
package com.daltavia.business.moment.publish.ui.publish

/**
 * 定位权限授予后获取当前地址。
 */
@Suppress("UNCHECKED_CAST")
class LocationPermissionRetry(
  private val fragment: PublicStickersFragment,
) : (List<String>) -> Unit {
  override fun invoke(grantedPermissions: List<String>) {
    fragment.getSingleTimeAddress()
  }
}
