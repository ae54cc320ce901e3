/*
 * Declares one tracking hook taking an event name and a map-filling callback.
 */
package com.opensource.svgaplayer.trace

/**
 * SVGA 播放埋点：事件名与参数由调用方填入。
 */
interface ISvgaTrace {
    fun track(eventName: String, callback: (HashMap<String, String>) -> Unit)
}
