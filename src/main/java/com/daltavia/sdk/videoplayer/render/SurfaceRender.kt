/*
 * Gives the player the surface at whichever step comes later. attachToPlayer sets the display at
 * once when the holder's surface is already valid, and otherwise surfaceCreated does it. Scale,
 * size and rotation go into the measurer, whose result becomes the view's measured size.
 */
package com.daltavia.sdk.videoplayer.render

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import app.player2.BasePlayer
import app.system.AspectRatioMeasurer
import player.VideoRenderer

/**
 * 渲染类型 1（及默认）：SurfaceView 渲染，holder 建立后交给播放器，按视频比例和填充模式测量。
 */
class SurfaceRender(context: Context) : SurfaceView(context), VideoRenderer, SurfaceHolder.Callback {

    private val measurer = AspectRatioMeasurer()
    private var mediaPlayer: BasePlayer? = null

    init {
        holder.addCallback(this)
    }

    override fun getRenderView(): View = this

    override fun setScaleType(scaleType: Int) {
        measurer.setScaleType(scaleType)
        requestLayout()
    }

    override fun setVideoRotation(rotation: Int) {
        measurer.setRotation(rotation)
        // Rotates the view itself as well as telling the measurer.
        setRotation(rotation.toFloat())
    }

    override fun attachToPlayer(mediaPlayer: BasePlayer) {
        this.mediaPlayer = mediaPlayer
        if (holder.surface?.isValid == true) {
            mediaPlayer.setDisplay(holder)
        }
    }

    override fun setVideoSize(width: Int, height: Int) {
        // Zero or negative sizes are ignored, so the last aspect ratio stays in effect.
        if (width > 0 && height > 0) {
            measurer.setAspectRatio(width, height)
            requestLayout()
        }
    }

    override fun release() {
        // After this, a newly created surface is no longer passed to any player.
        holder.removeCallback(this)
        mediaPlayer = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = measurer.doMeasure2(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(size[0], size[1])
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaPlayer?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
