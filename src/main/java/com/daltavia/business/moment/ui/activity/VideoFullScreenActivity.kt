/*
 * Shows one video full screen from the VideoInfo passed in the intent, playing it first in the
 * GSY-style player view and switching to the custom video view if that player reports a play
 * error. The field currVideoViewType records which player is active, so the pause, resume, destroy
 * and finish paths act on the right one. The progress callbacks of both players watch for the
 * position reaching the end or jumping backwards and then call postSongByUsed. On finish, the
 * current position is written back into VideoInfo and placed in a RESULT_OK intent.
 */
package com.daltavia.business.moment.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.business.moment.databinding.MomentVideoFullScreenActivityBinding
import com.daltavia.business.moment.view.MomentCustomVideoView
import com.daltavia.feature.moment.common.bean.VideoInfo
import app.image2.ImageLoader
import app.player.listener.PlayerEventAdapter
import app.resources3.AvatarResources
import app.resources3.LogHolder
import app.video.fullscreen.VideoPlayerManager

/**
 * Full-screen player screen with no title bar that closes when the thumbnail, the player surface
 * or the custom view is tapped.
 */
class VideoFullScreenActivity : AppCompatActivity() {

    private val TAG = VideoFullScreenActivity::class.java.simpleName
    /**
     * Null until onCreate inflates the layout, so every use goes through a safe call.
     */
    private var mBinding: MomentVideoFullScreenActivityBinding? = null
    /**
     * Read from the "video_info" extra; it stays null if the extra is missing or of another type.
     */
    private var videoInfo: VideoInfo? = null
    /**
     * Starts as the GSY type and changes to the custom type only in setSpareVideoView.
     */
    private var currVideoViewType = GSY_VIDEO_VIEW_TYPE
    /**
     * Last position in milliseconds that a progress callback saw; a later position below it counts
     * as a restart.
     */
    private var currVideoPosition = 0
    /**
     * Set by postSongByUsed once musicId is non-empty, so that finish does not call it again.
     */
    private var postedSong = false

    companion object {
        private const val GSY_VIDEO_VIEW_TYPE = 0
        private const val CUSTOM_VIDEO_VIEW_TYPE = 1
        fun getGsyVideoViewType() = GSY_VIDEO_VIEW_TYPE
        fun getCustomVideoViewType() = CUSTOM_VIDEO_VIEW_TYPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, because a window feature cannot be requested after
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = MomentVideoFullScreenActivityBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        videoInfo = intent?.getSerializableExtra("video_info") as? VideoInfo
        LogHolder.logger.i(TAG, "onCreate ::\nvideoInfo = $videoInfo")

        // The width and height are set on the window's attributes object and then assigned back,
        // so the window applies them.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }?.also {
            window?.attributes = it
        }

        window?.setBackgroundDrawableResource(android.R.color.black)

