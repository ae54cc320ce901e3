/*
 * Sends a device location to MomentApi.getGeoLocation: invoke hands its arguments to
 * requestAddress, which builds the coordinate map, enqueues the call and passes the response to a
 * LocationRequestBlock carrying the same silent, fragment and showChoice values plus the original
 * location.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.moment.api.MomentApi

/**
 * 根据经纬度查询 POI 地址并更新 UI。
 */
class LocationLookup(
  private val silent: Boolean,
  private val fragment: PublicStickersFragment,
  private val showChoice: Boolean,
) : (Boolean, Location?, String) -> Unit {
  override fun invoke(forceRefresh: Boolean, location: Location?, from: String) {
    requestAddress(forceRefresh, location, from)
  }

  fun requestAddress(forceRefresh: Boolean, location: Location?, from: String) {
    val params = HashMap<String, String>().apply {
      // A null location sends "0" for both coordinates; a fix at longitude 121.47 sends "121.47".
      put("longitude", (location?.longitude ?: 0).toString())
      put("latitude", (location?.latitude ?: 0).toString())
    }
    val call = RetrofitProvider.getInstanceForClass(MomentApi::class.java).getGeoLocation(params)
    HttpLauncher.enqueue(
      call = call,
      callback = LocationRequestBlock(
        silent = silent,
        fragment = fragment,
        showChoice = showChoice,
        deviceLocation = location,
      ),
    )
  }
}
