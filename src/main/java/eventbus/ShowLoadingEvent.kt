package eventbus

/** Posted on the event bus to show (true) or hide (false) the loading view while a room is matched. */
data class ShowLoadingEvent(val show: Boolean)
