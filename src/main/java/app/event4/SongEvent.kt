/*
 * Event wrapping a nullable SongInfo, so receivers must allow for a missing song.
 */
package app.event4

import app.event.bus.BaseEvent
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo

class SongEvent(val songInfo: SongInfo?) : BaseEvent()
