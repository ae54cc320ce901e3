/*
 * Plays a video in a FrameLayout and tracks playback with an integer play state and screen state.
 * It owns an ExoMediaPlayer core, a renderer obtained from the current controller, and an audio
 * focus helper. start() from idle creates the core, builds the renderer, sets the data source and
 * prepares asynchronously. The core's callbacks then move the play state forward, and every change
 * is forwarded to the controller. Full and tiny screen either move the controller view itself
 * (mode 1) or swap in an EmptyVideoController while keeping the old one in mLastVideoController
 * (mode 0).
 */
package com.daltavia.sdk.videoplayer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.daltavia.sdk.videoplayer.controller.BaseVideoController
import com.daltavia.sdk.videoplayer.controller.EmptyVideoController
import config2.PlayerConfig
import config2.VideoConfigManager
import player.PlayerControl
import player.VideoRenderer
import app.player2.BasePlayer
import app.player2.BasePlayer.OnCompletionListener
import app.player2.BasePlayer.OnErrorListener
import app.player2.BasePlayer.OnInfoListener
import app.player2.BasePlayer.OnPreparedListener
import app.player2.BasePlayer.OnSeekCompleteListener
import app.player2.BasePlayer.OnVideoSizeChangedListener
import app.player2.ExoMediaPlayer
import app.system.AudioFocusHelper
import app.log6.Logger
import app.util7.ScreenUtils as ScreenUtil
import app.system.StatusBarUtil

/**
 * Registers itself with the core for all six listener interfaces in initPlayer, so prepared, info,
 * size, seek, completion and error events all arrive at the overrides below.
 */
