package cn.com.elradex.member.bean

import androidx.annotation.Keep

import app.core.module.base.event.BaseEvent

@Keep
class EventEnterRoom(var room: VideoRoom?) : BaseEvent()
