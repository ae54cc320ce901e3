package webdialog

import app.event.bus.BaseEvent

class WebDialogEvent(val url: String?) : BaseEvent()