        initView()
    }

    override fun onBackPressed() {
        // If the player manager handles the back press within this context, it is consumed and the
        // activity stays open.
        if (VideoPlayerManager.backFromWindowFullInContext(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Reads the position from the active player. The custom branch defaults to 0, and any
        // unknown type gives null, which later lines treat as 0.
        val currProgress = when (currVideoViewType) {
            GSY_VIDEO_VIEW_TYPE -> {
                mBinding?.emptyControlVideoView?.currentPositionWhenPlaying
            }
            CUSTOM_VIDEO_VIEW_TYPE -> {
                mBinding?.customVideoView?.videoView?.currentPosition ?: 0
            }
            else -> null
        }
        LogHolder.logger.i(TAG, "setActivityResult :: currProgress = $currProgress")
        LogHolder.logger.i(TAG, "setActivityResult :: postedSong = $postedSong, before is playing = ${videoInfo?.isPlaying}")

        // Only when the caller's VideoInfo says it was not playing; a null videoInfo or a null
        // flag skips this.
        if (videoInfo?.isPlaying == false) {
            if (postedSong.not()) {
                postSongByUsed(currProgress ?: 0)
            }
        }

        // A position of 0 leaves the result unset. For example, closing at 12500 ms stores
        // videoProgress = 12500.
        if (videoInfo != null && (currProgress ?: 0) > 0) {
            videoInfo?.videoProgress = currProgress ?: 0
            val intent = Intent().apply {
                putExtra("video_info", videoInfo)
            }
            setResult(Activity.RESULT_OK, intent)
        }

        overridePendingTransition(0, 0)
    }

    override fun onPause() {
        super.onPause()
        // The GSY view is paused on every pause, but the custom view only once it has become the
        // active player.
        mBinding?.emptyControlVideoView?.onVideoPause()
        if (currVideoViewType == CUSTOM_VIDEO_VIEW_TYPE) {
            mBinding?.customVideoView?.let {
                it.videoView?.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding?.emptyControlVideoView?.onVideoResume(true)
        if (currVideoViewType == CUSTOM_VIDEO_VIEW_TYPE) {
            mBinding?.customVideoView?.let {
                it.videoView?.resume()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Show type is set to 0 in initVideoView and to 4 here, and then all videos tied to this
        // context are released.
        VideoPlayerManager.setShowType(4)
        VideoPlayerManager.releaseAllVideosInContext(this, true)
        if (currVideoViewType == CUSTOM_VIDEO_VIEW_TYPE) {
            mBinding?.customVideoView?.destroy()
        }
    }

    private fun initView() {
        initVideoView()
        initListener()
    }

    private fun initVideoView() {
        // Without a video URL, the thumbnail stays fully shown and no player is started.
        VideoPlayerManager.setShowType(0)
        LogHolder.logger.i(TAG, "initVideoView ::")
        val videoThumb = videoInfo?.videoThumb.orEmpty()
        ImageLoader.loadUrlDefault(mBinding?.imageView, videoThumb, AvatarResources.placeholder)
        if (TextUtils.isEmpty(videoInfo?.videoUrl)) {
            setVideoThumbVisibility(View.VISIBLE)
            return
        }
        mBinding?.emptyControlVideoView?.setmKey(TAG, null)
        mBinding?.emptyControlVideoView?.setView(videoInfo?.videoUrl, 0, TAG)
        mBinding?.emptyControlVideoView?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            LogHolder.logger.i(TAG, "initVideoView :: GSYVideoProgressListener -> onProgress ::\n" +
                    "progress = $progress, secProgress = $secProgress, currentPosition = $currentPosition, duration = $duration")
            // This fires at the end, or when the position drops. For example, after seeing 15000
            // ms a report of 200 ms counts as a loop restart, and the full duration is posted.
            if (currentPosition >= duration || currentPosition < currVideoPosition) {
                postSongByUsed(duration)
            }
            currVideoPosition = currentPosition
        }
        mBinding?.emptyControlVideoView?.setVideoAllCallBack(object : PlayerEventAdapter() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                setVideoThumbVisibility(View.GONE)
                val progress = videoInfo?.videoProgress ?: 0
                LogHolder.logger.wtf(TAG, "initVideoView\$GSYSampleCallBack -> onPrepared :: before progress = $progress")
                // Resumes from the progress the caller passed in, widened to Long for seekTo.
                mBinding?.emptyControlVideoView?.seekTo(progress * 1L)
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                LogHolder.logger.wtf(TAG, "initVideoView\$GSYSampleCallBack -> onStartPrepared ::")
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                LogHolder.logger.i(TAG, "initVideoView :: VideoAllCallBack -> onPlayError ::\nurl = $url")
                // Any GSY play error hands playback over to the custom view.
                setSpareVideoView()
            }
        })
        LogHolder.logger.wtf(TAG, "initVideoView :: playVideo")
        mBinding?.emptyControlVideoView?.startPlayLogic()
        val gsyVideoManager = mBinding?.emptyControlVideoView?.gsyVideoManager
        // The manager is switched out of full-screen mode only when it is a VideoPlayerManager.
        if (gsyVideoManager is VideoPlayerManager) {
            gsyVideoManager.isFullScreenMode = false
        }
    }

    private fun setVideoThumbVisibility(visibility: Int) {
        // Fades the thumbnail's alpha rather than changing its visibility, so any value other than
        // VISIBLE fades it to 0.
        val animaFloat = if (visibility == View.VISIBLE) 1.0f else 0.0f
        mBinding?.imageView?.animate()?.alpha(animaFloat)?.start()
    }

    private fun initListener() {
        mBinding?.imageView?.setOnClickListener {
            finish()
        }
        mBinding?.emptyControlVideoView?.getSurfaceContainer()?.setOnClickListener {
            finish()
        }
        mBinding?.customVideoView?.setOnClickListener {
            finish()
        }
    }

    // Falls back to the custom video view when the GSY player reports a play error
    private fun setSpareVideoView() {
        LogHolder.logger.i(TAG, "setSpareVideoView ::")
        // TextUtils.isEmpty is true for null, so inside this block videoUrl is non-null, which the
        // !! on setUp depends on.
        if (TextUtils.isEmpty(videoInfo?.videoUrl).not()) {
            mBinding?.emptyControlVideoView?.visibility = View.GONE
            mBinding?.customVideoView?.visibility = View.VISIBLE
            mBinding?.customVideoView?.setCustomVideoViewListener(object : MomentCustomVideoView.VideoStateListener {
                override fun onStateChanged(videoView: VideoView?, state: Int, code: Int) {
                    LogHolder.logger.i(TAG, "setSpareVideoView :: CustomVideoViewListener -> onState ::\nstate = $state, code = $code")
                    when (state) {
                        MomentCustomVideoView.ON_PREPARED_STATE -> {
                            setVideoThumbVisibility(View.GONE)
                            // Seeks to the same saved progress the GSY player uses.
                            videoView?.seekTo(videoInfo?.videoProgress ?: 0)
                        }
                        MomentCustomVideoView.ON_ERROR_STATE -> {
                            setVideoThumbVisibility(View.GONE)
                            // On a custom-view error, the GSY view is shown again, but
                            // currVideoViewType remains the custom type.
                            mBinding?.customVideoView?.visibility = View.GONE
                            mBinding?.emptyControlVideoView?.visibility = View.VISIBLE
                        }
                    }

                    val currPosition = videoView?.currentPosition ?: 0
                    val duration = videoView?.duration ?: 0
                    // The duration > 0 check skips states reported before the video's length is
                    // known, when duration is still 0.
                    if (duration > 0 && (currPosition >= duration || currPosition < currVideoPosition)) {
                        postSongByUsed(duration)
                    }
                    currVideoPosition = currPosition
                }
            })
            mBinding?.customVideoView?.setUp(videoInfo?.videoUrl!!, videoInfo?.videoThumb,
                MomentCustomVideoView.PlayMode.AUTO_PLAY)
            currVideoViewType = CUSTOM_VIDEO_VIEW_TYPE
        }
    }

    private fun postSongByUsed(playDuration: Int) {
        val musicId = videoInfo?.musicId
        LogHolder.logger.i(TAG, "postSongByUsed :: playDuration = $playDuration, musicId = $musicId")
        // Without a music id nothing happens, and postedSong stays false.
        if (TextUtils.isEmpty(musicId)) {
            return
        }
        // Converts milliseconds to seconds. For example, 15400 gives 15.4, which is logged rounded
        // as 15.
        val mPlayDuration: Float = playDuration * 1.0f / 1000L
        LogHolder.logger.i(TAG, "postSongByUsed :: mPlayDuration = ${Math.rint(mPlayDuration.toDouble()).toFloat().toInt()}")
        postedSong = true
    }

}
