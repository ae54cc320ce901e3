/*
 * Shows a voice-message bubble that plays audio from a URL through an AudioPlayer supplied from
 * outside, and animates two dot images in turn while it plays. A click calls playAudio, which
 * stops the player, registers this view as its listener, sets the URI, and then either prepares
 * the media or stops it. Player callbacks update mIsPlaying and the end flag. STATE_READY and
 * timeline changes call onPrepared, which starts a chain of alpha animations alternating between
 * thirdImage and secondImage. The chain runs until end is set by STATE_ENDED, an error or stop().
 * setMediaPlayer and setUrl must be called before a click for playback to start.
 */
package com.cydanix.msg.msg_api.view

import com.google.android.exoplayer2.analytics.AnalyticsListener
import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.cydanix.msg.msg_api.databinding.MsgViewItemAudioViewBinding
import app.resources3.LogHolder
import msg.R
import app.msg.util.AudioPlayer
import app.storage2.StorageManager
import app.common3.ToastUtils

class AudioView : LinearLayout, AnalyticsListener, AudioPlayer.PlaybackListener {
    private var mView: MsgViewItemAudioViewBinding? = null
    private val TAG = AudioView::class.java.simpleName
    private var mUrl: String? = null
    /**
     * True means no dot loop should continue, so it starts true and nothing animates until
     * onPrepared clears it.
     */
    private var end: Boolean = true
    // Bumped each time a new dot loop starts; an older loop ends quietly when it no longer matches.
    private var animationRun = 0
    /**
     * Set in onPrepared, with index 0 as thirdImage and index 1 as secondImage.
     */
    private var imageViews: Array<ImageView?>? = null
    private var mIsPlaying = false
    private var mMusicPlayer: AudioPlayer? = null
    /**
     * Whole seconds, rounded up from the player's millisecond duration.
     */
    private var mTotalDuration = 0
    private var mClickCallback: () -> Unit = { }
    /**
     * When true, the duration label comes from the player and is cleared when the loop ends.
     */
    var isOld = true

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // inflate attaches the layout to this view, and the binding wraps that layout.
        mView = MsgViewItemAudioViewBinding.bind(inflate(context, R.layout.msg_view_item_audio_view, this))
        setOnClickListener {
            playAudio()
            mClickCallback()
        }
        LogHolder.instance.i(TAG, "init :: ")
    }

    /**
     * This runs on STATE_READY and on every timeline change while playing, and each call restarts
     * the dot animation from frame 0.
     */
    private fun onPrepared() {
        LogHolder.instance.i(TAG, "onPrepared :: ")
        if (isOld) {
            val videoDuration = mMusicPlayer?.getDuration() ?: 0L
            // For example, 2300 ms gives 2.3, which ceil turns into 3 seconds; a missing player
            // gives 0, which leaves the labels empty.
            mTotalDuration = kotlin.math.ceil((videoDuration / 1000.toDouble())).toInt()
            setAudioDuration(mTotalDuration)
        }

        mView?.thirdImage?.visibility = View.INVISIBLE
        mView?.secondImage?.visibility = View.INVISIBLE

        // The arrays are rebuilt on each call, so startAnimation always indexes the current
        // binding's views.
        imageViews = arrayOf(mView!!.thirdImage, mView!!.secondImage)
        end = false
        // Any loop that is already running sees a different generation in onAnimationEnd and
        // stops, so only this new loop continues.
        animationRun++
        startAnimation(0)
    }

    fun isPlaying(): Boolean {
        return mIsPlaying
    }

    fun setAudioDuration(audiotime: Int) {
        var content = ""
        // For example, 5 gives the label 5 followed by a double quote; zero or a negative value
        // leaves both labels empty.
        if (audiotime > 0) content = "$audiotime ${'\"'}"

        mView?.firstText?.text = content
        mView?.secondText?.text = content
    }

    fun setClickCallback(clickCallback: () -> Unit) {
        this.mClickCallback = clickCallback
    }


    private fun playAudio() {
        // The stored audio_playing flag is only read for this log line.
        LogHolder.instance.i(TAG, "playAudio :: has playing = ${StorageManager.getDefaultStorage().getBoolean("audio_playing", false)}")
        // Stops any earlier playback on the player before it is rebound to this view.
        mMusicPlayer?.stopPlayback()
        mMusicPlayer?.listener = this
        mMusicPlayer?.setMediaUri(Uri.parse(mUrl))
        mMusicPlayer?.addPlayerListener(this)
        LogHolder.instance.i(TAG, "playAudio :: mIsPlaying -> $mIsPlaying")
        // The toggle relies on mIsPlaying, which onPlayerStateChanged and the end of the animation
        // also overwrite.
        if (!mIsPlaying) {
            mMusicPlayer?.prepareMedia()
            mIsPlaying = true

        } else {
            mMusicPlayer?.stopPlayback()
            mIsPlaying = false
        }

    }

    private fun startAnimation(frameIndex: Int) {
        var frameIndex = frameIndex
        // Wraps 2 back to 0, so the loop keeps alternating between the two images.
        if (frameIndex > 1) {
            frameIndex = 0
        }

        val animation = AnimationUtils.loadAnimation(context, R.anim.msg_audio_anim_alpha)
        imageViews?.get(frameIndex)?.startAnimation(animation)
        val fIndex = frameIndex
        // Captures the loop generation for the stale check in onAnimationEnd.
        val run = animationRun
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                imageViews?.get(fIndex)?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (run != animationRun) return
                imageViews?.get(fIndex)?.clearAnimation()
                // Once playback has ended, all three dots are restored to visible instead of
                // scheduling another frame.
                if (end) {
                    mView?.secondImage?.visibility = View.VISIBLE
                    mView?.firstImage?.visibility = View.VISIBLE
                    mView?.thirdImage?.visibility = View.VISIBLE
                    if (isOld) {
                        mView?.firstText?.text = ""
                        mView?.secondText?.text = ""
                    }
                    mIsPlaying = false

                } else {
                    // After secondImage finishes, both animated dots are hidden so that the next
                    // cycle starts blank.
                    if (fIndex == 1) {
                        mView?.thirdImage?.visibility = View.INVISIBLE
                        mView?.secondImage?.visibility = View.INVISIBLE
                    }
                    // Index 0 moves to 1, and index 1 moves to 2, which startAnimation wraps to 0.
                    startAnimation(fIndex + 1)
                }
            }
        })
    }


    fun setMediaPlayer(audioPlayer: AudioPlayer?) {

        mMusicPlayer = audioPlayer
        LogHolder.instance.i(TAG, "setMediaPlayer: $mMusicPlayer")

    }

    /**
     * true 左侧
     */
    fun setType(type: Boolean) {
        // True uses the left drawables and left gravity and shows only secondText; false mirrors
        // this with the right drawables and firstText.
        if (type) {
            //resource id相互替换
            mView?.secondImage?.setImageResource(R.drawable.msg_audio_dot_left1)
            mView?.firstImage?.setImageResource(R.drawable.msg_audio_dot_left2)
            mView?.thirdImage?.setImageResource(R.drawable.msg_audio_dot_left3)
            mView?.container?.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            mView?.firstText?.text = ""
            mView?.firstText?.visibility = View.GONE
            mView?.secondText?.text = ""
            mView?.secondText?.visibility = View.VISIBLE
        } else {
            //resource id相互替换
            mView?.secondImage?.setImageResource(R.drawable.msg_audio_dot_right1)
            mView?.firstImage?.setImageResource(R.drawable.msg_audio_dot_right2)
            mView?.thirdImage?.setImageResource(R.drawable.msg_audio_dot_right3)
            mView?.container?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            mView?.secondText?.text = ""
            mView?.secondText?.visibility = View.GONE
            mView?.firstText?.text = ""
            mView?.firstText?.visibility = View.VISIBLE
        }
    }

    fun setUrl(url: String?) {
        this.mUrl = url
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
        mIsPlaying = false
        ToastUtils.showToastWithType("播放失败")
        // The running dot loop finishes after its current frame and then resets the dots.
        end = true
        LogHolder.instance.i(TAG, "onPlayerError :: error -> $error")
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // For example, a READY state with playWhenReady false counts as not playing; IDLE and
        // ENDED always count as not playing.
        mIsPlaying = (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) && playWhenReady
        when (playbackState) {
            Player.STATE_READY -> {
                onPrepared()
            }
            Player.STATE_ENDED -> {
                end = true
            }
        }
        LogHolder.instance.i(TAG, "onPlayerStateChanged :: playWhenReady -> $playWhenReady  playbackState -> $playbackState $TAG -> ${hashCode()} isPlaying -> $mIsPlaying")
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // Restarts the dot loop only while it is active, so a timeline change after the end does
        // not revive it.
        if (!end) {
            onPrepared()
        }
    }

    override fun stop() {
        // Only ends the dot loop at the next frame end; the player itself is not touched here.
        end = true
        LogHolder.instance.i(TAG, "stop :: ")
    }

}
