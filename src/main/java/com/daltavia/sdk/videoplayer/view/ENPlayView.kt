package com.daltavia.sdk.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * The play/pause button of the list video controller: shows the pause icon while playing and the
 * play icon otherwise.
 */
class ENPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        pause()
    }

    fun play() {
        setImageResource(android.R.drawable.ic_media_pause)
    }

    fun pause() {
        setImageResource(android.R.drawable.ic_media_play)
    }
}
