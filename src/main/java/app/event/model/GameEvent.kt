/*
 * BaseEvent with nullable type and gameId; gameId is null unless passed.
 */
package app.event.model

import app.event.bus.BaseEvent

class GameEvent(var type: String?, var gameId: String? = null) : BaseEvent()
