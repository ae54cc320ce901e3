/*
 * BaseEvent pairing a mutable isMini flag with a nullable roomId.
 */
package app.event.model

import app.event.bus.BaseEvent

class RoomMiniEvent(var isMini: Boolean, var roomId: Int?) : BaseEvent()
