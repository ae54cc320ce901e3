/*
 * Wraps an inflated VideoView with a loading indicator and two image overlays, showing a cover
 * picture or a frame taken from the video until playback is ready. setUp must run first: it stores
 * the path, loads the picture or starts frame extraction on an io thread, may start playback, and
 * registers the MediaPlayer callbacks. Those callbacks toggle the overlays and loading view and
 * forward each event to the listener with one of the companion state codes. destroy stops
 * playback, disposes the frame job and drops the handler.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.annotation.RequiresApi
import com.daltavia.business.moment.databinding.MomentViewVideoPlayBinding
import com.daltavia.business.moment.utils.MomentUtils
import app.image2.loadUrl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.common3.ToastUtils.showToast

class MomentCustomVideoView : RelativeLayout {
    private val TAG = MomentCustomVideoView::class.java.simpleName

    private var mHandler: Handler? = null
    private var mBinding: MomentViewVideoPlayBinding? = null
    private var videoPath: String? = null
    private var listener: VideoStateListener? = null
    /**
     * setUp resets this to false and onPrepared sets it to true; the frame subscriber checks it so
     * that a frame extracted late never replaces the overlay once the video is ready.
     */
    private var hasVideoPrepared = false
    private var frameDisposable: Disposable? = null

    interface VideoStateListener {
        fun onStateChanged(videoView: VideoView?, playState: Int, why: Int)
    }

    fun setCustomVideoViewListener(listener: VideoStateListener) {
        this.listener = listener
    }

    enum class PlayMode {
        AUTO_PLAY //自动播放
    }

    fun destroy() {
        // Nulling the handler only blocks later posts; a hide already queued by onPrepared still
        // runs.
        mHandler = null
        frameDisposable?.dispose()
        mBinding?.videoView?.stopPlayback()
    }

    val videoView: VideoView?
        get() = mBinding?.videoView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        mBinding = MomentViewVideoPlayBinding.inflate(LayoutInflater.from(context), this, true)
        // The root starts hidden, and nothing here sets it visible again; setUp only changes the
        // inner views.
        visibility = GONE
        mHandler = Handler()
    }

    @RequiresApi
    fun setUp(videoPath: String, picture: String?, szModel: PlayMode) {
        // An empty path returns before any state or callback changes, so callbacks from an earlier
        // setUp stay registered.
        if (TextUtils.isEmpty(videoPath)) {
            return
        }
        this.videoPath = videoPath
        hasVideoPrepared = false
        mBinding?.loadingView?.show()
        //设置图片可见，用来显示视频截图
        mBinding?.secondImageView?.visibility = VISIBLE
        if (!TextUtils.isEmpty(picture)) {
            mBinding?.secondImageView.loadUrl(picture)
        } else {
            // The emitter calls onNext only when a frame was extracted and never completes, so a
            // null frame leaves the overlay showing whatever it already held.
            frameDisposable = Observable.create<Bitmap> { emitter ->
                val bitmap = MomentUtils.extractVideoFrame(videoPath)
                if (bitmap != null) {
                    emitter.onNext(bitmap)
                }
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap ->
                        if (bitmap != null && !hasVideoPrepared) {
                            mBinding?.secondImageView?.setImageBitmap(bitmap)
                        }
                    }

        }
        mBinding?.videoView?.visibility = VISIBLE
        // In AUTO_PLAY mode, playback starts before the callbacks below are registered.
        if (PlayMode.AUTO_PLAY == szModel) {
            start()
            mBinding?.loadingView!!.show()
        } else {
            mBinding?.firstImageView?.visibility = VISIBLE
        }
        mBinding?.videoView?.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            Log.i(TAG, "onPrepared: ")
            // The frame overlay is hidden 500 ms after preparation rather than at once, so the
            // still frame stays over the video for that half second.
            mHandler?.postDelayed({ mBinding?.secondImageView?.visibility = GONE }, 500)
            mBinding?.loadingView?.hide()
            mBinding?.firstImageView?.visibility = GONE
            hasVideoPrepared = true
            if (listener != null) {
                listener!!.onStateChanged(mBinding?.videoView, ON_PREPARED_STATE, 0)
            }
        })
        mBinding?.videoView?.setOnCompletionListener(MediaPlayer.OnCompletionListener {
            Log.i(TAG, "onCompletion: ")
            // On completion, playback is stopped, and in AUTO_PLAY mode start() sets the same path
            // again, so the video loops.
            mBinding?.videoView?.stopPlayback()
            if (PlayMode.AUTO_PLAY == szModel) {
                start()
            } else {
                mBinding?.firstImageView?.visibility = VISIBLE
                mBinding?.secondImageView?.visibility = VISIBLE
            }
            if (listener != null) {
                listener!!.onStateChanged(mBinding?.videoView, ON_COMPLETION_STATE, 0)
            }
        })
        mBinding?.videoView?.setOnErrorListener(MediaPlayer.OnErrorListener { mediaPlayer, i, i1 ->
            showToast("加载失败")
            if (listener != null) {
                // The listener receives the MediaPlayer error code i as why.
                listener!!.onStateChanged(mBinding?.videoView, ON_ERROR_STATE, i)
            }
            // Returning true marks the error as handled, so VideoView shows no dialog and fires no
            // completion.
            true
        })
        mBinding?.videoView?.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
            Log.i(TAG, "onInfo:  what ::" + what + "   extra::  " + extra)
            // Every info event hides the frame overlay, so it can disappear before the delayed
            // hide from onPrepared; returning false leaves VideoView's own info handling in place.
            mBinding?.secondImageView?.visibility = GONE
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> mBinding?.loadingView?.show()
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> mBinding?.loadingView?.hide()
                else -> {
                }
            }
            if (listener != null) {
                listener!!.onStateChanged(mBinding?.videoView, ON_INFO_STATE, what)
            }
            false
        })
        // A tap shows the loading view, stops playback, then reloads the stored path from the
        // beginning.
        mBinding?.firstImageView?.setOnClickListener(View.OnClickListener { v ->
            mBinding?.loadingView!!.show()
            stop()
            start()
        })
    }

    fun start() {
        // This covers calls made before setUp has stored a path.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("加载失败")
            return
        }
        mBinding?.videoView?.setVideoPath(videoPath)
        mBinding?.videoView?.start()
    }

    fun stop() {
        mBinding?.videoView?.stopPlayback()
    }

    companion object {
        /**
         * These are the playState codes. why carries the error code for ON_ERROR_STATE and the
         * info what for ON_INFO_STATE, and is 0 for the other two.
         */
        val ON_PREPARED_STATE = 0
        val ON_COMPLETION_STATE = 1
        val ON_ERROR_STATE = 2
        val ON_INFO_STATE = 3
    }
}
