package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import com.cydanix.feature.common.bean.bean.ClientLocation
import app.common.request.ResponseCallbacks

/**
 * Attaches only a success handler and passes the lookup flags and device fix through unchanged.
 */
class LocationRequestBlock(
    val silent: Boolean,
    val fragment: PublishMoodFragment,
    val showChoice: Boolean,
    val deviceLocation: Location?
) : Function1<ResponseCallbacks<ClientLocation?>, Unit> {
    override fun invoke(request: ResponseCallbacks<ClientLocation?>) {
        request.onSuccess(LocationResponseHandler(silent, fragment, showChoice, deviceLocation))
    }
}
