/*
 * Runs a KTV singing panel inside a live room. It shows an empty, a ready or a singing state for
 * the current program, downloads the program's media into a local cache, plays a backing track for
 * the singer and shows synced lyrics. setView is the entry point: it stores the scene provider and
 * player, inflates the layout once through initView and routes to setKTVSingingViewVisibility. On
 * a new program id, setKTVSingingView starts a one-second ready countdown and a sequential
 * download queue. The countdown and the download callbacks meet in setKTVSingingOrReady with type
 * 0, which checks the cache, picks a track and starts playback. Per-song state such as
 * currentProgramId, lyricsInfo, musicTypeChecked, the volumes and the reverb lives in fields that
 * clean resets.
 */
package cn.com.elradex.live.businiss.ktv.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as AppSession
import app.live.core.room.module.ktv.api.KtvSongService
import module.live.room.scene.ktv.program.provider.KtvSceneProvider
import com.fennevik.ktv.KtvConfig
import app.live.module.room.audio.engine.effect.SoundEffect
import base.app.live.group.business.ktv.lyric.LrcParser
import base.app.live.group.business.ktv.lyric.LyricController
import base.app.live.group.business.ktv.lyric.LyricParser
import base.app.live.group.business.ktv.lyric.ZrcParser
import app.view.click.DebouncedClickListener
import base.app.live.group.common.utils.KtvPrefs
import base.app.live.group.media.player.VideoViewFactory
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.adapter.LiveGroupSoundEffectsAdapter
import cn.com.elradex.live.businiss.ktv.bean.KTVProgram
import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo
import cn.com.elradex.live.businiss.ktv.bean.STOfflineMixingPosition
import cn.com.elradex.live.businiss.ktv.bean.VideoKtvProgram
import cn.com.elradex.live.common.view.CustomSwitchButton
import cn.com.elradex.member.bean.BaseMemberBean
import com.suke.widget.SwitchButton
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.dialog.BaseDialog
import com.daltavia.core.uikit.dialog.CustomLiveVideoDialog
import com.liulishuo.okdownload.DownloadTask
import app.util7.JsonUtils as JsonConverter
import app.common2.NetworkUtils
import app.image2.ImageLoader
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder
import app.common.request.ApiErrorHandler
import app.util7.ScreenUtils as DensityUtils
import framework.platform.service.common.utils.KtvCache
import app.util.StringUtils
import app.common3.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Acts as its own click listener for the plain buttons, while the debounced buttons, seek bars and
 * switch get their own listeners in initListener. Most methods reach views through rootView!!, so
 * they must run only after initView has inflated the layout.
 */
class KTVVideoLyricView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {

    // 当前ktv面板所对应的ktv音频
    private var videoMusic: KtvSceneProvider? = null

    /**
     * Player supplied by setView. Every use goes through ?., so a null player skips playback,
     * volume and reverb calls without error.
     */
    private var musicPlayer: VideoViewFactory? = null

    // 当前ktv面板对应的节目id。
    private var currentProgramId: String? = null

    // 倒计时最长时间。
    private val readyTimerMax = 15

    // 预留时长
    private var readyTimerMillis = (readyTimerMax / 3)

    /**
     * Set when the last queued download reports back, whether it completed, failed or paused. The
     * countdown reads it once it reaches zero to decide whether to start singing, and
     * stopReadyTimer clears it.
     */
    private var downloadFinished = false
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the view. clean sets it to null, and the countdown then stops re-posting until
     * setKTVSingingView creates a new one.
     */
    private var handler: Handler? = Handler()

    /**
     * View.inflate with this view as root returns this view, so the field ends up pointing at the
     * panel itself. A non-null value marks initView's one-time setup as done.
     */
    private var rootView: View? = null

    /**
     * Receives choose, selected-songs and visibility events. It is set through
     * setOnClickViewListener; while it is null, those events are dropped.
     */
    private var clickListener: ViewListener? = null

    /**
     * Created in initView from the configured base URL. It stays null before the first initView,
     * so cut and stop requests are skipped until then.
     */
    private var ktvApi: KtvSongService? = null

    // 音量大小。
    private var singVolume = 100
    /**
     * Both volumes start from these defaults and are then replaced by the seek bars' layout
     * progress in initView and by user drags. clean puts them back to 100 and 50.
     */
    private var accompanyVolume = 50

    /**
     * Ticks once a second while the ready state shows. With readyTimerMillis starting at 5, the
     * singer sees 5, 4, 3, 2, 1 and everyone else sees the loading text. At zero it starts singing
     * if the downloads are done. Otherwise it shows loading and keeps ticking until the value
     * reaches -10, about ten more seconds, and then starts singing anyway.
     */
    private val readyTimerRunnable: Runnable = object : Runnable {
        override fun run() {
            LogUtil.d(
                TAG, "setKTVReadyTimer :: downloadFinished = $downloadFinished"
                        + ", readyTimerMillis = $readyTimerMillis"
            )
            // Zero or below means the visible countdown is over and only the wait for downloads
            // remains.
            if (readyTimerMillis <= 0) {
                // The -10 floor bounds the wait, so a stalled queue cannot hold the ready state
                // forever. setKTVSingingOrReady then deals with any files that are still missing.
                if (downloadFinished || readyTimerMillis <= -10) {
                    setKTVSingingOrReady(videoMusic?.getCurrentKtv()?.program, 0)
                } else {
                    rootView!!.findViewById<TextView>(R.id.iv_group_ktv_ready_timer)
                        .setText(R.string.live_group_ktv_ready_loading)
                    // The tick re-posts only while a handler exists; once clean has nulled it, the
                    // loop ends here.
                    handler?.also {
                        it.postDelayed(this, 1000)
                    }
                }
            } else {
                val readyTimeText = context.getString(R.string.live_group_ktv_ready_loading)
                // Only the singer gets the numeric countdown; listeners and a missing provider
                // fall back to the loading text.
                val timeText = videoMusic?.let {
                    if (it.isSinger(member?.id)) {
                        context.getString(R.string.live_group_ktv_ready_timer, readyTimerMillis)
                    } else {
                        readyTimeText
                    }
                } ?: readyTimeText
                rootView!!.findViewById<TextView>(R.id.iv_group_ktv_ready_timer)!!.text = timeText
                handler?.also {
                    it.postDelayed(this, 1000)
                }
            }
            // The decrement comes after the display and scheduling, so each tick shows its value
            // first. For example, the first tick shows 5 and leaves 4 for the next second.
            readyTimerMillis--
        }
    }

    // 当前用户信息
    private var member: BaseMemberBean? = null

    // 音质类型。
    private var musicTypeChecked = false

    // 是否全屏显示歌词。
    private var fullScreen = false

    // 当前歌曲的歌词信息。
    private var lyricsInfo: LyricsInfo? = null

    // 歌词控制器。
    private var lyricController: LyricController? = null

    // 音效类型。
    private var reverbType: SoundEffect = SoundEffect.AUDIO_REVERB_OFF

    // 播放状态
    private var playState = STATE_STOPPED

    // 音效列表适配器。
    private var soundEffectsAdapter: LiveGroupSoundEffectsAdapter? = null

    /**
     * Holds the last confirmation dialog built by showCloseDialog; each call replaces it.
     */
    private var dialog: CustomLiveVideoDialog? = null

    /**
     * The panel starts hidden; setView makes it visible only when the scene is in sing mode.
     */
    init {
        // 初始不显示KTV面板。
        visibility = View.GONE
    }