class VideoPlayer : FrameLayout, PlayerControl, OnCompletionListener, OnPreparedListener, OnErrorListener,
        OnInfoListener, OnVideoSizeChangedListener, OnSeekCompleteListener {

    private val TAG = VideoPlayer::class.java.simpleName

    // 播放状态
    private var mCurrentPlayState = 0
    // 屏幕状态(1 普通 / 2 全屏 / 3 小屏)
    private var mCurrentScreenState = 1
    // 播放地址
    private var mVideoURL: String? = null
    // 请求头
    private var mHeaders: Map<String, String>? = null
    // 声音
    private var mIsMute: Boolean? = null
    // 播放器模式(0 独立全屏 / 1集成全屏)
    private var mPlayerMode: Int? = null
    // 速度
    private var mSpeed: Float? = null
    // 循环次数
    private var mLoopCount: Int? = null
    // 开启缓存
    private var mCacheEnable: Boolean? = null
    // 切换前的控制器
    private var mLastVideoController: BaseVideoController? = null
    // 小屏幕状态下尺寸
    private var mTinyScreenSize: Array<Int> = arrayOf(0, 0)
    // 状态栏颜色
    private var mStatusBarColor: Int? = null
    // 状态栏styles
    private var mSystemUiVisibility: Int? = null
    // 音频助手
    private var mAudioFocusHelper: AudioFocusHelper? = null
    // 核心
    private var mMediaPlayer: BasePlayer? = null
    // 渲染器
    private var mRender: VideoRenderer? = null
    // 渲染的类型
    private var mRenderType: Int? = null
    // 填充模式
    private var mScaleType: Int? = null
    // 控制器
    private var mVideoController: BaseVideoController? = null
    // 全局配置
    private var mGlobalConfig: PlayerConfig = VideoConfigManager.config

    /**
     * Both shorter constructors chain down to the three-argument one, passing a null attribute set
     * and a default style of 0 as needed.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * 全屏状态下 沉浸式状态栏
     */
    private fun fullScreenStatusBar() {
        // Saves the current status bar color and system UI flags before switching to black, so
        // normalScreenStatusBar can restore them when full screen is left.
        mStatusBarColor = getActivity()?.window?.statusBarColor
        mSystemUiVisibility = getDecorView()?.systemUiVisibility
        StatusBarUtil.setStatusBarColor(getActivity(), Color.BLACK, false)
    }

    private fun getActivity(): Activity? {
        // Looks for the activity first through the active controller's context, then through the
        // controller saved before an isolate-mode swap, and last through this view's own context.
        val activity = ScreenUtil.getActivity(mVideoController?.context) ?: ScreenUtil.getActivity(mLastVideoController?.context)
        return activity ?: ScreenUtil.getActivity(context)
    }

    private fun getContentView(): ViewGroup? {
        // The activity's content frame is the host for tiny-screen views; null when no activity is
        // found, which makes the tiny-screen methods do nothing.
        return getActivity()?.findViewById(Window.ID_ANDROID_CONTENT)
    }

    private fun getDecorView(): ViewGroup? {
        // The window's decor view is the host for full-screen views, so a full-screen controller
        // covers the whole window rather than only the content area.
        return getActivity()?.run { window?.decorView as ViewGroup }
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        // Creates a fresh core on every call; start() only calls this from the idle state, after
        // destroy or releasePlay has cleared the previous core.
        Logger.log(TAG, ":: ----- initPlayer() begin ----- ")
        mMediaPlayer = ExoMediaPlayer(context)
        mMediaPlayer?.init()
        // Must run after the core exists, because setMute applies volume through mMediaPlayer;
        // when mute was never set it follows the global audio flag, e.g. enableAudio false gives
        // muted.
        setMute(mIsMute ?: !mGlobalConfig.enableAudio)
        // An unset player mode becomes 0 (isolate) here, so the screen-switching methods do
        // nothing before the first start unless setPlayerMode was called.
        mPlayerMode = mPlayerMode ?: 0
        mMediaPlayer?.setSpeed(mSpeed ?: 1f)
        mMediaPlayer?.setLoopCount(mLoopCount ?: 1)
        mMediaPlayer?.setCacheEnable(mCacheEnable ?: mGlobalConfig.enableCache)
        // Routes every core callback back to this view, which turns them into play-state changes.
        mMediaPlayer?.setOnCompletionListener(this)
        mMediaPlayer?.setOnPreparedListener(this)
        mMediaPlayer?.setOnErrorListener(this)
        mMediaPlayer?.setOnVideoSizeChangedListener(this)
        mMediaPlayer?.setOnInfoListener(this)
        mMediaPlayer?.setOnSeekCompleteListener(this)
        Logger.log(TAG, ":: ----- initPlayer() end ----- ")
    }

    /**
     * 初始化渲染器
     */
    private fun initRenderView() {
        Logger.log(TAG, ":: ----- createRenderView() begin ----- ")
        // Values set on this view win; otherwise the global config's scale and render types are
        // used.
        val scaleType = mScaleType ?: mGlobalConfig.scaleType
        val renderType = mRenderType ?: mGlobalConfig.renderType
        // The controller builds the renderer; with no controller set, mRender stays null and no
        // surface is attached to the core.
        mRender = mVideoController?.getRender(renderType, scaleType) // 渲染器
        // Attaches only when a core exists, which is why start() runs initPlayer before this.
        mMediaPlayer?.let { mRender?.attachToPlayer(it) }
        Logger.log(TAG, "renderType=" + renderType + ", scaleType=" + scaleType)
        Logger.log(TAG, ":: ----- createRenderView() end ----- ")
    }

    /**
     * Play-state codes as set in this class: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
     * 5 completed, -1 error; 6 and 7 come only from onInfo.
     */
    private fun isInCompleteState(): Boolean {
        return mCurrentPlayState == 5
    }

    private fun isInErrorState(): Boolean {
        return mCurrentPlayState == -1
    }

    private fun isInIdleState(): Boolean {
        return mCurrentPlayState == 0
    }

    private fun isInPauseState(): Boolean {
        return mCurrentPlayState == 4
    }

    /**
     * 播放器已创建，且不处于空闲、出错、准备中、播放完成状态
     */
    private fun isInPlaybackState(): Boolean {
        // States 2, 3, 4, 6 and 7 count as playback, so seek and pause are refused while idle,
        // preparing, completed or failed.
        return mMediaPlayer != null && mCurrentPlayState != -1
                && mCurrentPlayState != 0 && mCurrentPlayState != 1
                && mCurrentPlayState != 5
    }

    /**
     * 恢复状态栏
     */
    private fun normalScreenStatusBar() {
        // Falls back to white when no color was saved, then restores the saved UI flags once and
        // clears them, so a second exit leaves the flags as they are.
        StatusBarUtil.setStatusBarColor(getActivity(), mStatusBarColor ?: Color.WHITE, true)
        mSystemUiVisibility?.let { getDecorView()?.systemUiVisibility = it }
        mSystemUiVisibility = null
    }

    private fun setDataSource(): Boolean {
        // A null or blank URL, or a missing player, gives no data source, so startPrepare neither
        // prepares nor changes the state.
        return if (!mVideoURL.isNullOrBlank() && mMediaPlayer != null) {
            // The check above has just confirmed the URL is non-null, so the non-null assertion
            // holds here.
            mMediaPlayer?.setDataSource2(mVideoURL!!, mHeaders)
            true
        } else false
    }

    private fun setPlayState(playState: Int) {
        // Keeps the stored state and the controller's view of it in step; every state change in
        // this class goes through here.
        mCurrentPlayState = playState
        mVideoController?.setPlayState(playState)
    }

    private fun setScreenState(screenState: Int) {
        // Screen codes: 1 normal, 2 full, 3 tiny; the start and stop methods only act from the
        // matching code.
        mCurrentScreenState = screenState
        mVideoController?.setScreenState(screenState)
    }

    /**
     * 进入全屏状态
     * 集成模式
     */
    private fun startIntegrateFullScreen() {
        // Integrate mode moves the same controller from this layout into the decor view; with no
        // decor view nothing changes.
        getDecorView()?.let {
            fullScreenStatusBar()
            // The controller must leave this layout first, because Android throws when adding a
            // view that still has a parent.
            removeView(mVideoController)
            it.addView(mVideoController, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            setScreenState(2)
        }
    }

    /**
     * 进入小屏状态
     * 集成模式
     */
    private fun startIntegrateTinyScreen() {
        removeView(mVideoController)
        getContentView()?.let {
            // With no custom size on a 1080 px wide screen this gives width 540 and height 540 *
            // 16 / 9 = 960 in integer math.
            val width = if (mTinyScreenSize[0] > 0) mTinyScreenSize[0] else ScreenUtil.getScreenWidth(context) / 2
            val height = if (mTinyScreenSize[1] > 0) mTinyScreenSize[1] else width * 16 / 9
            val params = LayoutParams(width, height)
            // Docks the window in the bottom-right corner, 20 dp in from each edge.
            params.gravity = Gravity.RIGHT or Gravity.BOTTOM
            params.rightMargin = ScreenUtil.dp2px(context, 20f).toInt()
            params.bottomMargin = ScreenUtil.dp2px(context, 20f).toInt()
            it.addView(mVideoController, params)
            setScreenState(3)
        }
    }

    /**
     * 进入全屏状态
     * 独立模式
     */
    private fun startIsolateFullScreen() {
        getDecorView()?.let {
            fullScreenStatusBar()
            // Isolate mode keeps the inline controller and lays a new empty one over the decor;
            // stopIsolateFullScreen restores the kept one.
            mLastVideoController = mVideoController
            val control = EmptyVideoController(context)
            // Being clickable makes the overlay take touches instead of letting them reach views
            // beneath it.
            control.isFocusable = true
            control.isClickable = true
            control.setScaleType(0)
            it.addView(control, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // Rebuilds the renderer on the overlay, but only when changeVideoController's mode and
            // render-type check passes.
            changeVideoController(control)
            mRender?.setScaleType(0)
            setScreenState(2)
        }
    }

    /**
     * 进入小屏状态
     * 独立模式
     */
    private fun startIsolateTinyScreen() {
        getContentView()?.let {
            // Same swap as isolate full screen, but the overlay goes into the content view with
            // the tiny-window size.
            mLastVideoController = mVideoController
            val control = EmptyVideoController(context)
            control.setScaleType(0)
            val width = if (mTinyScreenSize[0] > 0) mTinyScreenSize[0] else ScreenUtil.getScreenWidth(context) / 2
            val height = if (mTinyScreenSize[1] > 0) mTinyScreenSize[1] else width * 16 / 9
            val params = LayoutParams(width, height)
            params.gravity = Gravity.RIGHT or Gravity.BOTTOM
            params.rightMargin = ScreenUtil.dp2px(context, 20f).toInt()
            params.bottomMargin = ScreenUtil.dp2px(context, 20f).toInt()
            it.addView(control, params)
            changeVideoController(control)
            setScreenState(3)
        }
    }

    private fun startPrepare() {
        // Prepares and enters state 1 only when a data source was set; otherwise the state is left
        // unchanged.
        if (setDataSource()) {
            Logger.log(TAG, ":: startPrepare()")
            mMediaPlayer?.prepareAsync2()
            setPlayState(1)
        }
    }

    /**
     * 退出集成全屏状态
     * 集成模式
     */
    private fun stopIntegrateFullScreen() {
        getDecorView()?.let { decorView ->
            normalScreenStatusBar()
            // Reverses startIntegrateFullScreen: the controller returns from the decor to fill
            // this layout again.
            decorView.removeView(mVideoController)
            addView(mVideoController, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            setScreenState(1)
        }
    }

    /**
     * 退出集成小屏状态
     * 集成模式
     */
    private fun stopIntegrateTinyScreen() {
        getContentView()?.let {
            it.removeView(mVideoController)
            addView(mVideoController, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            setScreenState(1)
        }
    }

    /**
     * 退出独立全屏状态
     * 独立模式
     */
    private fun stopIsolateFullScreen() {
        getDecorView()?.let { decorView ->
            normalScreenStatusBar()
            decorView.removeView(mVideoController)
            // Hands the renderer back to the controller that was active before full screen,
            // subject to the same mode and render-type check.
            changeVideoController(mLastVideoController)
            mLastVideoController = null
            setScreenState(1)
        }
    }

    /**
     * 退出独立小屏状态
     * 独立模式
     */
    private fun stopIsolateTinyScreen() {
        getContentView()?.let {
            it.removeView(mVideoController)
            changeVideoController(mLastVideoController)
            mLastVideoController = null
            setScreenState(1)
        }
    }

    /**
     * 改变控制器
     */
    fun changeVideoController(control: BaseVideoController?) {
        // Swapping only happens in isolate mode with render type 2 set on this view; the global
        // render type is not consulted, and a null control is ignored.
        if (mPlayerMode == 0 && mRenderType == 2) {
            Logger.log(TAG, ":: changeVideoController()")
            if (null != control) {
                this.mVideoController = control
                this.mVideoController?.setVideoPlayer(this)
                this.initRenderView()
            }
        }
    }

    /**
     * 销毁
     */
    override fun destroy() {
        // Does nothing when already idle. Listeners are cleared before release so the core cannot
        // call back during teardown, and state 0 is sent before the controller reference is
        // dropped.
        if (!isInIdleState()) {
            Logger.log(TAG, ":: destroy()")
            mMediaPlayer?.clearListeners()
            mMediaPlayer?.release()
            mMediaPlayer = null
            removeView(mVideoController)
            mAudioFocusHelper?.abandon()
            mAudioFocusHelper = null
            setKeepScreenOn(false)
            // Differs from releasePlay only in calling destroy rather than releasePlay on the
            // controller.
            mVideoController?.destroy()
            setPlayState(0)
            mVideoController = null
        }
    }

    /**
     * 缓存百分比
     */
    override fun getBufferedPercentage(): Int {
        // Returns zero while no core exists, e.g. before start or after release.
        return mMediaPlayer?.getBufferedPercentage() ?: 0
    }

    /**
     * 当前播放位置
     */
    override fun getCurrentPosition(): Long {
        return mMediaPlayer?.getCurrentPosition() ?: 0L
    }

    /**
     * 总时长
     */
    override fun getDuration(): Long {
        return mMediaPlayer?.getDuration() ?: 0L
    }

    /**
     * 当前播放状态
     */
    override fun getPlayState(): Int {
        return mCurrentPlayState
    }

    /**
     * 当前屏幕状态
     */
    override fun getScreenState(): Int {
        return mCurrentScreenState
    }

    /**
     * 静音
     */
    override fun isMute(): Boolean {
        // Uses the same fallback as initPlayer, so it reports the mute state the core was given
        // even if setMute was never called.
        return mIsMute ?: !mGlobalConfig.enableAudio
    }

    /**
     * 是否播放
     */
    override fun isPlaying(): Boolean {
        // Asks the core only when in a playback state, so a preparing core reports false.
        return isInPlaybackState() && mMediaPlayer?.isPlaying() == true
    }

    /**
     * 播放完成
     */
    override fun onCompletion() {
        setKeepScreenOn(false)
        setPlayState(5)
    }

    /**
     * 发生异常
     */
    override fun onError() {
        setKeepScreenOn(false)
        setPlayState(-1)
    }

    override fun onInfo(what: Int, extra: Int) {
        // Maps core info codes to play states 3, 6 and 7; code 1 instead passes extra to the
        // renderer as the video rotation.
        when (what) {
            2 -> setPlayState(3)
            3 -> setPlayState(6)
            4 -> setPlayState(7)
            1 -> mRender?.setVideoRotation(extra) // 视频旋转角度
        }
    }

    /**
     * 媒体源准备好后，初始化完成
     */
    override fun onPrepared() {
        // Playback starts as soon as preparation finishes.
        setPlayState(2)
        mMediaPlayer?.start()
    }

    override fun onSeekComplete() {

    }

    /**
     * 视频尺寸变化
     */
    override fun onVideoSizeChange(width: Int, height: Int) {
        mRender?.setVideoSize(width, height)
    }

    /**
     * 监听窗口焦点变化，全屏状态下重新设置状态栏
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Whenever window focus changes while in full screen, the black status bar is applied
        // again.
        if (mCurrentScreenState == 2) {
            StatusBarUtil.setStatusBarColor(getActivity(), Color.BLACK, false)
        }
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        // Only a playing core can pause, and state 4 is the only state resume accepts.
        if (isInPlaybackState() && isPlaying()) {
            Logger.log(TAG, ":: pause()")
            mMediaPlayer?.pause()
            setPlayState(4)
            mAudioFocusHelper?.abandon()
            setKeepScreenOn(false)
        }
    }

    /**
     * 释放播放器
     */
    override fun releasePlay() {
        // Same teardown as destroy; a later start() rebuilds from idle but needs a controller set
        // again to get a renderer.
        if (!isInIdleState()) {
            Logger.log(TAG, ":: releasePlay()")
            mMediaPlayer?.clearListeners()
            mMediaPlayer?.release()
            mMediaPlayer = null
            removeView(mVideoController)
            mAudioFocusHelper?.abandon()
            mAudioFocusHelper = null
            setKeepScreenOn(false)
            mVideoController?.releasePlay()
            setPlayState(0)
            mVideoController = null
        }
    }

    /**
     * 重新播放
     */
    override fun replay() {
        Logger.log(TAG, ":: replay() mCurrentPlayState=" + mCurrentPlayState)
        // Resets the existing core and prepares the stored URL again; start() then turns the
        // screen on and requests focus.
        mMediaPlayer?.reset()
        startPrepare()
    }

    /**
     * 恢复播放
     */
    override fun resume() {
        // Resumes only from state 4 set by pause, not from completed or error, which start()
        // handles.
        if (isInPauseState()) {
            Logger.log(TAG, ":: resume()")
            mMediaPlayer?.start()
            setPlayState(3)
            mAudioFocusHelper?.request()
            setKeepScreenOn(true)
        }
    }

    /**
     * seek
     */
    override fun seekTo(time: Long) {
        // Seeks are dropped while idle, preparing, completed or failed.
        if (isInPlaybackState()) {
            mMediaPlayer?.seekTo(time)
        }
    }

    /**
     * 是否开启缓存
     */
    fun setCacheEnable(enable: Boolean) {
        // Stored only; read in initPlayer when the next core is created.
        mCacheEnable = enable
    }

    /**
     * 循环次数
     */
    override fun setLoopCount(count: Int) {
        mLoopCount = count
        // Applied to a running core and kept for the next one.
        mMediaPlayer?.setLoopCount(count)
    }

    /**
     * 静音
     */
    override fun setMute(mute: Boolean) {
        // Kept even with no core; setVolume then does nothing, and initPlayer applies the value
        // later.
        mIsMute = mute
        if (mute) {
            setVolume(0f, 0f)
        } else {
            setVolume(1f, 1f)
        }
    }

    /**
     * 播放器模式
     * @param mode 0 独立模式 / 1 集成模式，其他值按独立模式处理
     */
    fun setPlayerMode(mode: Int) {
        // Any value other than 0 or 1 becomes 0, e.g. setPlayerMode(5) leaves isolate mode.
        this.mPlayerMode = mode
        when(mPlayerMode) {
            1, 0 -> { }
            else -> {
                this.mPlayerMode = 0
            }
        }
    }

    /**
     * 渲染类型
     */
    fun setRenderType(type: Int) {
        mRenderType = type
    }

    /**
     * 填充模式
     */
    fun setScaleType(type: Int) {
        mScaleType = type
    }

    /**
     * 播放速度
     */
    override fun setSpeed(speed: Float) {
        mSpeed = speed
        mMediaPlayer?.setSpeed(speed)
    }

    /**
     * 播放地址
     */
    override fun setUrl(videoUrl: String, header: Map<String, String>?) {
        mVideoURL = videoUrl
        mHeaders = header
    }

    /**
     * 设置控制器
     */
    fun setVideoController(control: BaseVideoController?) {
        Logger.log(TAG, ":: setVideoController()")
        // Detaches the control from this layout first so it can be re-added without having two
        // parents.
        removeView(control)
        this.mVideoController = control
        if (null != control) {
            control.setVideoPlayer(this)
            // Only integrate mode places the controller inside this layout; in isolate mode the
            // caller places it.
            if (mPlayerMode == 1) {
                addView(control, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
    }

    /**
     * 设置音量
     */
    override fun setVolume(v1: Float, v2: Float) {
        mMediaPlayer?.setVolume(v1, v2)
    }

    /**
     * 开始播放
     */
    override fun start() {
        // Records whether any branch ran, so screen-on and audio focus happen only on a real
        // start.
        var isInit = false
        when {
            isInIdleState() -> {
                Logger.log(TAG, ":: start() ,start in idle state")
                // The order matters: the renderer needs the core, preparing needs the data source,
                // and the focus helper created here receives request() below.
                initPlayer()
                initRenderView()
                startPrepare()
                mAudioFocusHelper = AudioFocusHelper(context, this)
                isInit = true
            }

            (isInPlaybackState() && (mMediaPlayer == null || mMediaPlayer?.isPlaying() == false)) -> {
                Logger.log(TAG, ":: start() ,start in playback state")
                mMediaPlayer?.start()
                setPlayState(3)
                isInit = true
            }

            (isInCompleteState() || isInErrorState()) -> {
                Logger.log(TAG, ":: start() ,start in complete/error state")
                replay()
                isInit = true
            }
        }
        if (isInit) {
            setKeepScreenOn(true)
            mAudioFocusHelper?.request()
        }
    }

    /**
     * 进入全屏
     */
    override fun startFullScreen() {
        Logger.log(TAG, ":: startFullScreen() mCurrentScreenState=" + mCurrentScreenState)
        // Acts only from normal screen state; while mPlayerMode is still null neither branch runs.
        if (mCurrentScreenState == 1) {
            when (mPlayerMode) {
                1 -> startIntegrateFullScreen()

                0 -> startIsolateFullScreen()
            }
        }
    }

    /**
     * 进入小屏
     */
    @SuppressLint("RtlHardcoded")
    override fun startTinyScreen() {
        Logger.log(TAG, ":: startTinyScreen() mCurrentScreenState=" + mCurrentScreenState)
        // Acts only from normal screen state; mode 1 moves the same controller, mode 0 lays a new
        // one over the content view.
        if (mCurrentScreenState == 1) {
            when (mPlayerMode) {
                1 -> startIntegrateTinyScreen()

                0 -> startIsolateTinyScreen()
            }
        }
    }

    /**
     * 退出全屏
     */
    override fun stopFullScreen() {
        Logger.log(TAG, ":: stopFullScreen() mCurrentScreenState=" + mCurrentScreenState)
        // Acts only from full screen state, undoing whichever mode was used to enter it.
        if (mCurrentScreenState == 2) {
            when (mPlayerMode) {
                1 -> stopIntegrateFullScreen()

                0 -> stopIsolateFullScreen()
            }
        }
    }

    /**
     * 退出小屏
     */
    override fun stopTinyScreen() {
        Logger.log(TAG, ":: stopTinyScreen() mCurrentScreenState=" + mCurrentScreenState)
        // Acts only from tiny screen state, undoing whichever mode was used to enter it.
        if (mCurrentScreenState == 3) {
            when (mPlayerMode) {
                1 -> stopIntegrateTinyScreen()

                0 -> stopIsolateTinyScreen()
            }
        }
    }
}
