package com.daltavia.core.rtc.engine.zego

/**
 * A remote stream that startPlayingStream filtered out (stopped instead of played): its room, stream
 * id and whether its user is off the mic.
 */
data class PlayingStreamFilter(
    val roomID: String,
    val streamId: String,
    val isNotInMic: Boolean
)
