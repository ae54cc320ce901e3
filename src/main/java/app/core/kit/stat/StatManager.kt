package app.core.kit.stat

import app.core.kit.stat.event.StatEvent
import app.core.kit.stat.service.sensors.SensorsService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/** Hands out the analytics services by their interface; null for one it does not know. */
object StatManager {

    private val sensorsService = object : SensorsService {
        override fun track(event: StatEvent) {
            SensorsDataAPI.sharedInstance().track(event.eventName, event.properties)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>): T? =
        if (clazz == SensorsService::class.java) sensorsService as T else null
}
