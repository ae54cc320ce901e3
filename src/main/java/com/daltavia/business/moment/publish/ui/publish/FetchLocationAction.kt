/*
 * Turns a device location into a geolocation request: the coordinates go out as string parameters,
 * and the enqueued call gets a RequestLocationAction built from the same flags and location, which
 * later applies the reply to the fragment.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import app.moment.api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher

internal class FetchLocationAction(
    private val singleTime: Boolean,
    private val fragment: NewPublishFragment,
    private val showChoice: Boolean
) : (Boolean, Location?, String) -> Unit {
    private fun fetchLocation(forceUpdate: Boolean, location: Location?, from: String) {
        // Coordinates fall back to "0" when no location is available
        val params = hashMapOf<String, String>().apply {
            // A present location sends its Double as text, for example 116.4 becomes "116.4".
            put("longitude", (location?.longitude ?: 0).toString())
            put("latitude", (location?.latitude ?: 0).toString())
        }
        HttpLauncher.enqueue(
            RetrofitProvider.instance
                .getInstanceForClass(MomentApi::class.java)
                .getGeoLocation(params),
            callback = RequestLocationAction(
                singleTime, fragment,
                showChoice, location
            )
        )
    }

    override fun invoke(forceUpdate: Boolean, location: Location?, from: String) {
        fetchLocation(forceUpdate, location, from)
    }
}
