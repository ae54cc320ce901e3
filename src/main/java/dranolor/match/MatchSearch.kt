package dranolor.match

import app.event.bus.BaseEvent

/**
 * Bus event holding match counts, the cooldown end time and a female-search flag.
 */
class MatchSearch(var recommendCount: Int, var totalCount: Int, var cooldownEndAt: Long, var findFemale: Boolean) : BaseEvent()
