package com.daltavia.core.rtc.engine.zego

import app.game.api2.RtcChannel
import im.zego.zegoexpress.ZegoExpressEngine

/**
 * A further RTC channel (a ZEGO room beside the main one) of the engine. It is usable until it is
 * destroyed; leaving logs the engine out of its room.
 */
class ZRtcChannel(private val engine: ZegoExpressEngine?, private val channelId: String) : RtcChannel {

    private var initialized = engine != null

    override fun channelId(): String = channelId

    fun isInitialized(): Boolean = initialized

    fun leaveChannel() {
        engine?.logoutRoom(channelId)
    }

    fun destroy() {
        if (initialized) {
            leaveChannel()
            initialized = false
        }
    }
}
