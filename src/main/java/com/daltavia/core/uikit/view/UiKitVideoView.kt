/*
 * Wraps a VideoView with a cover image, a loading indicator and a tap-to-play overlay. setUp must
 * run before start or stop do anything useful: it stores the path, picks the cover source and
 * registers the player callbacks. Those callbacks switch the overlays and forward each player
 * event to the optional VideoStateListener as one of four integer state codes. hasVideoPrepared is
 * shared between the thumbnail loader and the prepared callback, and destroy drops the handler so
 * the delayed cover hide is no longer posted.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import app.image2.ImageLoader
import support.common.media.image.bitmap.BitmapLoader
import app.privacy.store.MessageUtil

import android.content.Context
import android.text.TextUtils
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.VideoView

import androidx.annotation.RequiresApi

import com.daltavia.core.uikit.databinding.UikitViewVideoBinding

class UiKitVideoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)  {

    private val TAG = UiKitVideoView::class.java.simpleName
    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * RelativeLayout.
     */
    private val _binding = UikitViewVideoBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding get() = _binding

    /**
     * Built in init on the constructing thread's looper; destroy nulls it, so later prepared
     * events skip the delayed cover hide.
     */
    private var mHandler: Handler? = null
    private var view: View? = null
    /**
     * Set once the player is prepared; stops a slow frame extraction from replacing the cover
     * after playback begins.
     */
    private var hasVideoPrepared                            = false
    private var videoPath: String? = null
    private var listener: VideoStateListener? = null

    init {
        // The whole layout starts hidden; setUp shows only child views, never this view itself.
        visibility = View.GONE
        mHandler = Handler()
    }

    fun destroy() {
        mHandler = null
        binding.videoView.stopPlayback()
    }

    fun getVideoView(): VideoView {
        return binding.videoView
    }

    fun setCustomVideoViewListener(listener: VideoStateListener) {
        this.listener = listener
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun setUp(videoPath: String, imgPath: String?, mode: PlayMode) {
        if (TextUtils.isEmpty(videoPath)) {
            return
        }
        this.videoPath = videoPath
        binding.loadingView.show()
        binding.coverImage.visibility = View.VISIBLE
        val imageUrl = imgPath
        // With no cover URL, a bitmap is taken from the video path itself and applied only if
        // preparation has not finished yet.
        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            BitmapLoader.loadBitmap(videoPath) { bitmap ->
                if (bitmap != null && !hasVideoPrepared) {
                    binding.coverImage.setImageBitmap(bitmap)
                }
            }
        } else {
            ImageLoader.load(binding.coverImage, imageUrl)
        }
        binding.videoView.visibility = View.VISIBLE
        // AUTO_PLAY begins loading at once; NORMAL shows firstImage as a tap target and waits.
        if (mode == PlayMode.AUTO_PLAY) {
            start()
            binding.loadingView.show()
        } else {
            binding.firstImage.visibility = View.VISIBLE
        }

        binding.videoView.setOnPreparedListener {
            Log.i(TAG, "onPrepared: ")
            // The cover stays 500 ms past preparation, hiding the gap before the first frame is
            // drawn.
            mHandler?.postDelayed({
                binding.coverImage.visibility = View.GONE
            }, 500)
            binding.loadingView.hide()
            binding.firstImage.visibility = View.GONE
            hasVideoPrepared = true
            listener?.onStateChange(binding.videoView, getOnPreparedState(), 0)
        }

        // AUTO_PLAY loops by reloading the same path through start; NORMAL restores both overlays
        // so the tap target reappears.
        binding.videoView.setOnCompletionListener {
            Log.i(TAG, "onCompletion: ")
            binding.videoView.stopPlayback()
            if (mode == PlayMode.AUTO_PLAY) {
                start()
            } else {
                binding.firstImage.visibility = View.VISIBLE
                binding.coverImage.visibility = View.VISIBLE
            }
            listener?.onStateChange(binding.videoView, getOnCompletionState(), 0)
        }

        binding.videoView.setOnErrorListener { _, what, extra ->
            MessageUtil.showToast("加载失败")
            // The player's error code is forwarded as extra, so listeners can tell failures apart.
            listener?.onStateChange(binding.videoView, getOnErrorState(), what)
            // Returning true marks the error as handled, so VideoView shows no dialog and fires no
            // completion.
            true
        }

        binding.videoView.setOnInfoListener { _, what, extra ->
            Log.i(TAG, "onInfo:  what ::$what   extra::  $extra")
            // Any info event hides the cover immediately, which may precede the delayed hide from
            // onPrepared.
            binding.coverImage.visibility = View.GONE
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    binding.loadingView.show()
                }
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    binding.loadingView.hide()
                }
            }
            listener?.onStateChange(binding.videoView, getOnInfoState(), what)
            // Returning false reports the info event as not consumed.
            false
        }

        // A tap stops any current playback and reloads the video from the beginning.
        binding.firstImage.setOnClickListener {
            binding.loadingView.show()
            stop()
            start()
        }
    }

    /**
     * 开启视频播放
     */
    fun start() {
        // Also guards calls made before setUp stored a path.
        if (TextUtils.isEmpty(videoPath)) {
            MessageUtil.showToast("加载失败")
            return
        }
        // The path is set again on every call, so playback always restarts from the first frame
        // instead of resuming.
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.start()
    }

    fun stop() {
        binding.videoView.stopPlayback()
    }

    interface VideoStateListener {
        /**
         * what is one of the state codes below; extra carries the player's what value for error
         * and info events, and 0 for prepared and completion.
         */
        fun onStateChange(view: VideoView, what: Int, extra: Int)
    }

    enum class PlayMode {
        AUTO_PLAY, NORMAL
    }

    companion object {

        private const val ON_PREPARED_STATE = 0
        private const val ON_COMPLETION_STATE = 1
        private const val ON_ERROR_STATE = 2
        private const val ON_INFO_STATE = 3

        fun getOnPreparedState(): Int {
            return ON_PREPARED_STATE
        }

        fun getOnCompletionState(): Int {
            return ON_COMPLETION_STATE
        }

        fun getOnErrorState(): Int {
            return ON_ERROR_STATE
        }

        fun getOnInfoState(): Int {
            return ON_INFO_STATE
        }
    }
}
