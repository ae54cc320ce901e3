package com.elradex.live.common.data.event

import androidx.annotation.Keep
import shared.core.module.common.event.BaseEvent

@Keep
class DesktopEvent : BaseEvent() {
}
