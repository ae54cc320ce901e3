package app.chat.event

import lib.shared.core.common.event.MsgUserStatusEvent

/**
 * 正在输入. It is the other member's status that the open conversation subscribes to
 * (MsgUserStatusEvent), with the state as that status.
 */
class InputStateEvent(val sendUId: String?, val inputState: String?) : MsgUserStatusEvent(inputState)
