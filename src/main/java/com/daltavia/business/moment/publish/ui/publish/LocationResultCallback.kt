/*
 * Handles a successful geolocation reply by building a LocationModel from the requested
 * coordinates and the returned city, province and district, with one POI derived from that city
 * and district. Depending on the flags it hands the model to the fragment, replaces the fragment's
 * location list and opens the location picker. The fields are fixed per request, so each reply is
 * paired with the location that was sent.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.core.common.api.ResponseBaseBean
import app.moment.publish.MomentPublishUtils
import retrofit2.Call
internal class LocationResultCallback(
    private val singleTime: Boolean,
    private val fragment: NewPublishFragment,
    private val showChoice: Boolean,
    private val requestLocation: Location?
) : (Call<ResponseBaseBean<ClientLocation>>, ClientLocation?) -> Unit {
    private fun onLocationResult(
        call: Call<ResponseBaseBean<ClientLocation>>,
        clientLocation: ClientLocation?
    ) {
        val locationModel = LocationModel().apply {
            // A null request location becomes 0.0 for both coordinates.
            longitude = requestLocation?.longitude ?: 0.0
            latitude = requestLocation?.latitude ?: 0.0
            city = clientLocation?.city
            province = clientLocation?.province
            district = clientLocation?.district
        }
        // The resolved city/district become the single POI offered for selection
        val locationPoi = LocationPoi().apply {
            name = clientLocation?.city
            androidId = clientLocation?.district
        }
        locationModel.apply {
            longitude = requestLocation?.longitude ?: 0.0
            latitude = requestLocation?.latitude ?: 0.0
            poiList = listOf(locationPoi)
        }
        // doLocationResult runs only when singleTime is false; the list update below runs either
        // way.
        if (!singleTime) {
            MomentPublishUtils.logger.i(fragment.TAG, "getSingleTimeAddress::LocationUtil :: location = $locationModel")
            fragment.doLocationResult(locationModel)
        }
        MomentPublishUtils.logger.i(
            fragment.TAG,
            "getSingleTimeAddress :: poi list = ${locationModel.poiList?.joinToString(transform = LocationPoiNameMapper)}"
        )
        // Clearing first makes the list hold just this reply's POI rather than adding to earlier
        // results.
        fragment.locationList.clear()
        locationModel.poiList?.let { fragment.locationList.addAll(it) }
        if (showChoice) {
            fragment.showChoiceLocationDialog()
        }
    }

    override fun invoke(
        call: Call<ResponseBaseBean<ClientLocation>>,
        clientLocation: ClientLocation?
    ) {
        onLocationResult(call, clientLocation)
    }
}
