package com.daltavia.business.moment.tourist.ui.adapter

import android.view.View
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

/**
 * Video card click handler that forwards the bound moment, its position and the current
 * playback state to the listener's onVideoDetail.
 */
internal class VideoDetailClickListener(
    private val momentType: TouristMomentType,
    private val position: Int,
) : NoDoubleClickListener(1000) {

    override fun onNoDoubleClick(v: View) {
        val type = momentType
        // Without a bound moment nothing is forwarded.
        val moment = type.data ?: return
        // The position is fixed at construction. Without a card binding or video view, playback
        // falls back to 0 and not playing.
        type.listener?.onVideoDetail(
            moment,
            position,
            type.getCardBinding()?.videoView?.currentPositionWhenPlaying ?: 0,
            type.getCardBinding()?.videoView?.isInPlayingState ?: false
        )
    }
}
