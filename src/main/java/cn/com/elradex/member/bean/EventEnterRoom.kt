/*
 * An event that carries a nullable VideoRoom; @Keep stops code shrinking from removing or renaming
 * it.
 */
package cn.com.elradex.member.bean

import androidx.annotation.Keep

import app.event.bus.BaseEvent
@Keep
class EventEnterRoom(var room: VideoRoom?) : BaseEvent()
