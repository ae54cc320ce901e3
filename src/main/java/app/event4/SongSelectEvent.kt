/*
 * Event wrapping a nullable SongInfo; it is a separate type from SongEvent, though it holds the
 * same field.
 */
package app.event4

import app.event.bus.BaseEvent
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo

class SongSelectEvent(val songInfo: SongInfo?): BaseEvent()
