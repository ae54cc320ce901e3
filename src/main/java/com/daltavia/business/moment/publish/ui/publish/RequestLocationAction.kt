/*
 * Configures the enqueued geolocation request by registering a success handler, a
 * LocationResultCallback given this action's flags, fragment and requested location, so the reply
 * is matched with the coordinates that were sent.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import com.daltavia.business.login.bean.ClientLocation
import app.common.request.ResponseCallbacks

internal class RequestLocationAction(
    private val singleTime: Boolean,
    private val fragment: NewPublishFragment,
    private val showChoice: Boolean,
    private val requestLocation: Location?
) : (ResponseCallbacks<ClientLocation>) -> Unit {
    override fun invoke(request: ResponseCallbacks<ClientLocation>) {
        request.setOnSuccess(
            LocationResultCallback(
                singleTime,
                fragment,
                showChoice,
                requestLocation
            )
        )
    }
}
