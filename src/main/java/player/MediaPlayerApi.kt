/*
 * Puts a media engine behind one set of calls covering source and surface setup, preparation,
 * transport control, position and buffering queries, volume, speed and looping.
 */
package player

import android.view.Surface
import android.view.SurfaceHolder

interface MediaPlayerApi {
    fun setSurface(surface: Surface?)
    fun prepareAsync2()
    /**
     * headers is nullable, so callers can open a URL with no extra request headers.
     */
    fun setDataSource2(url: String, headers: Map<String, String>?)
    fun stop()
    fun setSpeed(speed: Float)
    fun setBufferSize(bufferSize: Int)
    fun setLooping(looping: Boolean)
    fun setDisplay(surfaceHolder: SurfaceHolder?)
    /**
     * 获取缓冲百分比
     */
    fun getBufferedPercentage(): Int

    /**
     * 获取当前时间
     */
    fun getCurrentPosition(): Long

    /**
     * 获取总时间
     */
    fun getDuration(): Long

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 释放播放器
     */
    fun release()

    /**
     * 重置播放器
     */
    fun reset()

    /**
     * 跳转到指定位置
     */
    fun seekTo(time: Long)

    /**
     * 设置音量
     */
    fun setVolume(leftVolume: Float, rightVolume: Float)

    /**
     * 开始播放
     */
    fun start()
}
