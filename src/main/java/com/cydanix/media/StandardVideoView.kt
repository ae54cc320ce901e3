package com.cydanix.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cydanix.media.base.PlayerConfig
import media.MediaInfo

/**
 * The video area of the take-shot publish layout (fragment_shot_publish.xml): plays the video of
 * mediaInfo (a file path or url) with the settings of playerConfig, and follows the lifecycle it
 * is handed (paused while stopped, released when destroyed).
 */
class StandardVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val videoView = VideoView(context)
    private var sizeListener: ((width: Int, height: Int) -> Unit)? = null

    var playerConfig: PlayerConfig? = null
    var mediaInfo: MediaInfo? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        videoView.setOnPreparedListener { player: MediaPlayer ->
            player.isLooping = playerConfig?.looping == true
            if (playerConfig?.muted == true) {
                player.setVolume(0f, 0f)
            }
            player.setOnVideoSizeChangedListener { _, width, height ->
                sizeListener?.invoke(width, height)
            }
        }
    }

    fun setOnVideoSizeChangedListener(listener: (width: Int, height: Int) -> Unit) {
        sizeListener = listener
    }

    /** Starts the video of mediaInfo; with no path nothing plays. */
    fun start() {
        val path = mediaInfo?.path
        if (path.isNullOrEmpty()) return
        videoView.setVideoURI(Uri.parse(path))
        videoView.start()
    }

    fun injectLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        if (videoView.isPlaying) videoView.pause()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!mediaInfo?.path.isNullOrEmpty()) videoView.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        destroy()
    }

    fun destroy() {
        videoView.stopPlayback()
    }
}
