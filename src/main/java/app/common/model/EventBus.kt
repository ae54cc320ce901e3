package app.common.model

import app.event.bus.EventBusProxy

/** The app's event bus under the name the model and privacy code use. */
typealias EventBus = EventBusProxy
