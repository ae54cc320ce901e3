package app.core.kit.stat.service.sensors

import app.core.kit.stat.event.StatEvent

/** Sends events to Sensors Analytics. */
interface SensorsService {
    fun track(event: StatEvent)
}
