/*
 * After location permission is granted, requests the device location and, on success, uploads its
 * coordinates through the fragment's presenter.
 */
package com.cydanix.tourist.home

import app.log6.LogFacade
import com.cydanix.LocationHelper
import com.daltavia.base.location.model.LocationModel

internal class PermissionGrantedCallback(private val fragment: TouristMainFragment) : (List<String>) -> Unit {
    override fun invoke(p1: List<String>) = onPermissionGranted(p1)

    private fun onPermissionGranted(it: List<String>) {
        LogFacade.info(fragment.TAG, "checkLocation :: request permission : permission granted")
        // If the fragment has no context, no location is requested.
        val mContext = fragment.context ?: return
        LocationHelper.request(mContext) { isSuccess, location, from ->
            if (isSuccess) {
                LogFacade.info(fragment.TAG, "checkLocation :: request permission : location = $location")
                fragment.presenter.uploadLocation(
                    LocationModel().also {
                        // A successful result with a null location still uploads 0.0, 0.0.
                        it.latitude = location?.latitude ?: 0.0
                        it.longitude = location?.longitude ?: 0.0
                    }
                )
            }
        }
    }
}
