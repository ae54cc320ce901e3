/*
 * Sends a device position to the moment API for a reverse geocode and passes the reply back to the
 * fragment. The request parameters, the LocationModel and a one-entry POI list all come from the
 * same Location, and the reply adds city, province and district. The constructor flags decide
 * whether the model reaches the fragment and whether the choice dialog opens.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import app.api4.RetrofitProvider
import app.common.request.request
import app.moment.api.MomentApi
import app.moment.publish.MomentPublishUtils
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi

class LocationUploader(
    private val isSingleTime: Boolean,
    private val fragment: PublicStickersFragment,
    private val showChoiceDialog: Boolean
) : (Boolean, Location?, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Location?, p3: String) {
        uploadLocation(p1, p2, p3)
    }

    fun uploadLocation(interceptPCLogin: Boolean, location: Location?, from: String) {
        val param =
            hashMapOf("longitude" to (location?.longitude ?: 0).toString(), "latitude" to (location?.latitude ?: 0).toString())
        val request =
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getGeoLocation(param)
        request.request {
            onSuccess { _, clientLocation ->
                val value = LocationModel().apply {
                    longitude = location?.longitude ?: 0.0
                    latitude = location?.latitude ?: 0.0
                    city = clientLocation?.city
                    province = clientLocation?.province
                    district = clientLocation?.district
                }
                val locationPoi = LocationPoi().apply {
                        // The POI takes the reply's city as its name and the district as its
                        // androidId.
                        name = clientLocation?.city
                        androidId = clientLocation?.district
                }
                value.longitude = location?.longitude ?: 0.0
                value.latitude = location?.latitude ?: 0.0
                value.poiList = listOf(locationPoi)
                // Only lookups that are not single-time hand the model to the fragment.
                // Single-time lookups only refresh the list.
                if (isSingleTime.not()) {
                    MomentPublishUtils.log.i(fragment.TAG,"getSingleTimeAddress::LocationUtil :: location = $value")
                    fragment.doLocationResult(value)
                }
                // The list is cleared and then refilled, so it holds exactly the one POI from this
                // reply.
                fragment.locationList.clear()
                value.poiList?.let {
                    fragment.locationList.addAll(it)
                }
                if (showChoiceDialog) {
                   fragment.showChoiceLocationDialog()
                }
            }
        }
    }
}
