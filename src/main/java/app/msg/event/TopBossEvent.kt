/*
 * Carries one TopBossLingBean, which may be null, on the event bus.
 */
package app.msg.event

import app.event.bus.BaseEvent
import com.cydanix.msg.msg_common.bean.TopBossLingBean

class TopBossEvent(val data: TopBossLingBean?) : BaseEvent()
