package com.daltavia.business.gift.common.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Plays a gift or mount effect video (an MP4 file) on a transparent TextureView: the video starts
 * as soon as both the source and the surface are there, and the ended listener runs when it
 * finishes. It draws the video frames as they are (no alpha-channel compositing).
 */
open class GiftTransparentVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    fun interface OnVideoEndedListener {
        fun onVideoEnded()
    }

    /** A listener told when playback ends, under either of the names its implementors use. */
    interface OnPlayEndListener {
        fun onPlayEnd() {}
        fun onVideoEnd() {}
    }

    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var pendingUri: Uri? = null
    private var pendingContext: Context? = null
    private var pendingFile: ParcelFileDescriptor? = null
    private var pendingOffset = 0L
    private var pendingLength = 0L
    private var looping = false
    private var muted = false
    private var endedListener: OnVideoEndedListener? = null

    init {
        isOpaque = false
        surfaceTextureListener = this
    }

    fun setVideoFromUri(context: Context, uri: Uri) {
        pendingContext = context
        pendingUri = uri
        closePendingFile()
        startIfReady()
    }

    /** Plays the video stored at [offset]..[offset]+[length] of [fd] once the surface is ready. */
    fun setVideoFromFile(fd: java.io.FileDescriptor, offset: Long, length: Long) {
        val target = surface
        release()
        if (target == null) {
            try {
                pendingFile = ParcelFileDescriptor.dup(fd)
                pendingOffset = offset
                pendingLength = length
            } catch (e: java.io.IOException) {
                endedListener?.onVideoEnded()
            }
            return
        }
        try {
            player = MediaPlayer()
            player?.apply {
                setDataSource(fd, offset, length)
                setSurface(target)
                isLooping = looping
                if (muted) setVolume(0f, 0f)
                setOnCompletionListener { if (!looping) endedListener?.onVideoEnded() }
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            // An unreadable source ends the effect at once.
            release()
            endedListener?.onVideoEnded()
        }
    }

    fun setOnVideoEndedListener(listener: OnVideoEndedListener?) {
        endedListener = listener
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.isLooping = looping
    }

    fun mute() {
        muted = true
        player?.setVolume(0f, 0f)
    }

    /** Undoes mute(): the video plays at full volume again. */
    fun resumeVolume() {
        muted = false
        player?.setVolume(1f, 1f)
    }

    fun stop() {
        try {
            player?.stop()
        } catch (e: IllegalStateException) {
        }
    }

    fun release() {
        player?.release()
        player = null
        pendingUri = null
        closePendingFile()
    }

    private fun closePendingFile() {
        try {
            pendingFile?.close()
        } catch (e: java.io.IOException) {
        }
        pendingFile = null
    }

    private fun startIfReady() {
        val uri = pendingUri ?: return
        val context = pendingContext ?: return
        val target = surface ?: return
        release()
        pendingUri = uri
        try {
            player = MediaPlayer()
            player?.apply {
                setDataSource(context, uri)
                setSurface(target)
                isLooping = looping
                if (muted) setVolume(0f, 0f)
                setOnCompletionListener { if (!looping) endedListener?.onVideoEnded() }
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            // An unreadable source ends the effect at once.
            release()
            endedListener?.onVideoEnded()
        }
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        val file = pendingFile
        if (file != null) {
            pendingFile = null
            setVideoFromFile(file.fileDescriptor, pendingOffset, pendingLength)
            try {
                file.close()
            } catch (e: java.io.IOException) {
            }
        } else {
            startIfReady()
        }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        release()
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
