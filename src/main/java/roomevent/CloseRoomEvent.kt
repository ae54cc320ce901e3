package roomevent

/** Posted on the event bus when the voice room is to be closed. */
class CloseRoomEvent
