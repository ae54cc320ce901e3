package events

import app.event.bus.BaseEvent

/** Posted when the room owner starts a game from the bottom menu. */
class GameStartEvent(val type: Int, val gameId: String?, val restart: Boolean) : BaseEvent()
