/*
 * Event wrapping a single non-null CpAchievementBean as its payload.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.zalvonor.CpAchievementBean

class CpAchievementEvent(val data: CpAchievementBean) : BaseEvent()
