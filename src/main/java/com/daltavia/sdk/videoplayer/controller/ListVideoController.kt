/*
 * Shows a list-row video cell with a play button, a loading view and a thumbnail, all found by id
 * in initView. Tapping the play button trims the stored URL, fetches the shared player for
 * mVideoPlayerKey from VideoPlayerManager, and releases it first if it already holds a play
 * position. It then starts the player with this controller, the headers and this row's position.
 * onPlayStateChange maps each play state code to a fixed visibility pattern for the three views.
 * setVideoUrl, setPosition and setVideoPlayerKey only take effect on taps that come after them.
 */
package com.daltavia.sdk.videoplayer.controller

import com.daltavia.core.uikit.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.attrs2.IdValues
import app.log6.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.sdk.videoplayer.view.ENDownloadView
import com.daltavia.sdk.videoplayer.view.ENPlayView
import video.manager.VideoPlayerManager

class ListVideoController : BaseVideoController, View.OnClickListener {
    private val TAG = ListVideoController::class.java.simpleName
    private var mStartBtn: ENPlayView? = null
    private var mLoadingView: ENDownloadView? = null
    private var mThumbImageView: ImageView? = null
    /**
     * Row position that startPlay hands to the player; it stays -1 until setPosition is called.
     */
    private var mPosition = -1
    /**
     * Key passed to VideoPlayerManager.getPlayer in both onClick and startPlay; only
     * setVideoPlayerKey changes it.
     */
    private var mVideoPlayerKey = "MiVideoPlayer"
    private var mVideoUrl: String? = null
    private var mHeaders: Map<String, String>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val layoutId: Int
        get() = R.style.styleDefault

    val thumbImageView: ImageView?
        get() = mThumbImageView

    override fun initView() {
        super.initView()
        mLoadingView = findViewById(IdValues.idPrimary)
        mStartBtn = findViewById(IdValues.idSecondary)
        mThumbImageView = findViewById(IdValues.idTertiary)
        // Only the play button is wired to onClick here.
        mStartBtn?.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v?.id == IdValues.idSecondary) {
            // With no URL set, the tap does nothing except the tracking call below; surrounding
            // whitespace is trimmed before the URL is used.
            mVideoUrl?.let { videoUrl ->
                videoUrl.trim().let {
                    val videoPlayer = VideoPlayerManager.getPlayer(context, mVideoPlayerKey)
                    // A play position of 0 or more means the player was already started for some
                    // row, so it is released before being restarted here; a negative position
                    // skips the release.
                    if (videoPlayer.playPosition >= 0) {
                        videoPlayer.release()
                    }
                    startPlay(it)
                }
            }
        }
        // Runs on every click, including clicks on other views and taps made while no URL is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onPlayStateChange(playState: Int) {
        super.onPlayStateChange(playState)
        // Codes -1, 0 and 5 share one pattern: loading view reset and hidden, play button visible
        // in its paused look, thumbnail shown. Codes not listed fall into the empty else branch
        // and leave the views as they were.
        when (playState) {
            -1, 0, 5 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = GONE
                mStartBtn?.visibility = VISIBLE
                mStartBtn?.pause()
                mThumbImageView?.visibility = VISIBLE
            }
            // Only codes 1 and 6 show a running loading view; code 1 keeps the thumbnail, while 6
            // hides it.
            1 -> {
                mLoadingView?.visibility = VISIBLE
                mLoadingView?.start()
                mStartBtn?.visibility = GONE
                mThumbImageView?.visibility = VISIBLE
            }
            2 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = GONE
                mStartBtn?.visibility = GONE
                mStartBtn?.play()
                mThumbImageView?.visibility = VISIBLE
            }
            // Codes 3 and 7 hide all three views and leave the button in its playing look; code 2
            // differs only by keeping the thumbnail.
            3, 7 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = GONE
                mStartBtn?.visibility = GONE
                mStartBtn?.play()
                mThumbImageView?.visibility = GONE
            }
            // Code 4 shows the paused play button but, unlike -1, 0 and 5, hides the thumbnail.
            4 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = GONE
                mStartBtn?.visibility = VISIBLE
                mStartBtn?.pause()
                mThumbImageView?.visibility = GONE
            }
            6 -> {
                mLoadingView?.visibility = VISIBLE
                mLoadingView?.start()
                mStartBtn?.visibility = GONE
                mThumbImageView?.visibility = GONE
            }
            else -> {
            }
        }
    }

    fun setPosition(position: Int) {
        mPosition = position
    }

    fun setVideoPlayerKey(videoPlayerKey: String) {
        mVideoPlayerKey = videoPlayerKey
    }

    /**
     * Headers default to null, so a call without them clears headers set by an earlier call.
     */
    fun setVideoUrl(videoUrl: String, headers: Map<String, String>? = null) {
        mVideoUrl = videoUrl
        mHeaders = headers
    }

    private fun startPlay(url: String) {
        val videoPlayer = VideoPlayerManager.getPlayer(context, mVideoPlayerKey)
        // The chained calls give the player the URL, the headers, this controller and mPosition
        // before start(); if setPosition was never called, the position is -1.
        videoPlayer.setUrl(url, mHeaders).setVideoController(this).setPlayPosition(mPosition)
            .start()
        // The logged player is fetched again from the manager by the same key, not taken from the
        // local variable.
        Logger.log(
            TAG,
            "startPlay() :: " +
                    "videoPlayer=${
                        VideoPlayerManager.getPlayer(context, mVideoPlayerKey).player
                    }, " +
                    " playPosition=${mPosition}"
        )
    }
}
