package msgactions

import app.event.bus.BaseEvent

/**
 * An edit action on the message list (edit, cancel, all_check, all_cancel, delete_confirm) with the checked count.
 */
class MsgHandleActionEvent(
    val action: String? = null,
    val count: Int = 0
) : BaseEvent()
