/*
 * Plays one encourage-effect video from a local file in a transparent video view that is added to
 * frameLayout6. When playback ends, fails, or cannot start, it releases the player, clears it from
 * the layout, and calls EncourageEffectQueue.onPlayerFinished.
 */
package com.cydanix.dranolor.dranolor_api

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.dranolor.effect.EncourageEffectQueue
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.launch
import app.log6.LogFacade
import app.common.util.isNullish
import app.util7.AppUtils

class PlayEncourageEffectAction(
    private val fragment: PublicLiveFragment,
) : Function1<String, Unit> {
    override fun invoke(localPath: String) {
        // A nullish path or a dead context returns before any view is added, and onPlayerFinished
        // is not called.
        if (localPath.isNullish()) return
        if (!AppUtils.isContextAlive(fragment.context)) {
            return
        }
        val context: Context = fragment.context ?: return
        val playerView = GiftTransparentVideoViewV2(context)
        fragment.mBinding?.frameLayout6?.addView(playerView)
        try {
            val stream = FileInputStream(File(localPath))
            // The try covers only opening the file and launching; exceptions thrown inside the
            // coroutine are not caught by it.
            fragment.lifecycleScope.launch {
                playerView.setVideoFromFile(stream.fd, 0L, stream.channel.size())
                playerView.setOnVideoEndedListener {
                    playerView.release()
                    stream.close()
                    // On end, and likewise on error, every child of frameLayout6 is removed, not
                    // only this player.
                    fragment.mBinding?.frameLayout6?.removeAllViews()
                    EncourageEffectQueue.onPlayerFinished()
                }
                playerView.setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
                    override fun onError(msg: String) {
                        playerView.release()
                        stream.close()
                        fragment.mBinding?.frameLayout6?.removeAllViews()
                        EncourageEffectQueue.onPlayerFinished()
                    }
                })
            }
        } catch (e: Exception) {
            LogFacade.info(fragment.TAG, "encourage effect play error  $e")
            playerView.release()
            fragment.mBinding?.frameLayout6?.removeView(playerView)
            EncourageEffectQueue.onPlayerFinished()
        }
    }
}
