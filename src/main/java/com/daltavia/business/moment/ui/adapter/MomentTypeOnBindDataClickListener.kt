/*
 * On click, stops the player registered under the moment's video key and passes the moment, its
 * adapter position, the video's playback offset and playing state to the moment's listener.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.View
import app.video.fullscreen.VideoPlayerManager
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class MomentTypeOnBindDataClickListener(
    private val momentType: MomentType,
    private val position: Int
) : NoDoubleClickListener(1000) {
    override fun onNoDoubleClick(view: View) {
        // A click does nothing when the moment has no data.
        val moment = momentType.data ?: return
        VideoPlayerManager.findPlayer(momentType.videoManagerKey).player?.stop()
        // Offset falls back to 0 and playing state to false when there is no card binding or video
        // view.
        momentType.listener?.onVideoDetail(
            moment, position, momentType.cardBinding?.videoView?.currentPositionWhenPlaying ?: 0,
            momentType.cardBinding?.videoView?.isInPlayingState ?: false
        )
    }


}
