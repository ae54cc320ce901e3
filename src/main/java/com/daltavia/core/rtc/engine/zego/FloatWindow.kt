package com.daltavia.core.rtc.engine.zego

/**
 * Publishing state shared with the floating window: IS_CONSUMER is true while the local user only
 * listens (set by ZRTCEngineAdapter.startOrStopPublishStreamByRole).
 */
object FloatWindow {
    @JvmField
    var IS_CONSUMER: Boolean = false
}
