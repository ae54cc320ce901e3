/*
 * Controls a single video: it finds the play button, loading view and thumbnail by id in initView.
 * Tapping the play button toggles the player the base class holds in mVideoPlayer between pause
 * and start. onPlayStateChange maps each play state code to a fixed visibility pattern for the
 * three views, the same mapping ListVideoController uses. No URL or player is set here, so taps
 * only act once a player is attached through the base class.
 */
package com.daltavia.sdk.videoplayer.controller

import com.daltavia.core.uikit.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.attrs2.IdValues
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.sdk.videoplayer.view.ENDownloadView
import com.daltavia.sdk.videoplayer.view.ENPlayView

class StandardVideoController : BaseVideoController, View.OnClickListener {
    private var mStartBtn: ENPlayView? = null
    private var mLoadingView: ENDownloadView? = null
    private var mThumbImageView: ImageView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val layoutId: Int
        get() = R.style.styleAlternate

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
            // With no player attached this reads false, and the else branch's safe call on null
            // then does nothing.
            val isPlaying = mVideoPlayer?.isPlaying() ?: false
            if (isPlaying) {
                mVideoPlayer?.pause()
            } else {
                mVideoPlayer?.start()
            }
        }
        // Runs on every click, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onPlayStateChange(playState: Int) {
        super.onPlayStateChange(playState)
        // Codes -1, 0 and 5 hide and reset the loading view, show the paused play button and keep
        // the thumbnail. Codes not listed fall into the empty else branch and leave the views
        // unchanged.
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
}
