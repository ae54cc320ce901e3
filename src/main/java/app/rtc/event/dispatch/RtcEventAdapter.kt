package app.rtc.event.dispatch

import app.mask.BitmapConsumer
import app.mask.MaskState

/**
 * The engine's callbacks with empty bodies (from RtcEventListener), so a subclass overrides only
 * the events it handles.
 */
open class RtcEventAdapter : RtcEventListener {

    /** The log tag: the subclass's simple name. */
    fun tag(): String = javaClass.simpleName

    open fun onMaskStateChanged(state: MaskState, masks: List<BitmapConsumer>) {}
}
