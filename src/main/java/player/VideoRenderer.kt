/*
 * Render surface that binds to a BasePlayer and applies the video's size, rotation and scale type.
 */
package player

import android.view.View
import app.player2.BasePlayer

interface VideoRenderer {
    fun getRenderView(): View
    fun setScaleType(scaleType: Int)
    fun setVideoRotation(rotation: Int)
    fun attachToPlayer(mediaPlayer: BasePlayer)
    fun setVideoSize(width: Int, height: Int)
    fun release()
}
