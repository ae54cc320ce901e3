package com.daltavia.core.uikit.view.gtv

import android.content.Context
import android.util.AttributeSet
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView

/**
 * The effect video view of the member pages, rooms and gift effects: [GiftTransparentVideoView]
 * with an error/size listener slot and a volume switch.
 */
open class GiftTransparentVideoViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftTransparentVideoView(context, attrs, defStyleAttr) {

    /** Hears playback errors and the size of the video being played. */
    interface ErrorListener {
        fun onError(msg: String)

        fun onVideoSizeChanged(width: Int, height: Int) {}

        fun onSuccess(videoWidth: Int, videoHeight: Int) {}
    }

    /** An [ErrorListener] that hears the video size as onVideoSize. */
    interface VideoListener : ErrorListener {
        fun onVideoSize(videoWidth: Int, videoHeight: Int) {}

        override fun onVideoSizeChanged(width: Int, height: Int) = onVideoSize(width, height)
    }

    var errorListener: ErrorListener? = null
        private set

    fun setErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    /** false mutes the video. */
    fun setEnableVolume(enable: Boolean) {
        if (!enable) mute()
    }
}
