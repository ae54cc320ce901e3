package app.msg.event

import app.event.bus.BaseEvent
import com.cydanix.msg.msg_common.bean.TopEncounterBean

/**
 * An encounter to show as a top notice; uuid, when given, is the id of the notice it belongs to.
 */
class TopEncounterEvent(
    val data: TopEncounterBean?,
    val uuid: String? = null
) : BaseEvent()
