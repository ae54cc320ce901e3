/*
 * Wraps the TextureView's SurfaceTexture in a Surface and passes it to the player, whichever of
 * attachToPlayer and onSurfaceTextureAvailable comes second. The view is measured from the
 * measurer's stored ratio, scale and rotation. The Surface is owned here and released both on
 * release and when the texture is destroyed; in the second case the player's surface is cleared
 * first.
 */
package com.daltavia.sdk.videoplayer.render

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import app.player2.BasePlayer
import app.system.AspectRatioMeasurer
import player.VideoRenderer

/**
 * 渲染类型 2：TextureView 渲染，SurfaceTexture 可用后包成 Surface 交给播放器，按视频比例和填充模式测量。
 */
class TextureRender(context: Context) : TextureView(context), VideoRenderer, TextureView.SurfaceTextureListener {

    private val measurer = AspectRatioMeasurer()
    private var mediaPlayer: BasePlayer? = null
    private var surface: Surface? = null

    init {
        surfaceTextureListener = this
    }

    override fun getRenderView(): View = this

    override fun setScaleType(scaleType: Int) {
        measurer.setScaleType(scaleType)
        requestLayout()
    }

    override fun setVideoRotation(rotation: Int) {
        measurer.setRotation(rotation)
        setRotation(rotation.toFloat())
    }

    override fun attachToPlayer(mediaPlayer: BasePlayer) {
        this.mediaPlayer = mediaPlayer
        // If the texture is not yet available, onSurfaceTextureAvailable attaches the surface
        // later.
        surface?.let { mediaPlayer.setSurface(it) }
    }

    override fun setVideoSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            // Zero or negative sizes are ignored, so the last aspect ratio stays in effect.
            measurer.setAspectRatio(width, height)
            requestLayout()
        }
    }

    override fun release() {
        surface?.release()
        surface = null
        mediaPlayer = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = measurer.doMeasure2(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(size[0], size[1])
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val s = Surface(surfaceTexture)
        surface = s
        mediaPlayer?.setSurface(s)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // The player lets go of the surface before it is released.
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
