package app.chat.event

import app.event.bus.BaseEvent

/**
 * 正在输入
 */
class InputStateEvent(val sendUId: String?, val inputState: String?) : BaseEvent()
