/*
 * Payload-free BaseEvent kept by @Keep, so its type alone signals.
 */
package com.elradex.live.common.data.event

import androidx.annotation.Keep
import app.event.bus.BaseEvent

@Keep
class DesktopEvent : BaseEvent() {
}
