package app.base.kit.location.service

import android.os.Binder
import com.daltavia.base.location.model.LocationModel

/** What a client bound to the location service gets: the callbacks its fence events are handed to. */
class LocationServiceBinder : Binder() {
    val callbacks = mutableListOf<((Int, LocationModel) -> Unit)?>()
}
