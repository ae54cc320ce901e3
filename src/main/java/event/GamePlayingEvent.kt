package event

import app.event.bus.BaseEvent

/** Posted on the event bus when a player starts playing the game of a game room (show_type 17). */
class GamePlayingEvent : BaseEvent()
