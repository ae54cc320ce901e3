package sdk.media.core.rtc.view.factory

import android.view.SurfaceView

/**
 * Makes the view that shows one member's video stream in a call room. [Mode] is the audio route the
 * call presenter sets while a member is on the mic.
 */
interface VideoViewFactory {

    enum class Mode { MIC_SPEAKER }

    /** The view that renders the stream of the member with this uid. */
    fun createSurfaceView(uid: Int): SurfaceView?
}
