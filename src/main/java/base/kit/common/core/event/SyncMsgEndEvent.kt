package base.kit.common.core.event

import app.event.bus.BaseEvent

/** The message sync has finished. */
class SyncMsgEndEvent : BaseEvent()
