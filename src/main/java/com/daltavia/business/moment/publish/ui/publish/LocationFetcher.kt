/*
 * Turns a device location into a LocationModel by asking the moment API's geo lookup for city,
 * province and district, then hands the result back to the publish fragment. The fragment gets the
 * model through doLocationResult only when singleTime is false, while the one-entry POI list is
 * stored as its recommendations whenever the fragment is still added. The request is asynchronous,
 * so the fragment may have detached before onSuccess runs.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import app.api4.RetrofitProvider
import app.common.request.request
import app.moment.api.MomentApi
import app.moment.publish.MomentPublishUtils
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi

class LocationFetcher(
    private val singleTime: Boolean,
    private val fragment: PublishMomentFragment,
) : (Boolean, Location?, String) -> Unit {
    override fun invoke(isLast: Boolean, location: Location?, from: String) {
        val hashMap = HashMap<String, String>()
        // A null location sends 0 for both coordinates, so the lookup still runs.
        hashMap["longitude"] = "${location?.longitude ?: 0}"
        hashMap["latitude"] = "${location?.latitude ?: 0}"

        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .getGeoLocation(hashMap)
            .request {
                // The POI takes the city as its name and the district as its androidId; a null
                // body leaves every field taken from it null.
                onSuccess = { _, body ->
                    val locationModel = LocationModel()
                    locationModel.longitude = location?.longitude ?: 0.0
                    locationModel.latitude = location?.latitude ?: 0.0
                    locationModel.city = body?.city
                    locationModel.province = body?.province
                    locationModel.district = body?.district

                    val locationPoi = LocationPoi()
                    locationPoi.name = body?.city
                    locationPoi.androidId = body?.district
                    locationModel.longitude = location?.longitude ?: 0.0
                    locationModel.latitude = location?.latitude ?: 0.0
                    locationModel.poiList = listOf(locationPoi)

                    if (!singleTime) {
                        MomentPublishUtils.logger.i(fragment.TAG, "getSingleTimeAddress::LocationUtil :: location = $locationModel")
                        fragment.doLocationResult(locationModel)
                    }
                    if (fragment.isAdded) {
                        fragment.recommendPoiLocations = locationModel.poiList
                    }
                }
            }
    }
}
