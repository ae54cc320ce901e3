/*
 * Base for a video player's control overlay: a black FrameLayout that owns the render view and a
 * keyed set of control components. The player, play state and screen state are pushed in from
 * outside and fanned out. They go first to the optional listeners, by mapping integer codes to
 * callbacks, then to every registered component in the order it was added. getRender replaces the
 * render view beneath the components. releasePlay drops the player and render but keeps components
 * and listeners, while destroy clears all of them.
 */
package com.daltavia.sdk.videoplayer.controller

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.log6.Logger
import com.daltavia.sdk.videoplayer.render.SurfaceRender
import com.daltavia.sdk.videoplayer.render.TextureRender
import player.PlaybackStateListener
import player.PlayerControl
import player.PlayerObserver
import player.VideoController
import player.VideoRenderer

/**
 * MediaController that would contain all the controllers for the media player.
 * 继承这个类实现视频播放控制器
 */
abstract class BaseVideoController @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    /**
     * The tag is taken from the base class, so every subclass logs under the same tag.
     */
    private val TAG = BaseVideoController::class.java.simpleName

    var mVideoPlayer: PlayerControl? = null

    private var mVideoScreenListener: PlaybackStateListener? = null

    private var mVideoStateListener: PlayerObserver? = null

    private var mPlayState: Int? = null

    private var mScreenState: Int? = null

    private var mScaleType: Int? = null

    private var mRender: VideoRenderer? = null

    /**
     * Insertion-ordered and keyed by getKey(), so broadcasts reach components in the order they
     * were added and a key can be registered only once.
     */
    private val componentItems: MutableMap<String, VideoController> = LinkedHashMap() //controller panels

    abstract val layoutId: Int

    init {
        initView()
    }

    /**
     * 初始化
     */
    open fun initView() {
        setBackgroundColor(Color.BLACK)
        // layoutId is read during construction, and 0 or a negative id leaves the controller with
        // no inflated layout.
        val id = layoutId
        if (id > 0) {
            View.inflate(context, id, this)
        }
    }

    /**
     * 设置视频播放器
     */
    open fun setVideoPlayer(player: PlayerControl?) {
        this.mVideoPlayer = player
        componentItems.values.forEach {
            it.attachPlayer(player)
        }
    }

    /**
     * 播放器视频状态回调
     */
    open fun setVideoStateListener(videoStateListener: PlayerObserver?) {
        this.mVideoStateListener = videoStateListener
    }

    /**
     * 屏幕状态回调
     */
    open fun setVideoScreenListener(listener: PlaybackStateListener?) {
        this.mVideoScreenListener = listener
    }

    /**
     * Called when player state changed, for override.
     *
     * @param playerState Play state
     */
    open fun onPlayStateChange(playerState: Int) {
        // Codes outside -1..7 reach no listener callback, though setPlayState still forwards them
        // to the components.
        when (playerState) {
            -1 -> mVideoStateListener?.onPlayerError(mVideoPlayer)
            0 -> mVideoStateListener?.onPlayerReleased()
            1 -> mVideoStateListener?.onPlayerStopped(mVideoPlayer)
            2 -> mVideoStateListener?.onPlayerCompleted(mVideoPlayer)
            3 -> mVideoStateListener?.onPlayerBuffering(mVideoPlayer)
            4 -> mVideoStateListener?.onPlayerStarted(mVideoPlayer)
            5 -> mVideoStateListener?.onPlayerAttached(mVideoPlayer)
            6 -> mVideoStateListener?.onPlayerDetached(mVideoPlayer)
            7 -> mVideoStateListener?.onPlayerPaused(mVideoPlayer)
        }
    }

    /**
     * Called when player screen state changed, for override.
     *
     * @param screenState Screen state
     */
    open fun onScreenStateChange(screenState: Int) {
        // Codes 1, 2 and 3 map to onStart, onPause and onRelease, and any other value calls
        // nothing.
        if (screenState == 1) mVideoScreenListener?.onStart()
        if (screenState == 2) mVideoScreenListener?.onPause()
        if (screenState == 3) mVideoScreenListener?.onRelease()
    }


    /**
     * 添加视频播放子控制器<br></br>
     * @param controlComponent [VideoController]
     */
    fun addControlComponent(controlComponent: VideoController) {
        // A second component whose key is already present is ignored, and the first one stays.
        if (!componentItems.containsKey(controlComponent.getKey())) {
            componentItems[controlComponent.getKey()] = controlComponent
            // Attaching the current player here lets components added after setVideoPlayer still
            // receive it.
            controlComponent.attachPlayer(mVideoPlayer)
            addView(controlComponent.getView())
        }
    }

    /**
     * 移除某个控制器。<br></br>
     * @param controlComponent [VideoController]
     */
    fun removeControlComponent(controlComponent: VideoController) {
        // This also works for an unregistered component, in which case the map removal does
        // nothing.
        controlComponent.attachPlayer(null)
        removeView(controlComponent.getView())
        componentItems.remove(controlComponent.getKey())
    }

    /**
     * 移除所有的控制器。<br></br>
     */
    fun clearControlComponents() {
        componentItems.forEach {
            // Unlike removeControlComponent, this destroys each component rather than only
            // detaching its player.
            it.value.destroy()
            removeView(it.value.getView())
        }
        componentItems.clear()
    }

    /**
     * 重置控制器，将控制器恢复到初始状态。
     */
    open fun releasePlay() {
        Logger.log(TAG, ":: releasePlay()")
        mVideoPlayer = null
        releaseRender()
        // Components stay registered and listeners stay set, so the controller can be given a new
        // player afterwards.
        componentItems.values.forEach {
            it.attachPlayer(null)
        }
    }

    /**
     * 屏幕切换时，设置控制器的状态
     *
     * @param screenState 屏幕参数
     */
    open fun setScreenState(screenState: Int) {
        this.mScreenState = screenState
        onScreenStateChange(screenState)
        componentItems.values.forEach {
            it.setControlState(screenState)
        }
    }

    /**
     * 播放状态，主要是控制不同播放状态下ControlView的隐藏和显示<br></br>
     * @param playState 播放状态
     */
    open fun setPlayState(playState: Int) {
        this.mPlayState = playState
        onPlayStateChange(playState)
        componentItems.values.forEach {
            it.setPlayerState(playState)
        }
    }

    /**
     * 设置视频的显示模式
     *<br>
     * @param scaleType 视频显示模式
     */
    open fun setScaleType(scaleType: Int) {
        // The value is only stored, and it takes effect at the next getRender call, not on the
        // current render.
        this.mScaleType = scaleType
    }

    /**
     * 释放渲染布局
     */
    private fun releaseRender() {
        Logger.log(TAG, ":: releaseRender()")
        this.removeView(mRender?.getRenderView())
        mRender?.release()
        mRender = null
    }

    /**
     * 获取渲染布局
     * @param renderType 渲染View类型，2 为 TextureRender，其余为 SurfaceRender
     */
    open fun getRender(renderType: Int, scaleType: Int): VideoRenderer? {
        releaseRender()
        // Any type other than 2, including 1, yields a SurfaceRender.
        mRender = when (renderType) {
            2 -> TextureRender(context)
            1 -> SurfaceRender(context)
            else -> SurfaceRender(context)
        }
        // Index 0 puts the render view beneath every component view, so the controls draw on top
        // of the video.
        addView(mRender?.getRenderView(), 0, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, Gravity.CENTER
        ))
        // A scale type set earlier wins over the argument: after setScaleType(3), getRender(1, 0)
        // applies 3.
        mRender?.setScaleType(mScaleType ?: scaleType)
        Logger.log(TAG, ":: getRender()")
        return mRender
    }

    open fun destroy() {
        Logger.log(TAG, ":: destroy()")
        mVideoPlayer = null
        mVideoStateListener = null
        mVideoScreenListener = null
        releaseRender()
        clearControlComponents()
    }

    open fun showFadeIn() {
        componentItems.values.forEach {
            it.show()
        }
        // The components are hidden again 3000 ms later through mHideRunnable.
        this.postDelayed(mHideRunnable, 3000)
    }

    open fun hideFadeOut() {
        componentItems.values.forEach {
            it.hide()
        }
    }

    private val mHideRunnable: Runnable = object : Runnable {
        override fun run() {
            hideFadeOut()
        }
    }

}
