package app.module.main.account.event

import app.event.bus.BaseEvent
import cn.com.elradex.member.bean.Member

/** An incoming 1:1 call from member, to pop up over the home. */
class LivePopupEvent(val member: Member) : BaseEvent()
