/*
 * Turns the server's city answer into a LocationModel carrying one point of interest. It
 * optionally reports that model to the fragment, then refreshes the fragment's choice list and
 * opens the picker dialog when asked.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.core.common.api.ResponseBaseBean
import app.moment.publish.MomentPublishUtils
import retrofit2.Call

// Builds a location from the device coordinates and the city the server resolved for them
class LocationResponseHandler(
    val silent: Boolean,
    val fragment: PublishMoodFragment,
    val showChoice: Boolean,
    val deviceLocation: Location?,
) : Function2<Call<ResponseBaseBean<ClientLocation?>>, ClientLocation?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<ClientLocation?>>, bean: ClientLocation?) {
        // Without a device fix the coordinates fall back to 0.0, and a null bean leaves city,
        // province and district null.
        val location = LocationModel().apply {
            longitude = deviceLocation?.longitude ?: 0.0
            latitude = deviceLocation?.latitude ?: 0.0
            city = bean?.city
            province = bean?.province
            district = bean?.district
        }
        // The single POI takes its name from the city and its address from the district, so city A
        // and district B give name A and address B.
        val poi = LocationPoi().apply {
            name = bean?.city
            address = bean?.district
        }
        location.also {
            it.longitude = deviceLocation?.longitude ?: 0.0
            it.latitude = deviceLocation?.latitude ?: 0.0
            it.poiList = listOf(poi)
        }
        // silent suppresses only this log and doLocationResult; the list refresh below always
        // runs.
        if (!silent) {
            MomentPublishUtils.getLogger().i(
                fragment.TAG,
                "getSingleTimeAddress::LocationUtil :: location = $location",
            )

            fragment.doLocationResult(location)
        }

        MomentPublishUtils.getLogger().i(
            fragment.TAG,
            "getSingleTimeAddress :: poi list = ${location.poiList?.joinToString(transform = PoiAddressExtractor)}"
        )
        // Clearing first leaves the list holding exactly this one POI, with no stale entries.
        fragment.locationList.clear()
        location.poiList?.let { fragment.locationList.addAll(it) }
        if (showChoice) {
            fragment.showChoiceLocationDialog()
        }
    }
}
