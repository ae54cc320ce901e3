/*
 * Field-less event extending BaseEvent, so receivers can only match on its type.
 */
package moment.event

import app.event.bus.BaseEvent

class PlainMomentEvent: BaseEvent()
