/*
 * Holds one listener per player event and forwards events to it, so a playback engine such as
 * ExoMediaPlayer only has to call the notify methods from its own callbacks. Clients register with
 * the setOn…Listener methods, and each notify call reaches whichever listener is set at that
 * moment. init, setLoopCount and setCacheEnable route to MediaPlayerApi methods, so callers use
 * one set of names while the engine implements another.
 */
package app.player2

import player.MediaPlayerApi

abstract class BasePlayer : MediaPlayerApi {

    /**
     * Each slot holds at most one listener, and a new set call replaces the old one. The notify
     * methods skip a null slot, so firing an event with no listener does nothing.
     */
    private var completionListener: OnCompletionListener? = null

    private var errorListener: OnErrorListener? = null

    private var preparedListener: OnPreparedListener? = null

    private var infoListener: OnInfoListener? = null

    private var seekCompleteListener: OnSeekCompleteListener? = null

    private var videoSizeChangedListener: OnVideoSizeChangedListener? = null



    fun notifyCompletion() {
        completionListener?.onCompletion()
    }

    fun notifyError() {
        errorListener?.onError()
    }

    /**
     * state is passed through unchanged as the listener's what argument; ExoMediaPlayer sends its
     * own numeric codes here.
     */
    fun notifyInfo(state: Int, bufferPercentage: Int) {
        infoListener?.onInfo(state, bufferPercentage)
    }

    fun notifyPrepared() {
        preparedListener?.onPrepared()
    }

    fun notifyVideoSizeChanged(width: Int, height: Int) {
        videoSizeChangedListener?.onVideoSizeChange(width, height)
    }

    fun notifySeekComplete() {
        seekCompleteListener?.onSeekComplete()
    }

    /**
     * The names VideoPlayer calls. ExoMediaPlayer does this work under the MediaPlayerApi names
     * stop() (creates the engine), setBufferSize(count) (the repeat count, 0 = endless) and
     * setLooping(enable) (the flag its media source is built with).
     */
    fun init() = stop()

    fun setLoopCount(count: Int) = setBufferSize(count)

    fun setCacheEnable(enable: Boolean) = setLooping(enable)

    /**
     * Drops all six listeners so later notify calls reach no one; the engine itself is left
     * untouched.
     */
    fun clearListeners() {
        completionListener = null
        errorListener = null
        preparedListener = null
        infoListener = null
        seekCompleteListener = null
        videoSizeChangedListener = null
    }

    fun setOnCompletionListener(listener: OnCompletionListener) {
        completionListener = listener
    }

    fun setOnInfoListener(listener: OnInfoListener) {
        infoListener = listener
    }

    fun setOnErrorListener(listener: OnErrorListener) {
        errorListener = listener
    }

    fun setOnPreparedListener(listener: OnPreparedListener) {
        preparedListener = listener
    }

    fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener) {
        videoSizeChangedListener = listener
    }

    fun setOnSeekCompleteListener(listener: OnSeekCompleteListener) {
        seekCompleteListener = listener
    }

    interface OnCompletionListener {
        fun onCompletion()
    }

    interface OnInfoListener {
        fun onInfo(what: Int, bufferPercentage: Int)
    }

    interface OnErrorListener {
        fun onError()
    }

    interface OnPreparedListener {
        fun onPrepared()
    }

    interface OnVideoSizeChangedListener {
        fun onVideoSizeChange(width: Int, height: Int)
    }

    interface OnSeekCompleteListener {
        fun onSeekComplete()
    }
}
