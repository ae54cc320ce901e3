/*
 * Starts the city lookup for a mood post once a device location result arrives. It puts the
 * coordinates into a query map and enqueues the geo-location request. Its own silent, showChoice
 * and fragment settings go to the response callback along with the raw location.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import app.moment.api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher

class LocationLookupCallback(
    val silent: Boolean,
    val fragment: PublishMoodFragment,
    val showChoice: Boolean,
) : Function3<Boolean, Location?, String, Unit> {
    override fun invoke(isSuccess: Boolean, deviceLocation: Location?, from: String) {
        // Asks the server for the city at the device coordinates, "0" when there is no fix
        val params = HashMap<String, String>()
        params["longitude"] = "${deviceLocation?.longitude ?: 0}"
        params["latitude"] = "${deviceLocation?.latitude ?: 0}"
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(MomentApi::class.java).getGeoLocation(params),
            callback = MoodLocationRequestBlock(silent, fragment, showChoice, deviceLocation)
        )
    }
}