    /**
     * Forwards every visibility change to the listener after applying it, including the changes
     * setView makes itself.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        clickListener?.onVisibilityChanged(visibility)
    }

    /*
     * 初始化并显示KTV面板。
     */
    fun initView() {
        // Inflating, reading the sliders and wiring listeners happen only once. Later calls only
        // reshow the window.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.ktv_lyric_view, this)
            // The member is read once here, and every later role or singer check uses this cached
            // id.
            member = AppSession.getInstance().getCurrentMember()
            val volumeSingBar: SeekBar = rootView!!.findViewById(R.id.sb_group_ktv_sing_volume)
            // The volume fields take the seek bars' initial progress from the layout rather than
            // keeping the field defaults.
            singVolume = volumeSingBar.progress
            val volumeAccompanyBar: SeekBar =
                rootView!!.findViewById(R.id.sb_group_ktv_accompany_volume)
            accompanyVolume = volumeAccompanyBar.progress
            ktvApi = KtvSongService.create(KtvConfig.getBaseUrl())
            // Both setup steps look views up through rootView!!, so they must follow the inflate
            // above.
            initSoundEffectsList()
            initListener()
        }
        setKTVWindowVisibility(View.VISIBLE)
    }

    /**
     * Shows or hides only the inner window container and leaves the outer view's visibility alone.
     * Before initView, rootView is null and nothing happens.
     */
    fun setKTVWindowVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            rootView?.findViewById<RelativeLayout>(R.id.cv_group_ktv_window)?.visibility
        }
        rootView?.findViewById<RelativeLayout>(R.id.cv_group_ktv_window)?.visibility = visibility
    }

    /*
     * 初始化KTV面板中的监听器。
     */
    fun initListener() {
        rootView!!.findViewById<Button>(R.id.bt_group_ktv_choose)!!.setOnClickListener(this)
        // The cut-song button is debounced to one click per second. It opens a singer-picker
        // dialog and, with the picked member id, sends a cut request for the current scene and
        // mode together with the current user id.
        rootView!!.findViewById<ImageView>(R.id.ll_group_ktv_cut_song)!!.setOnClickListener(object :
            DebouncedClickListener(1000) {
            override fun onDebouncedClick(v: View?) {
                KtvSelectSingerDialog(context) { memberId: String?, dialog: BaseDialog ->
                    ktvApi?.cutSongRequest(
                        videoMusic?.getSceneId(),
                        videoMusic?.getCurrentMode(),
                        "",
                        memberId,
                        KtvConfig.userId(),
                        object : Callback<VideoKtvProgram> {
                            override fun onFailure(call: Call<VideoKtvProgram>, t: Throwable) {
                                ApiErrorHandler.handleFailure(context, t)
                            }

                            override fun onResponse(call: Call<VideoKtvProgram>, response: Response<VideoKtvProgram>) {
                                // A successful HTTP response can still carry a business error. A
                                // null body, or a code of 0, counts as success.
                                if (response.isSuccessful()) {
                                    val program = response.body()
                                    if ((program?.code ?: 0) == 0) {
                                        // On success, this callback only shows a hint toast; it
                                        // changes no panel state itself.
                                        ToastUtils.showText("为了音质效果，请关闭非演唱者麦克风")
                                    } else {
                                        // When the error text is empty, nothing is shown for a
                                        // failed business code.
                                        if (!StringUtils.isEmpty(program?.error)) {
                                            ToastUtils.showText(program?.error)
                                        }
                                    }
                                } else {
                                    // Non-2xx responses go to the shared error handler, which
                                    // receives the context and the raw response.
                                    ApiErrorHandler.handleError(context, response)
                                }
                            }
                        }
                    )
                }.show()
                // The event is tracked as soon as the dialog is shown, whether or not a cut is
                // sent afterwards.
                AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(TrackEvent("KTV切歌"))
            }
        })
        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_tune_up)!!.setOnClickListener(this)
        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_choose_song)!!.setOnClickListener(this)
        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_choose_song2)
            .setOnClickListener(this)
        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_selected_songs)
            .setOnClickListener(this)
        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_selected_songs2)
            .setOnClickListener(this)
        rootView!!.findViewById<TextView>(R.id.tv_group_ktv_music_type)
            .setOnClickListener(object : DebouncedClickListener(500) {
                override fun onDebouncedClick(v: View?) {
                    // Asks to switch to the other track. The flag and label color change only when
                    // switchKtvMusicType reports that the target file was cached, so a failed
                    // switch keeps the old state.
                    if (switchKtvMusicType(!musicTypeChecked)) {
                        musicTypeChecked = !musicTypeChecked
                        updateMusicTypeColor()
                    }
                }
            })
        rootView!!.findViewById<ImageView>(R.id.tv_group_ktv_close)!!.setOnClickListener(this)
        rootView!!.findViewById<ImageView>(R.id.rv_group_ktv_close_volume)!!.setOnClickListener(this)
        rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_volume)!!.setOnClickListener(this)
        // The sing volume is applied only when a drag ends; the progress changes in between are
        // only logged.
        rootView!!.findViewById<SeekBar>(R.id.sb_group_ktv_sing_volume)!!.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    LogUtil.d(
                        TAG, "initListener :: OnSeekBarChangeListener -> onProgressChanged"
                                + " :: progress = $progress, fromUser = $fromUser"
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    LogUtil.d(
                        TAG, "initListener :: OnSeekBarChangeListener -> onStartTrackingTouch"
                                + " ::"
                    )
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    LogUtil.d(
                        TAG, "initListener :: OnSeekBarChangeListener -> onStopTrackingTouch" +
                                " ::"
                    )
                    // A null seek bar falls back to 100. The sing volume goes to the music engine,
                    // while the accompaniment goes to the player directly.
                    singVolume = seekBar?.progress ?: 100
                    musicPlayer?.getMusicEngine()?.setSingVolume(singVolume)
                }
            }
        )
        rootView!!.findViewById<SeekBar>(R.id.sb_group_ktv_accompany_volume)!!.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    LogUtil.d(
                        TAG, "initListener :: OnSeekBarChangeListener -> onProgressChanged"
                                + " :: progress = $progress, fromUser = $fromUser"
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    LogUtil.d(
                        TAG, "initListener :: OnSeekBarChangeListener -> onStartTrackingTouch"
                                + " ::"
                    )
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    LogUtil.d(
                        TAG, "initListener :: OnSeekBarChangeListener -> onStopTrackingTouch" +
                                " ::"
                    )
                    // The fallback of 50 matches the accompaniment default used by clean.
                    accompanyVolume = seekBar?.progress ?: 50
                    musicPlayer?.setAccompanyVolume(accompanyVolume)
                }
            }
        )
        rootView!!.findViewById<ImageView>(R.id.iv_group_ktv_lrc_switch)
            .setOnClickListener(object : DebouncedClickListener(500) {
                // Flips full-screen, pushes the new state into the switch by passing true, and
                // then rebuilds the lyric views.
                override fun onDebouncedClick(v: View?) {
                    fullScreen = !fullScreen
                    updateSwitchButtons(true)
                    updateLyricViews()
                }
            })

        rootView!!.findViewById<CustomSwitchButton>(R.id.switchButton)
            .setSwitchButtonListener(object : CustomSwitchButton.SwitchButtonListener {
                override fun onToggleResult(isChecked: Boolean) {
                    LogUtil.d(
                        TAG, "initListener :: SwitchButtonListener -> onClick"
                                + " :: isChecked = $isChecked"
                    )
                    // The switch already shows the new state, so false is passed and only the icon
                    // background is restyled.
                    fullScreen = isChecked
                    updateSwitchButtons(false)
                    updateLyricViews()
                }

                // Always returning true lets the switch flip on every tap.
                override fun shouldToggle(): Boolean {
                    return true
                }
            })
    }

    /*
     * 初始化音效列表。
     */
    fun initSoundEffectsList() {
        // Builds a horizontal list of five fixed effects in this order. The first one, off,
        // matches the default reverbType.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val soundEffectRV = rootView!!.findViewById<RecyclerView>(R.id.rv_group_ktv_sound_effects)
        soundEffectRV.layoutManager = linearLayoutManager
        val soundEffects = ArrayList<SoundEffect>()
        soundEffects.add(SoundEffect.AUDIO_REVERB_OFF)
        soundEffects.add(SoundEffect.AUDIO_REVERB_POPULAR)
        soundEffects.add(SoundEffect.AUDIO_REVERB_KTV)
        soundEffects.add(SoundEffect.AUDIO_REVERB_VOCAL_CONCERT)
        soundEffects.add(SoundEffect.AUDIO_REVERB_STUDIO)
        soundEffectsAdapter = LiveGroupSoundEffectsAdapter(
            context, soundEffects,
            object : LiveGroupSoundEffectsAdapter.SoundEffectSelectListener {
                // A selection applies the reverb to the running engine at once and stores it, so
                // later tracks started by playMusicFile use the same effect.
                override fun onSelected(soundEffect: SoundEffect) {
                    LogUtil.d(
                        TAG, "initSoundEffectsList :: OnClickViewListener -> onClickItem"
                                + " :: key = " + soundEffect.getKey() + ", value = " + soundEffect.title
                    )
                    musicPlayer?.getMusicEngine()?.setReverb(soundEffect.getKey())
                    reverbType = soundEffect
                }
            }
        )
        soundEffectRV.adapter = soundEffectsAdapter
    }

    /*
     * 显示音量布局，或隐藏音量布局。
     */
    private fun setKTVVolumeViewVisibility(visibility: Int) {
        LogUtil.d(TAG, "setKTVVolumeViewVisibility :: visibility = $visibility")

        // Slides the volume panel vertically by its own height. Showing moves it from that height
        // to 0, so it rises from below; hiding moves it from 0 to that height and sets GONE when
        // the animation ends. For example, a 240 px panel shows with 240 to 0.
        var fromAnimaY = 0F
        var toAnimaY = 0F
        if (visibility == View.VISIBLE) {
            // The height is read before the panel is made visible. If the panel has never been
            // laid out, the height is 0 and the slide covers no distance.
            fromAnimaY = rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_volume)!!.height + 0F
            rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_volume)!!.visibility = View.VISIBLE
            toAnimaY = 0F
        } else {
            toAnimaY = rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_volume)!!.height + 0F
            // Hiding a panel that is not visible returns early, so no animation runs on a GONE
            // view.
            if (rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_volume)!!.visibility != View.VISIBLE) {
                LogUtil.d(
                    TAG, "setKTVVolumeViewVisibility :: current volume is GONE，so return!"
                )
                return
            }
            fromAnimaY = 0F
        }

        LogUtil.d(
            TAG, "setKTVVolumeViewVisibility :: fromYDelta = $fromAnimaY" +
                    ", toYDelta = $toAnimaY"
        )

        startTranslateAnimation(
            rootView!!.findViewById(R.id.rl_group_ktv_volume), 0F, 0F, fromAnimaY, toAnimaY,
            object : AnimationCallback {
                override fun onAnimationEnd(state: Int) {
                    // Only the end phase hides the panel. The start phase arrives through the same
                    // callback and is ignored.
                    if (state == AnimationCallback.endValue) {
                        if (visibility != View.VISIBLE) {
                            rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_volume)
                                .visibility = View.GONE
                        }
                    }
                }
            }
        )
    }

    /**
     * Runs a 200 ms view-animation translation. This moves only the drawing and not the layout
     * bounds, and because fillAfter is left unset the view is drawn at its layout position again
     * once the animation ends. clearAnimation drops any animation still attached before the new
     * one starts.
     */
    fun startTranslateAnimation(
        view: View, fromAnimaX: Float, toAnimaX: Float,
        fromAnimaY: Float, toAnimaY: Float, callback: AnimationCallback?
    ) {
        LogUtil.d(
            TAG, "startTranslateAnimation :: " +
                    "fromXDelta = $fromAnimaX, toXDelta = $toAnimaX" +
                    ", fromYDelta = $fromAnimaY, toYDelta = $toAnimaY"
        )
        val translateAnimation =
            TranslateAnimation(fromAnimaX, toAnimaX, fromAnimaY, toAnimaY)
        translateAnimation.duration = 200
        translateAnimation.setAnimationListener(TranslateAnimationListener(callback))
        view.clearAnimation()
        view.startAnimation(translateAnimation)
    }

    /**
     * Maps Android's start and end events onto the single callback method, passing VALUE_START (0)
     * or VALUE_END (1); repeats are ignored. A null callback turns both events into no-ops.
     */
    protected class TranslateAnimationListener(callback: AnimationCallback?) :
        Animation.AnimationListener {
        private var callback: AnimationCallback? = callback
        override fun onAnimationStart(animation: Animation) {
            callback?.onAnimationEnd(AnimationCallback.startValue)
        }

        override fun onAnimationEnd(animation: Animation) {
            callback?.onAnimationEnd(AnimationCallback.endValue)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Single-method callback. Despite its name, onAnimationEnd is called for both phases, so
     * implementations compare state with endValue.
     */
    interface AnimationCallback {
        companion object {
            const val VALUE_START = 0
            const val VALUE_END = 1
            /**
             * Getter-backed aliases of the constants: endValue always returns 1 and startValue
             * always returns 0.
             */
            val endValue: Int
                get() = VALUE_END
            val startValue: Int
                get() = VALUE_START
        }

        /** The phases that onAnimationEnd receives. */
        object AnimationPhase {
            /**
             * Exposes the same two constants as functions.
             */
            fun startState(): Int = VALUE_START
            fun endState(): Int = VALUE_END
        }

        /**
         * 动画状态变化。
         */
        fun onAnimationEnd(state: Int)
    }

    /*
     * 通知数目发生变化，更新视图。
     */
    fun notifyKTVSelectedCount(count: Int) {
        LogUtil.d(TAG, "notifyKTVSelectedCount :: view = $rootView, count = $count")
        // Negative counts are clamped, so -1 shows as 0. Both selected-songs labels get the same
        // text. The lookups use rootView?, so the method is harmless before initView.
        val selectedCount = if (count < 0) 0 else count
        val selectedCountText =
            context.getString(R.string.live_group_ktv_selected_songs, selectedCount)

        rootView?.findViewById<TextView>(R.id.tv_group_ktv_selected_songs)?.text =
            selectedCountText
        rootView?.findViewById<TextView>(R.id.tv_group_ktv_selected_songs2)?.text =
            selectedCountText
    }

    /**
     * voiceType true selects the voice track (voice_music, TYPE_VOICE_MUSIC) and false selects the
     * accompaniment; both live in the music directory. If the file is cached, the current mixing
     * position is read, mixing is stopped, the other file is started and the player seeks back, so
     * a switch at 42000 resumes the new track at 42000 in the engine's units. Otherwise a toast
     * names the missing track and the method returns false.
     */
    fun switchKtvMusicType(voiceType: Boolean): Boolean {
        var switchResult = false
        val program = videoMusic?.getCurrentKtv()?.program
        var musicUrl = program?.music
        var musicType = KtvCache.TYPE_MUSIC
        if (voiceType) {
            musicUrl = program?.voice_music
            musicType = KtvCache.TYPE_VOICE_MUSIC
        }
        val musicFile = findCachedFile(musicUrl, musicType, program?.musicId, KtvCache.getMusicDir())
        if (musicFile != null) {
            switchResult = true
            // The position is read before stopMixing. A missing player or engine gives 0, which
            // restarts from the beginning.
            val position = musicPlayer?.getMusicEngine()?.getMixingPosition() ?: 0
            LogUtil.d(TAG, "switchKtvMusicType :: mixingPosition = $position")
            musicPlayer?.getMusicEngine()?.stopMixing()
            val musicPath = musicFile.absolutePath
            // playMusicFile also reapplies the stored volumes and reverb and marks the state as
            // playing before the seek.
            playMusicFile(musicPath)
            musicPlayer?.getMusicEngine()?.setMixingPosition(position)
        }
        if (!switchResult) {
            val toastTxtId =
                if (voiceType) R.string.live_group_toast_limit_to_voice else R.string.live_group_toast_limit_to_accompaniment
            ToastUtils.show(toastTxtId)
        }
        return switchResult
    }

    /*
     * 更新音质按钮颜色。
     */
    fun updateMusicTypeColor() {
        // The label is green while the voice track is chosen and white otherwise.
        val textSelectColor = if (musicTypeChecked) {
            R.color.live_status_green
        } else {
            R.color.mi_text_white_color
        }
        // The color changes only while the network is available; otherwise the label keeps its
        // previous color.
        if (NetworkUtils.isAvailable(context)) {
            rootView?.findViewById<TextView>(R.id.tv_group_ktv_music_type)?.setTextColor(
                ContextCompat.getColor(context, textSelectColor)
            )
        }
    }

    /*
     * 更新歌词切换按钮及背景颜色。
     */
    fun updateSwitchButtons(switchButtonUpdate: Boolean) {
        // Picks the icon background for the current mode. switchButtonUpdate true also writes
        // fullScreen into the switch, which is used when the change did not start at the switch.
        val lyricSwitchBackgroundId = if (fullScreen) {
            R.drawable.live_group_full_screen_button_bg
        } else {
            R.drawable.live_group_not_full_button_bg
        }
        rootView!!.findViewById<ImageView>(R.id.iv_group_ktv_lrc_switch)
            .setBackgroundResource(lyricSwitchBackgroundId)
        if (switchButtonUpdate) {
            val switchButton: SwitchButton = rootView!!.findViewById<CustomSwitchButton>(R.id.switchButton)
            switchButton.isChecked = fullScreen
        }
    }

    /*
     * 根据当前歌词类型，更新歌词视图。
     */
    fun updateLyricViews() {
        // Loads word lyrics first. getLyricsInfoWithType returns early once lyricsInfo is set, so
        // the LRC call parses only when no word-lyric file was cached. It then picks one of three
        // views: the full-screen LrcView, the word view for the singer when the lyrics are
        // word-level, or the line view otherwise. Finally it hands both the view and the lyrics to
        // the controller.
        val lrcType = LyricsInfo.getLrcType()
        val zrcType = LyricsInfo.getZrcType()
        getLyricsInfoWithType(zrcType);
        getLyricsInfoWithType(lrcType);
        var targetView: BaseLyricView? = null

        if (fullScreen) {
            rootView?.findViewById<KtvLyricView>(R.id.klv_group_ktv_lyric)?.visibility = View.GONE
            rootView?.findViewById<GroupWordLyricView>(R.id.cl_group_ktv_word_lyric)?.visibility =
                View.GONE
            rootView?.findViewById<LrcView>(R.id.klv_group_ktv_full_lyric)?.visibility =
                View.VISIBLE
            rootView?.findViewById<TextView>(R.id.tv_group_ktv_lrc_top_bg)?.visibility =
                View.VISIBLE
            targetView = rootView?.findViewById<LrcView>(R.id.klv_group_ktv_full_lyric)
        } else {
            rootView?.findViewById<LrcView>(R.id.klv_group_ktv_full_lyric)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.tv_group_ktv_lrc_top_bg)?.visibility = View.GONE
            var needHandle = false
            // The word-by-word view is used only for the singer. Listeners always get the line
            // view, even when word lyrics were loaded.
            if (videoMusic?.isSinger(member?.id) == true) {
                if (lyricsInfo != null && lyricsInfo!!.lyricsType == zrcType) {
                    needHandle = true
                    rootView?.findViewById<KtvLyricView>(R.id.klv_group_ktv_lyric)?.visibility = View.GONE
                    rootView?.findViewById<GroupWordLyricView>(R.id.cl_group_ktv_word_lyric)?.visibility = View.VISIBLE;
                    targetView = rootView?.findViewById<GroupWordLyricView>(R.id.cl_group_ktv_word_lyric)
                }
            }
            if (!needHandle) {
                rootView?.findViewById<GroupWordLyricView>(R.id.cl_group_ktv_word_lyric)?.visibility =
                    View.GONE
                rootView?.findViewById<KtvLyricView>(R.id.klv_group_ktv_lyric)?.visibility =
                    View.VISIBLE
                targetView = rootView?.findViewById<KtvLyricView>(R.id.klv_group_ktv_lyric);
            }
        }

        // The container is shown even when lyricsInfo is null, in which case the controller
        // receives null.
        rootView?.findViewById<RelativeLayout>(R.id.rl_group_ktv_lyric)?.visibility = View.VISIBLE;
        lyricController?.setLyricView(targetView)
        // A missing provider counts as not the singer.
        lyricController?.setLyricsInfo(lyricsInfo, videoMusic?.isSinger(member?.id) ?: false)
    }

    /*
     * 设置当前歌词进度。
     */
    fun setLyricPosition(position: Int) {
        LogUtil.d(TAG, "setLyricPosition :: position = $position")
        // Nothing happens before setView has created the controller.
        lyricController?.setPosition(position)
    }

    /*
     * 设置KTV空状态视图的可见性，可见时显示默认标题。
     */
    private fun setKTVEmptyView(visibility: Int) {
        // Showing the empty state also resets the title to the default string.
        if (visibility == View.VISIBLE) {
            setKTVTitle(context.getString(R.string.live_group_ktv_default_title))
        }
        val emptyViewGroup = rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_empty)
        emptyViewGroup.visibility = visibility
    }

    /*
     * 查询缓存文件。
     */
    fun findCachedFile(path: String?, type: String, musicId: String?, cacheDirPath: String?): File? {
        // Returns the cache file only when the URL is non-empty and the file exists with a length
        // above 0. A zero-byte file counts as missing everywhere this is used.
        if (!StringUtils.isEmpty(path)) {
            val file = KtvCache.getCacheFile(path, type, musicId, cacheDirPath)
            if (file.exists() && file.length() > 0) {
                return file
            }
        }
        return null
    }

    /*
     * 下载文件，直到队列中的所有文件都下载完。
     *
     * @param urls 下载队列 ， Integer 下载顺序 String 音乐类型
     * @param index 队列中的下载文件的索引索引
     */
    fun downloadFile(urls: HashMap<Int?, HashMap<String, String>>, index: Int) {
        // Walks a queue keyed 0 to n-1, where each entry is a one-pair map of URL to cache type.
        // It downloads the entry at index and, from every terminal callback, recurses to index +
        // 1, so files load one at a time in queue order. A singer's program with all six resources
        // uses indices 0 to 5, and a listener's program with only a lyric and a background uses 0
        // and 1.
        LogUtil.d(
            TAG, "downloadFile :: urls size = " + urls.size + ", index = " + index
                    + ", readyTimerMillis = " + readyTimerMillis
        )
        // An empty queue, or an index past the end, returns here, which ends the recursion.
        if (urls.isEmpty() || !urls.containsKey(index)) {
            return
        }
        val indexMap = urls[index]
        var key: String? = null
        // The loop keeps the last key. The maps built by setKTVSingingView each hold exactly one
        // entry, so that key is the only URL.
        for (downKey in indexMap!!.keys) {
            key = downKey
            LogUtil.d(TAG, "downloadFile :: key = $key")
        }
        if (!StringUtils.isEmpty(key) && indexMap.containsKey(key)) {
            val value = indexMap[key]

            LogUtil.d(TAG, "downloadFile :: value = $value")
            // The type picks the cache directory. Both music types share one directory, and
            // unknown types go to the default directory.
            val cacheDirPath: String = when (value) {
                KtvCache.TYPE_BACKGROUND -> {
                    KtvCache.getBackgroundDir()
                }
                KtvCache.TYPE_VIDEO -> {
                    KtvCache.getVideoDir()
                }
                KtvCache.TYPE_MUSIC -> {
                    KtvCache.getMusicDir()
                }
                KtvCache.TYPE_VOICE_MUSIC -> {
                    KtvCache.getMusicDir()
                }
                KtvCache.TYPE_LYRIC -> {
                    KtvCache.getLyricDir()
                }
                KtvCache.TYPE_WORD_LYRIC -> {
                    KtvCache.getWordLyricDir()
                }
                else -> {
                    KtvCache.getDefaultDir()
                }
            }

            var musicId: String? = null
            // Only music and lyric files carry the program's musicId; video and background
            // downloads pass null.
            if (cacheDirPath == KtvCache.getMusicDir() || cacheDirPath == KtvCache.getLyricDir() || cacheDirPath == KtvCache.getWordLyricDir()) {
                musicId = videoMusic?.getCurrentKtv()?.program?.musicId
            }

            KtvCache.download(key, value, musicId, cacheDirPath, object : KtvCache.DownloadCallback {
                // An error advances the queue just like a success, so one failed file does not
                // block the rest. findCachedFile later finds nothing for that file, and the singer
                // check can then cut the song.
                override fun onError(task: DownloadTask?, url: String?, id: Int, e: Throwable?) {
                    downloadFile(urls, index + 1)
                    // Only the last entry finishes the queue; with 6 entries, that is index 5. The
                    // recursive call just above returns at once for that index. If the countdown
                    // has already reached zero, singing starts here instead of on the next tick.
                    if (index >= urls.size - 1) {
                        downloadFinished = true
                        if (readyTimerMillis <= 0) {
                            setKTVSingingOrReady(videoMusic?.getCurrentKtv()?.program, 0)
                        }
                    }
                }

                override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
                    // A completed download follows the same path as an error: it advances the
                    // queue and may finish it.
                    downloadFile(urls, index + 1)
                    if (index >= urls.size - 1) {
                        downloadFinished = true
                        if (readyTimerMillis <= 0) {
                            setKTVSingingOrReady(videoMusic?.getCurrentKtv()?.program, 0)
                        }
                    }
                }

                override fun onPaused(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int) {
                    // A paused task is also treated as finished, so the queue moves on without
                    // resuming it.
                    downloadFile(urls, index + 1)
                    if (index >= urls.size - 1) {
                        downloadFinished = true
                        if (readyTimerMillis <= 0) {
                            setKTVSingingOrReady(videoMusic?.getCurrentKtv()?.program, 0)
                        }
                    }
                }
            })
        }
    }

    /*
     * 获取歌词信息。
     */
    fun getLyricsInfoWithType(type: Int): LyricsInfo? {
        // Results are memoised: once lyricsInfo is set, every type returns it unchanged, so
        // setKTVLyricView and clean null it to force a new parse. For the LRC or word-lyric type,
        // the cached file is parsed with a title such as 《name》, or 《歌词》 when the name is empty.
        // Other types, or a missing cached file, leave the result null.
        LogUtil.d(TAG, "getLyricsInfoWithType :: type = $type\nlyricsInfo = $lyricsInfo")
        if (lyricsInfo != null) {
            return lyricsInfo
        }
        val lrcType = LyricsInfo.getLrcType()
        val zrcType = LyricsInfo.getZrcType()
        if (type == lrcType) {
            val program = videoMusic?.getCurrentKtv()?.program
            LogUtil.d(TAG, "getLyricsInfoWithType :: LRC_TYPE ->\nprogram = $program")
            val lyricFile = findCachedFile(program?.lyric, KtvCache.TYPE_LYRIC, program?.musicId, KtvCache.getLyricDir())
            if (lyricFile != null) {
                val lrcParser = LrcParser()
                lrcParser.setTitle(
                    "《" + (if (StringUtils.isEmpty(
                            program?.name
                        )
                    ) "歌词" else program?.name) + "》"
                )
                lyricsInfo = lrcParser.parse(lyricFile)
                // Only the LRC parser is given its result back; the word-lyric branch does not do
                // this.
                lrcParser.setLyricsInfo(lyricsInfo)
            }
        } else if (type == zrcType) {
            val program = videoMusic?.getCurrentKtv()?.program

            LogUtil.d(TAG, "getLyricsInfoWithType :: ZRC_TYPE ->\nprogram = $program")
            val zrcFile = findCachedFile(
                program?.word_lyric,
                KtvCache.TYPE_WORD_LYRIC,
                program?.musicId,
                KtvCache.getWordLyricDir()
            )
            if (zrcFile != null) {
                val zrcParser: LyricParser = ZrcParser()
                zrcParser.setTitle(
                    "《" + (if (StringUtils.isEmpty(
                            program?.name
                        )
                    ) "歌词" else program?.name) + "》"
                )
                lyricsInfo = zrcParser.parse(zrcFile)
                LogUtil.d(
                    TAG,
                    "getLyricsInfoWithType :: zrcFile ->\n $zrcFile  lyricsInfo = $lyricsInfo"
                )
            }
        }
        return lyricsInfo
    }

    /*
     * 隐藏词曲。
     */
    fun hideLyric() {
        // Hides the lyric container and stops the controller. lyricsInfo is kept here;
        // setKTVLyricView is the one that clears it.
        LogUtil.d(TAG, "hideLyric ::")
        rootView?.findViewById<RelativeLayout>(R.id.rl_group_ktv_lyric)?.visibility = View.GONE
        lyricController?.stop()
    }

    /*
     * 设置KTV标题，为空时使用默认标题。
     */
    private fun setKTVTitle(title: String?) {
        LogUtil.d(TAG, "setKTVTitle :: title = $title")
        // An empty or null title falls back to the default title string.
        val ktvTitle = if (StringUtils.isEmpty(title)) {
            context.getString(R.string.live_group_ktv_default_title)
        } else {
            title
        }
        val ktvTitleTV = rootView!!.findViewById<TextView>(R.id.tv_group_ktv_title)
        ktvTitleTV.text = ktvTitle
    }

    /*
     *
     * KTV背景图片。
     */
    fun setBackgroundImage(url: String?, goneVideo: Boolean) {
        LogUtil.d(TAG, "setBackgroundImage :: url = $url, goneVideo = $goneVideo")
        if (!StringUtils.isEmpty(url)) {
            findCachedFile(url, KtvCache.TYPE_BACKGROUND, null, KtvCache.getBackgroundDir())
        }
        if (goneVideo) {
            setBackgroundVideo(null, View.GONE)
        }
    }

    /*
     * KTV背景视频。
     */
    fun setBackgroundVideo(url: String?, visibility: Int) {
        LogUtil.d(TAG, "setBackgroundVideo :: url = $url, visibility = $visibility")
        var videoPath = url;
        if (visibility == View.VISIBLE && !StringUtils.isEmpty(url)) {

            val program: KTVProgram? = videoMusic?.getCurrentKtv()?.program

            // 先加载背景图片
            setBackgroundImage(program?.background, false)

            // 再加载歌曲的背景视频
            val videoFile = findCachedFile(url, KtvCache.TYPE_VIDEO, null, KtvCache.getVideoDir())
            if (videoFile != null) {
                videoPath = videoFile.absolutePath
                LogUtil.d(TAG, "setBackgroundVideo :: videoFile exists，so use catch video!")
            } else {
                LogUtil.d(TAG, "setBackgroundVideo :: videoFile not exists，so use url!")
            }
            LogUtil.d(TAG, "setBackgroundVideo :: videoPath = $videoPath")
        }
    }

    /*
     * KTV正在演唱界面设置。
     */
    private fun setKTVSingingView(videoMusic: KtvSceneProvider?) {
        // Runs the ready phase only when the program id changes or no id was recorded yet.
        // Repeated calls for the same program only refresh the avatar.
        val program = videoMusic?.getCurrentKtv()?.program
        val currProgramId = program?.id
        LogUtil.d(
            TAG, "setKTVSingingView :: beforeProgramId = " + currentProgramId
                    + ", currProgramId = " + currProgramId
        )

        // 节目变化时，进入准备状态并下载资源
        if (StringUtils.isEmpty(currentProgramId) || currentProgramId != currProgramId) {
            // Shows the ready state first, then restarts the countdown from 5 with
            // downloadFinished cleared and posts the first tick with no delay.
            setKTVSingingOrReady(program, 1)
            stopReadyTimer()
            // clean may have nulled the handler, so it is recreated before posting.
            if (handler == null) {
                handler = Handler()
            }
            handler!!.postDelayed(readyTimerRunnable, 0)
            val urlsMap: HashMap<Int?, HashMap<String, String>> =
                HashMap<Int?, HashMap<String, String>>()
            // index counts queue slots. Each resource that is present takes the next slot, so
            // there are no gaps and downloadFile can stop at the first missing key.
            var index = 0

            // 如果是我演唱，需要下载伴唱文件
            if (videoMusic != null && videoMusic.isSinger(member?.id) && !StringUtils.isEmpty(program?.music)) {
                val singerMap: HashMap<String, String> = HashMap<String, String>()
                singerMap.put(program!!.music!!, KtvCache.TYPE_MUSIC)
                urlsMap[index++] = singerMap
            }

            // 如果是我演唱，需要下载原唱文件
            if (videoMusic != null && videoMusic.isSinger(member?.id) && !StringUtils.isEmpty(program?.voice_music)) {
                val voiceMap: HashMap<String, String> = HashMap<String, String>()
                voiceMap.put(program!!.voice_music!!, KtvCache.TYPE_VOICE_MUSIC)
                urlsMap[index++] = voiceMap
            }

            // 请求下载歌词文件
            if (!StringUtils.isEmpty(program?.lyric)) {
                val lyricMap: HashMap<String, String> = HashMap<String, String>()
                lyricMap.put(program!!.lyric!!, KtvCache.TYPE_LYRIC)
                urlsMap[index++] = lyricMap
            }

            // 请求下载逐字歌词文件
            if (!StringUtils.isEmpty(program?.word_lyric)) {
                val zrcMap: HashMap<String, String> = HashMap<String, String>()
                zrcMap.put(program!!.word_lyric!!, KtvCache.TYPE_WORD_LYRIC)
                urlsMap[index++] = zrcMap
            }

            // 预览视频
            if (!StringUtils.isEmpty(program?.video)) {
                val videoMap: HashMap<String, String> = HashMap<String, String>()
                videoMap.put(program!!.video!!, KtvCache.TYPE_VIDEO)
                urlsMap[index++] = videoMap
            }

            // 背景图片
            if (!StringUtils.isEmpty(program?.background)) {
                val bgMap: HashMap<String, String> = HashMap<String, String>()
                bgMap.put(program!!.background!!, KtvCache.TYPE_BACKGROUND)
                // The background is always the last entry, so index is not incremented after it.
                urlsMap[index] = bgMap
            }

            // 设置缓存文件夹
            KtvCache.initCache(context, KtvCache.CACHE_DIR, 400L * 1024 * 1024)
            downloadFile(urlsMap, 0)
        }

        // 设置演唱者头像
        program?.member?.avatar.let {
            if (StringUtils.isEmpty(it)) {
                rootView!!.findViewById<ImageView>(R.id.iv_group_ktv_singer_avatar)
                    .setImageResource(R.drawable.daltavia_img_avatar_bg)
            } else {
                ImageLoader.load(
                    rootView!!.findViewById(R.id.iv_group_ktv_singer_avatar),
                    it,
                    R.drawable.daltavia_img_avatar_bg,
                    true
                )
            }
        }

        // The id is recorded last, so the next call with the same id skips the ready phase and the
        // downloads.
        currentProgramId = currProgramId
    }

    /*
     * 根据演唱状态设置KTV演唱面板的可见性。
     */
    fun setKTVSingingViewVisibility(iVideoMusic: KtvSceneProvider?, visibility: Int) {
        LogUtil.d(
            TAG, "setKTVSingingViewVisibility :: iVideoMusic = $iVideoMusic" +
                    ", visibility = $visibility"
        )
        // A VISIBLE request with a program id shows the content. Anything else, including VISIBLE
        // with an empty id, falls through to the hide path below.
        if (visibility == View.VISIBLE) {
            val currProgramId = iVideoMusic?.getCurrentKtv()?.program?.id
            if (!StringUtils.isEmpty(currProgramId)) {
                // Host and sub-leader are recognised by comparing the role returned for the cached
                // member id with the configured role values.
                val isLeader: Boolean = iVideoMusic?.getCurrentRole(member?.id) == KtvConfig.hostRole()
                val isSubLeader: Boolean =
                    iVideoMusic?.getCurrentRole(member?.id) == KtvConfig.getSubLeaderRole()
                val isMeSinger: Boolean = iVideoMusic?.isSinger(member?.id) ?: false
                LogUtil.d(
                    TAG, "setKTVSingingViewVisibility :: isLeader = " + isLeader
                            + ", isSubLeader = " + isSubLeader + ", isMeSinger = " + isMeSinger
                )
                // Host, sub-leader and the singer get the cut buttons; everyone else gets the
                // choose buttons.
                if (isLeader || isSubLeader || isMeSinger) {
                    rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_choose_buttons)!!.visibility = View.GONE
                    rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_cut_buttons)!!.visibility = View.VISIBLE
                    // Only the singer can open the volume panel. Others see a greyed tune-up entry
                    // that is not clickable.
                    if (isMeSinger) {
                        rootView!!.findViewById<ImageView>(R.id.iv_group_ktv_tune_up)
                            .setImageResource(R.drawable.live_group_icon_tune_up)
                        rootView!!.findViewById<TextView>(R.id.tv_group_ktv_tune_up)
                            .setTextColor(
                                ContextCompat.getColor(context, R.color.mi_text_white_color)
                            )
                        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_tune_up)!!.isClickable = true
                    } else {
                        rootView!!.findViewById<ImageView>(R.id.iv_group_ktv_tune_up)
                            .setImageResource(R.drawable.live_group_icon_tune_up2)
                        rootView!!.findViewById<TextView>(R.id.tv_group_ktv_tune_up)
                            .setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.live_group_ktv_tune_up_unusable
                                )
                            )
                        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_tune_up)!!.isClickable = false
                    }
                } else {
                    rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_cut_buttons)!!.visibility = View.GONE
                    rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_choose_buttons)!!.visibility =
                        View.VISIBLE
                }

                // The buttons slide up only when the content goes from hidden to visible, so a
                // refresh does not replay the slide.
                if (rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_content)!!.visibility != View.VISIBLE) {
                    rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_content)!!.visibility = View.VISIBLE
                    startTranslateAnimation(
                        rootView!!.findViewById(R.id.rl_group_ktv_buttons),
                        0F, 0F, rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_buttons)!!.height + 0F, 0F, null
                    )
                }

                // 自己是演唱者但已不在直播中，停止演唱并切歌
                if (isMeSinger) {
                    if (iVideoMusic == null) {
                        stopSinging()
                        cutSongWithKTV(2, "offline_me_cut")
                        return
                    } else if (!iVideoMusic.inLiving(member?.id)) {
                        stopSinging()
                        cutSongWithKTV(2, "offline_me_cut")
                        return
                    }
                }
                setKTVSingingView(iVideoMusic)
                return
            }
        }

        // The hide path starts by closing the volume panel, which returns early if that panel is
        // already hidden.
        setKTVVolumeViewVisibility(View.GONE)

        if (rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_content)!!.visibility == View.VISIBLE) {
            // If a button group was showing, the buttons slide out first. Content and lyrics are
            // hidden only after the slide, and only if the empty view is visible by then, while
            // music and video are stopped at once.
            if (rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_cut_buttons)!!.visibility == View.VISIBLE || rootView!!.findViewById<LinearLayout>(
                    R.id.ll_group_ktv_choose_buttons
                ).visibility == View.VISIBLE
            ) {
                startTranslateAnimation(
                    rootView!!.findViewById(R.id.rl_group_ktv_buttons),
                    0F, 0F, 0F,
                    rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_buttons)!!.height
                        .toFloat(),
                    object : AnimationCallback {
                        override fun onAnimationEnd(state: Int) {
                            if (state == AnimationCallback.endValue) {
                                if (rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_empty)!!.visibility == View.VISIBLE) {
                                    rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_content)!!.visibility = View.GONE
                                    setKTVLyricView(View.GONE)
                                }
                            }
                        }
                    }
                )
                setBackgroundVideo(null, View.GONE)
                stopMusic()
                return
            }
        }
        // With no button group showing, the content is hidden immediately without animation.
        rootView!!.findViewById<RelativeLayout>(R.id.rl_group_ktv_content)!!.visibility = View.GONE
        setKTVLyricView(View.GONE)
        setBackgroundVideo(null, View.GONE)
        stopMusic()
    }

    /*
     * 设置KTV正在演唱（type为0）或准备演唱。
     */
    fun setKTVSingingOrReady(program: KTVProgram?, type: Int) {
        LogUtil.d(TAG, "setKTVSingingOrReady :: program = $program\n, type = $type")
        // Type 0 switches to singing and any other value shows the ready state. Both paths end by
        // stopping the countdown.
        if (type == 0) {

            rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_ready)!!.visibility = View.GONE

            val name = program?.name ?: ""
            setKTVTitle(context.getString(R.string.live_group_ktv_singing_title, name))

            val isMeSinger: Boolean = videoMusic?.isSinger(member?.id) ?: false
            LogUtil.d(TAG, "setKTVSingingOrReady :: isMeSinger = $isMeSinger")

            // 加载文件，如果文件不存在并且自己是演唱者时，触发切歌。
            val musicFile =
                findCachedFile(program?.music, KtvCache.TYPE_MUSIC, program?.musicId, KtvCache.getMusicDir())
            val voiceFile =
                findCachedFile(
                    program?.voice_music,
                    KtvCache.TYPE_VOICE_MUSIC,
                    program?.musicId,
                    KtvCache.getMusicDir()
                )
            val lyricFile =
                findCachedFile(program?.lyric, KtvCache.TYPE_LYRIC, program?.musicId, KtvCache.getLyricDir())
            val zrcFile = findCachedFile(
                program?.word_lyric,
                KtvCache.TYPE_WORD_LYRIC,
                program?.musicId,
                KtvCache.getWordLyricDir()
            )
            // For the singer, at least one audio file and at least one lyric file must be cached.
            // For example, an accompaniment with neither an LRC nor a word-lyric file leads to a
            // cut with reason ready_nofile_cut and a failure toast. Listeners skip this check.
            if (isMeSinger && (musicFile == null && voiceFile == null || lyricFile == null && zrcFile == null)) {
                // 如果在准备时间后文件不存在，则直接触发切歌
                LogUtil.d(
                    TAG,
                    "setKTVSingingOrReady :: mp3 not exists，or lyric not exists，so cut next song!"
                )
                cutSongWithKTV(2, "ready_nofile_cut")
                ToastUtils.show(R.string.live_group_toast_load_music_fail)
            } else {
                setKTVLyricView(View.VISIBLE)
                setBackgroundVideo(program?.video, View.VISIBLE)
                if (isMeSinger) {
                    var localPath = ""
                    // With a single audio file, that file plays and the voice/accompaniment toggle
                    // is hidden because there is nothing to switch to. With both files,
                    // musicTypeChecked picks the voice file.
                    if (musicFile == null) {
                        rootView!!.findViewById<TextView>(R.id.tv_group_ktv_music_type)!!.visibility = View.GONE
                        // The guard above ensures that, for the singer, voiceFile is non-null
                        // whenever musicFile is null.
                        localPath = voiceFile!!.absolutePath
                    } else if (voiceFile == null) {
                        rootView!!.findViewById<TextView>(R.id.tv_group_ktv_music_type)!!.visibility = View.GONE
                        localPath = musicFile.absolutePath
                    } else {
                        if (musicTypeChecked) {
                            rootView!!.findViewById<TextView>(R.id.tv_group_ktv_music_type)!!.visibility = View.VISIBLE
                            // The lyric switch icon is hidden whenever both tracks exist,
                            // whichever of the two plays.
                            rootView?.findViewById<ImageView>(R.id.iv_group_ktv_lrc_switch)?.visibility =
                                View.GONE
                            localPath = voiceFile.absolutePath
                        } else {
                            rootView!!.findViewById<TextView>(R.id.tv_group_ktv_music_type)!!.visibility = View.VISIBLE
                            rootView?.findViewById<ImageView>(R.id.iv_group_ktv_lrc_switch)?.visibility =
                                View.GONE
                            localPath = musicFile.absolutePath
                        }
                    }

                    LogUtil.d(TAG, "setKTVSingingOrReady :: absolutePath = $localPath")
                    playMusicFile(localPath)

                    // 获取之前的混音进度
                    val offlineMixingPositionStr =
                        KtvPrefs.getString(context, "group_offline_mixing_position")
                    LogUtil.d(
                        TAG, "setKTVSingingOrReady :: offlineMixingPositionStr" +
                                " = $offlineMixingPositionStr"
                    )
                    // A saved mixing position resumes playback only when it is for the same
                    // program id and is positive. The pref is then cleared so it applies once; an
                    // entry for another program is left untouched.
                    if (!StringUtils.isEmpty(offlineMixingPositionStr)) {
                        val stOfflineMixingPosition =
                            JsonConverter.fromJson(offlineMixingPositionStr, STOfflineMixingPosition::class.java)
                        if (stOfflineMixingPosition != null && stOfflineMixingPosition.program_id == program?.id
                            && stOfflineMixingPosition.position > 0
                        ) {
                            val position = stOfflineMixingPosition.position
                            musicPlayer?.getMusicEngine()?.setMixingPosition(position)
                            // 缓存值，重置状态
                            KtvPrefs.putString(context, "group_offline_mixing_position", "")
                        }
                    }
                }
            }
        } else {

            // Ready state: the track toggle and lyrics are hidden, and the ready panel is shown
            // with the background image and the ready title.
            rootView!!.findViewById<TextView>(R.id.tv_group_ktv_music_type)!!.visibility = View.GONE
            setKTVLyricView(View.GONE)

            rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_ready)!!.visibility = View.VISIBLE
            setBackgroundImage(program?.background, true)
            setKTVTitle(context.getString(R.string.live_group_ktv_ready_title, program?.name ?: ""))
            var extraDesc: String = ""
            // The singer sees 请准备. Others see the loading text in the timer slot and 正在演唱, and the
            // nickname falls back to 歌手.
            if (videoMusic != null && videoMusic!!.isSinger(member?.id)) {
                extraDesc = "\t请准备"
            } else {
                rootView!!.findViewById<TextView>(R.id.iv_group_ktv_ready_timer)
                    .setText(R.string.live_group_ktv_ready_loading)
                extraDesc = "\t正在演唱"
            }
            rootView!!.findViewById<TextView>(R.id.iv_group_ktv_ready_desc)!!.text = context.getString(R.string.live_group_ktv_ready_desc,
                    program?.member?.nickname ?: "歌手", extraDesc)
            stopMusic()
        }
        // This also ends the countdown for type 0. On the ready path, setKTVSingingView posts a
        // fresh tick right after this call returns.
        stopReadyTimer()
    }

    /*
     * 设置KTV歌词及下方的歌词控制按钮。
     */
    private fun setKTVLyricView(visibility: Int) {
        LogUtil.d(TAG, "setKTVLyricView :: visibility = $visibility")
        // Both branches clear lyricsInfo, so the memoised lyrics of the previous song are never
        // reused. When showing, updateLyricViews reloads them from the cache before the check
        // below.
        if (visibility != View.VISIBLE) {
            hideLyric()
            lyricsInfo = null
            rootView?.findViewById<ImageView>(R.id.iv_group_ktv_lrc_switch)?.visibility = View.GONE
            rootView?.findViewById<LinearLayout>(R.id.ll_group_ktv_lyric_switch)?.visibility =
                View.GONE
        } else {
            updateSwitchButtons(true)
            lyricsInfo = null
            updateLyricViews()
            // The lyric switch row is shown only when lyrics were found.
            if (lyricsInfo != null) {
                if (videoMusic?.isSinger(member?.id) != true
                    && rootView?.findViewById<TextView>(R.id.tv_group_ktv_music_type)?.visibility != View.VISIBLE
                ) {
                    rootView?.findViewById<ImageView>(R.id.iv_group_ktv_lrc_switch)?.visibility =
                        View.GONE
                }
                rootView?.findViewById<LinearLayout>(R.id.ll_group_ktv_lyric_switch)?.visibility =
                    View.VISIBLE
            } else {
                rootView?.findViewById<ImageView>(R.id.iv_group_ktv_lrc_switch)?.visibility =
                    View.GONE
                rootView?.findViewById<LinearLayout>(R.id.ll_group_ktv_lyric_switch)?.visibility =
                    View.GONE
            }
        }
    }

    /*
     * KTV初始化。
     */
    fun initKTV() {
        // Needs a scene id; without one it shows a toast and returns. It stops singing and hides
        // the window at once, sends the stop action in sing mode, and repeats both steps on a
        // successful response.
        val sceneId = videoMusic?.getSceneId()
        LogUtil.d(TAG, "initKTV :: sceneId = $sceneId")
        if (StringUtils.isEmpty(sceneId)) {
            ToastUtils.show(R.string.live_group_toast_no_id)
            return
        }
        stopSinging()
        setKTVWindowVisibility(View.GONE)
        ktvApi?.operateSong(sceneId, KtvConfig.singMode(), "", KtvConfig.stopAction(), object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                ApiErrorHandler.handleFailure(context, t)
            }

            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (response.isSuccessful()) {
                    stopSinging()
                    setKTVWindowVisibility(View.GONE)
                } else {
                    ApiErrorHandler.handleError(context, response)
                }
            }
        })
    }

    /*
     * 停止演唱，切歌更新UI及歌词信息。
     */
    fun stopSinging() {
        // Stops video, lyrics, the ready panel, music and the countdown. currentProgramId is left
        // as is, so the same program will not rerun the ready phase.
        LogUtil.d(TAG, "stopSinging ::")
        setBackgroundVideo(null, View.GONE)
        setKTVLyricView(View.GONE)
        rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_ready)!!.visibility = View.GONE
        stopMusic()
        stopReadyTimer()
    }

    /*
     * 隐藏KTV面板所有控件，然后清空ktv数据。
     */
    fun clean(stopWithCheck: Boolean) {
        LogUtil.d(TAG, "clean :: stopWithCheck = $stopWithCheck")
        // Only a visible, inflated panel is reset to the empty state; the fields below are reset
        // in every case.
        if (rootView != null && visibility == View.VISIBLE) {
            setKTVEmptyView(View.VISIBLE)
            setKTVSingingViewVisibility(videoMusic, View.GONE)
            setBackgroundImage(null, true)
        }
        // Clearing the id makes the next program, even the same one, run the ready phase and
        // downloads again.
        currentProgramId = null
        singVolume = 100
        accompanyVolume = 50

        musicTypeChecked = false
        updateMusicTypeColor()
        fullScreen = false
        lyricsInfo = null
        var needStop = true

        // Music is left alone only when the check is requested, the scene is in listen mode and
        // nothing is playing. Otherwise playback stops, and the default volumes, slider positions
        // and reverb off are applied again.
        if (stopWithCheck && videoMusic?.getCurrentMode() == KtvConfig.listenMode() && playState == STATE_STOPPED) {
            needStop = false
        }

        LogUtil.d(TAG, "clean :: needStopMusic = $needStop")
        if (needStop) {
            stopMusic()
            musicPlayer?.getMusicEngine()?.setSingVolume(singVolume)
            musicPlayer?.setAccompanyVolume(accompanyVolume)
            rootView?.findViewById<SeekBar>(R.id.sb_group_ktv_sing_volume)?.progress = singVolume
            rootView?.findViewById<SeekBar>(R.id.sb_group_ktv_accompany_volume)?.progress =
                accompanyVolume
            soundEffectsAdapter?.selectEffect(SoundEffect.AUDIO_REVERB_OFF)
            reverbType = SoundEffect.AUDIO_REVERB_OFF
            musicPlayer?.getMusicEngine()?.setReverb(reverbType.getKey())
        }
        // Removes every pending post and then drops the handler, so the countdown cannot re-post
        // afterwards.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /*
     * 停止音乐播放。
     */
    fun stopMusic() {
        // playState becomes stopped even when there is no player.
        musicPlayer?.stop()
        playState = STATE_STOPPED
    }

    /*
     * 停止准备计时工作。
     */
    fun stopReadyTimer() {
        // Resets the countdown to 5 and clears the download flag, so the next ready phase starts
        // fresh.
        LogUtil.d(TAG, "stopReadyTimer ::")
        handler?.also {
            it.removeCallbacks(readyTimerRunnable)
        }
        readyTimerMillis = (readyTimerMax / 3)
        downloadFinished = false
    }

    /*
     * KTV面板点击事件。
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.bt_group_ktv_choose -> {
                clickListener?.onChooseClick()
            }
            R.id.ll_group_ktv_tune_up -> {
                setKTVVolumeViewVisibility(View.VISIBLE)
            }
            R.id.ll_group_ktv_choose_song, R.id.ll_group_ktv_choose_song2 -> {
                clickListener?.onChooseClick()
            }
            R.id.ll_group_ktv_selected_songs, R.id.ll_group_ktv_selected_songs2 -> {
                clickListener?.onSelectedSongsClick()
            }
            // With the empty view showing, close stops the scene directly; otherwise the user
            // confirms first. The exit event is tracked either way.
            R.id.tv_group_ktv_close -> {
                val isEmptyVisible =
                    rootView!!.findViewById<LinearLayout>(R.id.ll_group_ktv_empty)!!.visibility == View.VISIBLE
                if (isEmptyVisible) {
                    initKTV()
                } else {
                    showCloseDialog()
                }
                AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(TrackEvent("KTV退出"))
            }
            R.id.rv_group_ktv_close_volume -> {
                setKTVVolumeViewVisibility(View.GONE)
            }
        }
    }

    fun showCloseDialog() {
        // Confirming calls initKTV and cancelling does nothing. The texts are set after show, on
        // the same dialog instance.
        dialog = CustomLiveVideoDialog(context, object : CustomLiveVideoDialog.LiveVideoCallback {
            override fun onPositiveClick(dialog: CustomLiveVideoDialog) {
                initKTV()
            }

            override fun onNegativeClick(dialog: CustomLiveVideoDialog) {}
        })
        dialog?.show();
        dialog?.setContentText("是否确定关闭当前歌曲")?.setNegativeText("取消")?.setPositiveText("确定")
    }

    /**
     * Events passed to the host of the panel: choose, selected songs, and every visibility change.
     */
    interface ViewListener {
        fun onChooseClick()
        fun onSelectedSongsClick()
        fun onVisibilityChanged(visibility: Int)
    }

    fun setOnClickViewListener(listener: ViewListener) {
        clickListener = listener
    }

    /*
     * 查询当前歌曲各资源的缓存文件。
     */
    fun cutSongWithKTV(type: Int, reason: String?) {
        val sceneId = videoMusic?.getSceneId()
        LogUtil.d(TAG, "cutSongWithKTV :: sceneId = $sceneId, type = $type")
        // Needs a scene id; without one it shows a toast and returns.
        if (StringUtils.isEmpty(sceneId)) {
            ToastUtils.show(R.string.live_group_toast_no_id)
            return
        }
        val program = videoMusic?.getCurrentKtv()?.program
        val musicUrl = program?.music
        val musicId = program?.musicId
        val musicFile: File? =
            findCachedFile(musicUrl, KtvCache.TYPE_MUSIC, musicId, KtvCache.getMusicDir())
        val voiceFile = findCachedFile(
            program?.voice_music,
            KtvCache.TYPE_VOICE_MUSIC,
            program?.musicId,
            KtvCache.getMusicDir()
        )
        val lyricFile =
            findCachedFile(program?.lyric, KtvCache.TYPE_LYRIC, program?.musicId, KtvCache.getLyricDir())
        val zrcFile = findCachedFile(
            program?.word_lyric,
            KtvCache.TYPE_WORD_LYRIC,
            program?.musicId,
            KtvCache.getWordLyricDir()
        )
    }

    /*
     * 获取KTV面板的高度。
     */
    fun getKTVViewHeight(): Int {
        // Before layout the title height is 0, so 14dp is used instead. The result is the title
        // height plus the window height plus 8dp.
        val ktvTitleHeight: Int =
            rootView?.findViewById<LinearLayout>(R.id.ll_group_ktv_title)?.height ?: 0
        val titleHeight = if (ktvTitleHeight == 0) {
            DensityUtils.dp2px(14.0f)
        } else {
            ktvTitleHeight
        }
        LogUtil.d(TAG, "getKTVViewHeight :: ktvTitleHeight = $titleHeight")
        return titleHeight + getKTVWindowHeight() + DensityUtils.dp2px(8F)
    }

    /*
     * 获取KTV窗口的高度。
     */
    fun getKTVWindowHeight(): Int {
        val windowLayout = rootView?.findViewById<RelativeLayout>(R.id.cv_group_ktv_window)
        // Before layout the window height is 0, so it is estimated from the screen width minus
        // 13dp on each side. With a 1080 px screen and dp2px(13f) = 39, the width is 1002 and the
        // height is 1002 × 0.559 + 0.5 = 560.618, which truncates to 560.
        var ktvWindowHeight = windowLayout?.height ?: 0
        if (ktvWindowHeight == 0) {
            val width: Int = KtvPrefs.getScreenWidth(context) - 2 * DensityUtils.dp2px(13.0f)
            val height: Int = (width * 0.559 + 0.5f).toInt()
            // A non-positive estimate leaves the result at 0.
            if (height > 0) {
                ktvWindowHeight = height
            }
        }
        LogUtil.d(TAG, "getKTVWindowHeight :: ktvWindowHeight = $ktvWindowHeight")
        return ktvWindowHeight
    }

    /*
     * 获取KTV窗口的显示状态。
     */
    fun getKTVWindowVisibility(): Boolean {
        // Returns false before initView, when rootView is still null.
        val v = rootView?.findViewById<RelativeLayout>(R.id.cv_group_ktv_window)
        return v != null && v.visibility == View.VISIBLE
    }

    /*
     * 播放音乐文件。
     */
    fun playMusicFile(
        localPath: String
    ) {
        // Volumes and reverb are reapplied after each start, so every new track keeps the current
        // settings. playState is marked playing even when the player is null.
        musicPlayer?.startMusic(localPath)
        musicPlayer?.getMusicEngine()?.setSingVolume(singVolume)
        musicPlayer?.setAccompanyVolume(accompanyVolume)
        musicPlayer?.getMusicEngine()?.setReverb(reverbType.getKey());
        playState = STATE_PLAYING
    }

    /**
     * Called for each scene update with the current provider and player. It stores both, makes
     * sure the layout exists and then redraws the panel for the scene's mode.
     */
    fun setView(videoMusic: KtvSceneProvider?, musicPlayer: VideoViewFactory?) {
        this.videoMusic = videoMusic
        this.musicPlayer = musicPlayer

        // The controller is created once and bound to the engine of the first player passed in;
        // later players do not replace it.
        if (lyricController == null) {
            lyricController = LyricController(musicPlayer?.getMusicEngine())
        }

        // initView inflates only the first time, but it shows the window on every call.
        initView()

        LogUtil.d(TAG, "setView :: iVideoMusic = " + videoMusic)
        if (videoMusic?.getCurrentMode() == KtvConfig.singMode()) {
            // Only the engine is reset here for a non-singer. singVolume and reverbType keep their
            // values and are applied again by the next playMusicFile.
            if (videoMusic?.isSinger(member?.id) == false) {
                // 非演唱者，恢复录音音量并关闭音效
                musicPlayer?.getMusicEngine()?.setSingVolume(100)
                musicPlayer?.getMusicEngine()?.setReverb(SoundEffect.AUDIO_REVERB_OFF.getKey());
            }
            val currentKtv = videoMusic?.getCurrentKtv()
            LogUtil.d(TAG, "setView :: ktv = " + videoMusic?.getCurrentKtv())
            val id: String? = currentKtv?.program?.id
            // An empty program id shows the empty state and takes the hide path for the singing
            // view.
            if (StringUtils.isEmpty(id)) {
                setKTVEmptyView(View.VISIBLE)
                setKTVSingingViewVisibility(videoMusic, View.GONE)
                setBackgroundImage(null, true)
            } else {
                setKTVEmptyView(View.GONE)
                setKTVSingingViewVisibility(videoMusic, View.VISIBLE)
            }
            // The close and cut buttons are shown only to the host and the sub-leader.
            if (videoMusic?.getCurrentRole(member?.id) == KtvConfig.hostRole() || videoMusic?.getCurrentRole(
                    member?.id
                ) == KtvConfig.getSubLeaderRole()
            ) {
                rootView!!.findViewById<ImageView>(R.id.tv_group_ktv_close)!!.visibility = View.VISIBLE
                rootView!!.findViewById<ImageView>(R.id.ll_group_ktv_cut_song)!!.visibility = View.VISIBLE
            } else {
                rootView!!.findViewById<ImageView>(R.id.tv_group_ktv_close)!!.visibility = View.GONE
                rootView!!.findViewById<ImageView>(R.id.ll_group_ktv_cut_song)!!.visibility = View.GONE
            }
            val count = videoMusic?.getCurrentKtv()?.selected_count ?: 0
            notifyKTVSelectedCount(count)
            // When the panel becomes visible from hidden, any music is stopped. Later calls while
            // it is visible leave playback running.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                stopMusic()
            }
        } else {
            // Any mode other than sing mode resets the panel with the listen-mode check and hides
            // it.
            clean(true)
            visibility = View.GONE
        }
    }

    companion object {
        private val TAG: String = KTVVideoLyricView::class.java.simpleName

        fun getTag(): String = TAG
        /**
         * playState starts as STATE_STOPPED; stopMusic and playMusicFile switch it, and clean
         * reads it.
         */
        private const val STATE_PLAYING = 1
        private const val STATE_STOPPED = 2
    }
}
