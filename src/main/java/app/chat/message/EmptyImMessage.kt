package app.chat.message

import app.event.bus.BaseEvent

/** 空的IM消息类 */
class EmptyImMessage : BaseEvent()
