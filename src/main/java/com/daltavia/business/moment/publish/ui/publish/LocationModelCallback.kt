/*
 * Builds a LocationModel from a successful geo lookup and pushes it into the fragment. The
 * coordinates come from the device fix, while city, province and district come from the response.
 * Non-silent calls log the model and deliver it through doLocationResult. Every call replaces the
 * fragment's locationList, and when showChoice is set it then opens the choice dialog.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.location.model.LocationPoi
import com.daltavia.core.common.api.ResponseBaseBean
import app.moment.publish.MomentPublishUtils
import retrofit2.Call
/**
 * 定位请求成功后的回调，将 ClientLocation 转化为 LocationModel 并刷新 UI。
 */
@Suppress("UNCHECKED_CAST")
class LocationModelCallback(
  private val silent: Boolean,
  private val fragment: PublicStickersFragment,
  private val showChoice: Boolean,
  private val deviceLocation: Location?,
) : (Call<ResponseBaseBean<ClientLocation>>, ClientLocation?) -> Unit {
  override fun invoke(call: Call<ResponseBaseBean<ClientLocation>>, clientLocation: ClientLocation?) {
    val locationModel = LocationModel().apply {
      longitude = deviceLocation?.longitude ?: 0.0
      latitude = deviceLocation?.latitude ?: 0.0
      city = clientLocation?.city
      province = clientLocation?.province
      district = clientLocation?.district
      // This is always one POI, named by the city with the district as androidId, so a null
      // response still gives one entry with null fields.
      poiList = listOf(
        LocationPoi().apply {
          name = clientLocation?.city
          androidId = clientLocation?.district
        },
      )
      longitude = deviceLocation?.longitude ?: 0.0
      latitude = deviceLocation?.latitude ?: 0.0
    }
    if (!silent) {
      MomentPublishUtils.logger.i(fragment.TAG, "getSingleTimeAddress::LocationUtil :: location = $locationModel")
      fragment.doLocationResult(locationModel)
    }
    MomentPublishUtils.logger.i(
      fragment.TAG,
      "getSingleTimeAddress :: poi list = ${locationModel.poiList?.joinToString(transform = POI_NAME_EXTRACTOR)}",
    )
    // Clearing first stops repeated lookups from stacking entries in the list.
    fragment.locationList.clear()
    locationModel.poiList?.let { fragment.locationList.addAll(it) }
    if (showChoice) {
      fragment.showChoiceLocationDialog()
    }
  }
}
