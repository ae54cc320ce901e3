package com.cydanix.svga

/**
 * Where the playback of an SVGAMapBean stands.
 */
enum class State {
    IDLE,
    PLAYING,
    REPEAT,
    FINISH
}
