package refresh

import app.event.bus.BaseEvent

/**
 * Posted once a message sync round has written its pages: the message lists reload.
 */
class MsgRefreshEvent : BaseEvent()
