/*
 * Event for an effect dialog with two members, text, background URL and effect id, all optional,
 * and duration defaulting to 5000.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class EffectDialogEvent(
    val member1: Member? = null,
    val member2: Member? = null,
    val content: String? = null,
    val bgUrl: String? = null,
    val effectId: String? = null,
    val duration: Long = 5000
) : BaseEvent()
