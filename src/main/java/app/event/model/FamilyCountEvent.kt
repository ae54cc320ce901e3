package app.event.model

import app.event.bus.BaseEvent

//总数
class FamilyCountEvent(var totalCount: Int, var isFamily: Boolean) : BaseEvent()
