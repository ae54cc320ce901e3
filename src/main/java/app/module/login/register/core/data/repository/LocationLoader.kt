package app.module.login.register.core.data.repository

import app.common3.AppGlobals
import com.cydanix.LocationHelper
import com.daltavia.base.location.model.LocationModel

/** The device's current location for the sign-up's location step; fails when none is found. */
class LocationLoader {
    fun load(callback: (success: Boolean, location: LocationModel?) -> Unit) {
        LocationHelper.requestLocation(AppGlobals.appContext) { location -> callback(location != null, location) }
    }
}
