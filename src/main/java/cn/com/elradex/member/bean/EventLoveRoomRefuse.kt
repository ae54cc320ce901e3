/*
 * An event that carries a nullable text; @Keep stops code shrinking from removing or renaming it.
 */
package cn.com.elradex.member.bean

import androidx.annotation.Keep

import app.event.bus.BaseEvent
@Keep
class EventLoveRoomRefuse(
    val content: String?
) : BaseEvent()
