/*
 * Mutable BaseEvent carrying nullable room_id and mode; either may be null.
 */
package app.event.bus

class RoomModeEvent(var room_id: Int?, var mode: Int?) : BaseEvent()
