package lib.shared.core.common.event

import app.event.bus.BaseEvent

/** A chat dialog's action, such as "onBack". */
class DialogActionEvent(val action: String?) : BaseEvent()
