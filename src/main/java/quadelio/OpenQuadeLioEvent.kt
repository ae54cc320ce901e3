package quadelio

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

/**
 * Posted to open the gift panel (QuadeLio) in the room that is showing: for a member (null for
 * the room's default target) and on a panel tab (the route's open_gift_panel).
 */
class OpenQuadeLioEvent(val member: Member?, val panel: String?) : BaseEvent()
