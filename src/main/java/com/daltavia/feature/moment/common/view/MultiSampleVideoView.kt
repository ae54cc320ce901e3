/*
 * A base video player that sends its playback manager, full-screen and small-screen ids, releasing
 * and back-from-full-screen handling through VideoPlayerManager, all keyed by one string per
 * instance. That key is fixed once, either by setmKey or lazily by getmKey, which builds it from
 * the host context's class name plus the play tag or getTAG(). Subclasses supply getTAG, and audio
 * focus changes are given a handler that does nothing.
 */
package com.daltavia.feature.moment.common.view

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import moment.MomentLog
import app.video.fullscreen.VideoPlayerManager

abstract class MultiSampleVideoView : StandardGSYVideoPlayer {

    private var TAG = MultiSampleVideoView::class.java.simpleName

    /**
     * An empty key means it is not yet assigned; once it is non-empty, neither getmKey nor setmKey
     * changes it.
     */
    private var mKey = ""

    fun getmKey():String{
        MomentLog.getLogger().i(TAG, "getKey :: start mKey = $mKey")
        if (TextUtils.isEmpty(mKey)) {
            // For example, a context class MainActivity with play tag feed gives MainActivityfeed;
            // with no play tag, getTAG() is appended instead.
            mKey = context.javaClass.simpleName
            mKey += if (TextUtils.isEmpty(mPlayTag)) getTAG() else mPlayTag
        }
        MomentLog.getLogger().i(TAG, "getKey :: final mKey = $mKey")
        return mKey
    }

    fun setmKey(key: String, keyListener: KeyChangeListener?) {
        MomentLog.getLogger().i(TAG, "setKey :: mKey = $mKey, key = $key")
        // A key is applied only while none is set and the given key is non-empty.
        if (TextUtils.isEmpty(mKey) && !TextUtils.isEmpty(key)) {
            val mKey = context.javaClass.simpleName
            MomentLog.getLogger().i(TAG, "setKey :: mTag = $mKey")
            // The context prefix is added only if it is missing, so "feed" and "MainActivityfeed"
            // both end up as MainActivityfeed.
            this.mKey = if (key.contains(mKey)) key else mKey + key
            MomentLog.getLogger().i(TAG, "setKey :: key = ${this.mKey}")
            MomentLog.getLogger().i(TAG, "setKey :: mKey = ${this.mKey}")
        }
        // The listener always receives the current key, even when nothing changed.
        keyListener?.onKeyChanged(this.mKey)
    }

    fun interface KeyChangeListener {
        fun onKeyChanged(key: String?)
    }


    /**
     * On every call, the controller is looked up by key and given this view's context.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        val key = getmKey()
        MomentLog.getLogger().i(TAG, "getGSYVideoManager :: mKey = $key")
        val playbackController = VideoPlayerManager.playbackController(key)
        playbackController.initContext(context)
        return playbackController
    }

    override fun getFullId(): Int {
        return VideoPlayerManager.fullId()
    }

    override fun getSmallId(): Int {
        return VideoPlayerManager.smallId()
    }

    override fun releaseVideos() {
        VideoPlayerManager.releaseVideo(getmKey(), false)
    }

    override fun backFromFull(context: Context): Boolean {
        return VideoPlayerManager.backFromFull(context, getmKey())
    }


    /**
     * Set after super.init, so this no-op handler replaces whatever focus listener the base init
     * installs.
     */
    override fun init(context: Context) {
        super.init(context)
        // audio focus changes are ignored
        onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->  }
    }

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract fun getTAG(): String

}
