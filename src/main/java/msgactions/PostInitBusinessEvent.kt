package msgactions

import app.event.bus.BaseEvent

/**
 * The home page finished its start-up work.
 */
class PostInitBusinessEvent : BaseEvent()
