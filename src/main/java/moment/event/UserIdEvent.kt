/*
 * Same field as UidEvent but a distinct type, so receivers can tell them apart.
 */
package moment.event

import app.event.bus.BaseEvent

class UserIdEvent(var uid: String?) : BaseEvent()
