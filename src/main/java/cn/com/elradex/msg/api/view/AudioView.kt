/*
 * Shows a chat-message audio bubble that plays a clip through a shared AudioPlayer when tapped and
 * animates its icons while the clip plays. A tap stops any current playback, registers this view
 * as the player's listener, points the player at url, and then starts or stops playback depending
 * on playing. Player callbacks update playing and stopped, and reaching the ready state calls
 * onPrepared, which starts a fresh icon loop. The loop fades secondIcon and icon in turn until
 * stopped is set, then restores every icon. A player must first be supplied through
 * setMediaPlayer, since every player call is null-safe and a tap does nothing without one.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.viewholder.MsgItemViewHolder
import cn.com.elradex.msg.api.databinding.MsgViewItemAudioViewBinding
import app.core.msg.log.MsgLogger as LogProvider
import app.msg.util.AudioPlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import app.storage2.StorageManager
import app.common3.ToastUtils
import kotlin.math.ceil

class AudioView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), AnalyticsListener, AudioPlayer.PlaybackListener {

    private val tag = AudioView::class.java.simpleName

    private var binding: MsgViewItemAudioViewBinding? = null

    /**
     * The accessors are renamed so the generated setter does not clash on the JVM with the
     * explicit setMediaPlayer(AudioPlayer?) function declared below.
     */
    @get:JvmName("mediaPlayerValue")

    @set:JvmName("mediaPlayerValue")

    var mediaPlayer: AudioPlayer? = null

    var durationSeconds: Int = 0
    var url: String? = null
    /**
     * When true, onPrepared reads the clip length from the player into the labels, and the end of
     * an icon loop clears those labels again.
     */
    var old = true
    private var playing = false
    private var stopped = true
    private var icons: Array<ImageView>? = null
    // Bumped each time a new icon loop starts; an older loop ends quietly when it no longer matches.
    private var animationRun = 0

    init {
        initView()
    }

    fun initView() {
        binding = inflate(context, R.layout.msg_view_item_audio_view, this).let {
            MsgViewItemAudioViewBinding.bind(it)
        }
        setOnClickListener {
            playAudio()
        }
        LogProvider.getLogger().i(tag, "init :: ")
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        onPrepared()
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // 播放状态 buffering -> 2 ready -> 3 ended -> 4
        playing = (playbackState == 2 || playbackState == 3) && playWhenReady
        if (playbackState == 3) {
            onPrepared()
        } else if (playbackState == 4) {
            stopped = true
        }
        LogProvider.getLogger().i(tag, "onPlayerStateChanged :: playWhenReady -> $playWhenReady  playbackState -> $playbackState $tag -> ${hashCode()} isPlaying -> $playing")
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
        playing = false
        ToastUtils.show("播放失败")
        stopped = true
        LogProvider.getLogger().i(tag, "onPlayerError :: error -> ${error.toString()}")
    }

    fun onPrepared() {
        LogProvider.getLogger().i(tag, "onPrepared :: ")
        if (old) {
            // The player duration is converted from milliseconds and rounded up, so 2300 becomes
            // 2.3 and then 3. With no player or duration this yields 0, which setAudioDuration
            // shows as empty text.
            durationSeconds = ceil((mediaPlayer?.getDuration()?.div(1000.0) ?: 0.0)).toInt()
            // 旧版本音频显示时间
            setAudioDuration(durationSeconds)
        }
        binding?.secondIcon?.visibility = View.INVISIBLE
        binding?.icon?.visibility = View.INVISIBLE
        // The non-null assertions hold because initView assigns binding during construction.
        icons = arrayOf(binding!!.secondIcon, binding!!.icon)
        stopped = false
        // Bumping the counter makes any loop that is still running return early at its next
        // animation end, so only the newest loop continues.
        animationRun++
        playIconAnimation(0)
    }

    private fun playAudio() {
        LogProvider.getLogger().i(tag, "playAudio :: has playing = ${StorageManager.getDefaultStorage().getBoolean("audio_playing", false)}")
        // 设置控制器的事件
        mediaPlayer?.stopPlayback()
        mediaPlayer?.listener = this
        mediaPlayer?.setMediaUri(Uri.parse(url))
        mediaPlayer?.addPlayerListener(this)
        LogProvider.getLogger().i(tag, "playAudio :: mIsPlaying -> $playing")
        // The tap toggles playback: it starts when playing is false and stops otherwise. The flag
        // is set here before any player callback arrives.
        playing = if (!playing) {
            mediaPlayer?.play(false)
            true
        } else {
            mediaPlayer?.stopPlayback()
            false
        }
    }

    override fun stop() {
        stopped = true
        LogProvider.getLogger().i(tag, "stop :: ")
    }

    private fun playIconAnimation(position: Int) {
        // Positions wrap so the loop alternates between index 0 (secondIcon) and index 1 (icon).
        // For example, position 2 becomes 0.
        val index = if (position > 1) 0 else position
        // The counter is captured so that this loop's end callback can detect that a newer loop
        // has replaced it.
        val run = animationRun
        val alphaAnim = AnimationUtils.loadAnimation(context, R.anim.msg_audio_alpha_anim)
        icons?.get(index)?.startAnimation(alphaAnim)
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                icons?.get(index)?.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                if (run != animationRun) return
                icons?.get(index)?.clearAnimation()
                // Once stopped is set by stop, an error or the ended state, the current step
                // finishes and then the idle look is restored instead of scheduling another step.
                if (stopped) {
                    binding?.icon?.visibility = VISIBLE
                    binding?.firstIcon?.visibility = VISIBLE
                    binding?.secondIcon?.visibility = VISIBLE
                    if (old) {
                        binding?.tvLeftDuration?.text = ""
                        binding?.tvRightDuration?.text = ""
                    }
                    playing = false
                } else {
                    // After the second icon finishes, both icons are hidden so that the next cycle
                    // fades them in from blank.
                    if (index == 1) {
                        binding?.secondIcon?.visibility = INVISIBLE
                        binding?.icon?.visibility = INVISIBLE
                    }
                    playIconAnimation(index + 1)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun setAudioDuration(duration: Int) {
        // A positive value such as 5 becomes the text 5 followed by a quote mark. Zero or a
        // negative value clears both labels.
        val durationStr = if (duration > 0) "$duration \"" else ""
        binding?.tvLeftDuration?.text = durationStr
        binding?.tvRightDuration?.text = durationStr
    }

    fun setMediaPlayer(mediaPlayer: AudioPlayer?) {
        this.mediaPlayer = mediaPlayer
        LogProvider.getLogger().i(tag, "setMediaPlayer: $mediaPlayer")
    }

    fun setType(type: MsgItemViewHolder.MessageSide) {
        // Each side shows only the duration label on the opposite side of the icons, and both
        // labels are blanked until a duration is set.
        if (type == MsgItemViewHolder.MessageSide.Left) {
            binding?.icon?.setImageResource(R.drawable.msg_icon_audio_left)
            binding?.firstIcon?.setImageResource(R.drawable.msg_icon_audio_left_1st)
            binding?.secondIcon?.setImageResource(R.drawable.msg_icon_audio_left_2st)
            binding?.root?.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            // 设置显示方向
            binding?.tvLeftDuration?.setText("")
            binding?.tvLeftDuration?.visibility = View.GONE
            binding?.tvRightDuration?.setText("")
            binding?.tvRightDuration?.visibility = View.VISIBLE
        } else {
            binding?.icon?.setImageResource(R.drawable.msg_icon_audio_right)
            binding?.firstIcon?.setImageResource(R.drawable.msg_icon_audio_right_1st)
            binding?.secondIcon?.setImageResource(R.drawable.msg_icon_audio_right_2st)
            binding?.root?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding?.tvRightDuration?.setText("")
            binding?.tvRightDuration?.visibility = View.GONE
            binding?.tvLeftDuration?.setText("")
            binding?.tvLeftDuration?.visibility = View.VISIBLE
        }
    }
}
