/*
 * Event-bus event with no payload; only its type carries meaning.
 */
package event

import app.event.bus.BaseEvent

class FinishAppEvent : BaseEvent()
