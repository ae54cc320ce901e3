/*
 * A BaseEvent subclass that declares no fields of its own.
 */
package event.value

import app.event.bus.BaseEvent

class JsonValue: BaseEvent()
