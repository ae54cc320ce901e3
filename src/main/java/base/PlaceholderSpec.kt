/*
 * An empty event type that extends BaseEvent and adds no data of its own.
 */
package base

import app.event.bus.BaseEvent

class PlaceholderSpec : BaseEvent()
