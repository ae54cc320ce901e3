/*
 * Runs the KTV panel inside a room screen. It shows the music player menu with lyrics, score and
 * controls, and it drives the shared player when this user sings as host or chorus. For audiences
 * it follows the host's SEI messages instead. Two kinds of input share a pair of timing fields: a
 * wall-clock timestamp and the playback progress sampled at that moment. Player progress
 * callbacks, onPlayerRecvSEI and countMsd write them, and mRefreshLyricProgressRunnable reads them
 * to extrapolate the current position into the lyric view. When the user is host, the runnable
 * also sends that position back out through presenter.syncSeiData. Call order matters: onCreate
 * wires the presenter, the event bus and the user info; onViewCreated binds the view and then
 * registers the listeners; unInitMediaPlayer, called from onDestroyView and exitKtvPanel, removes
 * them.
 */
package com.fennevik.ktv

import app.apm.ApmSdk
import app.storage2.BeautyConfig as PrefUtil
import app.util.MainHandler
import app.rtc.types.KtvRole
import com.daltavia.core.uikit.component.showCommonDialog
import app.event.bus.EventBusProxy as EventBusManager
import app.common3.ToastUtils as ToastUtil
import app.ktv.room.KtvTaskRunner
import ktv.order.KtvOrderManager as KtvSongManager
import ktv.state.KtvPanelState
import ktv.view.KtvController
import ktv.view.KtvView
import app.runtime.support.PermissionHelper
import app.event2.ActionEvent
import app.logging.LogManager
import app.logging.sink.LogWriter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.fennevik.ktv.bean.KtvSongInfo
import com.fennevik.ktv.score.KtvScoreResultDialog
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener

import im.zego.enjoycommon.event.KTVSongDownloadCompleteEvent
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.enjoycommon.util.T
import im.zego.goenjoy.R
import im.zego.goenjoy.databinding.TtFragmentKtvContainerBinding
import im.zego.ktv.chorus.custom.AdjustVolumeDialog
import im.zego.ktv.chorus.custom.MusicPlayerMenu
import im.zego.ktv.chorus.custom.SongListDialog
import im.zego.ktv.chorus.download.FileDownloadManager
import im.zego.ktv.chorus.ktvroom.KTVRoomManager
import im.zego.ktv.chorus.ktvroom.KTVRoomOrderSongManager
import im.zego.ktv.chorus.ktvroom.RoomInfoHelp
import im.zego.ktv.chorus.ktvroom.callback.IRoomSongStateUpdateListener
import im.zego.ktv.chorus.ktvroom.callback.ISongInfoUpdateListener
import im.zego.ktv.chorus.manager.UserManager
import im.zego.ktv.chorus.model.HostSEIInfo
import im.zego.ktv.chorus.model.UserInfo
import im.zego.ktv.chorus.model.notify.NotifyOrderListUpdateInfo
import im.zego.ktv.chorus.rtc.RTCSDKManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong
import im.zego.ktv.chorus.rtc.ZGKTVLyricManager
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVCopyrightedSongUpdateListener
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVPlayerUpdateListener
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoMediaPlayerState

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KtvFragment : Fragment(R.layout.tt_fragment_ktv_container), KtvView,
    IZGKTVCopyrightedSongUpdateListener {

    /**
     * Set in onViewCreated. Every UI access goes through binding?. so a callback that arrives
     * before the view exists changes nothing on screen.
     */
    private var binding: TtFragmentKtvContainerBinding? = null
    /**
     * In onCreate this reuses the presenter that KtvManager holds if there is one; otherwise it
     * creates a new KtvPresenter.
     */
    private var presenter: KtvController? = null
    private var songNum: TextView? = null
    /**
     * Holds a value only while a score dialog is showing. Its dismiss listener sets it back to
     * null, so showScoreResult can tell whether to update the open dialog or create a new one.
     */
    private var scoreDialog: KtvScoreResultDialog? = null
    /**
     * Replaced each time selectSong opens the list. The previous instance is dismissed first, and
     * onDestroy dismisses whichever one is still added.
     */
    var songListDialog: SongListDialog? = null
    /**
     * Set through setNeedRestore. restoreKtv reads it to decide whether to redraw the lyrics, and
     * askSingAlong and onExitChorus send it in their tracking events.
     */
    private var isFromFloat = false
    /**
     * Set to true in onDestroyView when the presenter reports muted. Like isFromFloat, it makes
     * restoreKtv redraw the current song and lyric.
     */
    private var isFromPageBack = false
    /**
     * Id of the song whose ZGKTVCopyrightedSong has this fragment as its update listener. Keeping
     * it lets onRoomSongStateUpdate and onDestroyView detach the listener from that same song
     * later.
     */
    private var mSongId: String? = null
    /**
     * Built in onCreate and updated by onKtvRoleChanged. Its isHost flag chooses the host or
     * shared download path whenever downloadAndPlay is called without an explicit flag.
     */
    private var mMyInfo: UserInfo? = null // 我的信息

    //播放状态
    private var mKState = 0

    //伴唱或者独唱当前的毫秒值
    private var mPlayProgress: Long = 0

    //网络时间
    private var mZegoNetworkTime: Long = 0

    /**
     * Only resetPitchData touches this map, clearing it when it also sets the score back to 0.
     */
    private val pitchShowMap = HashMap<String, Boolean>()

    //每首歌（uniqueId）原唱开关的选中状态
    private val audioTrackCheckMap = HashMap<String, Boolean>()

    //是否自动打开ktv界面
    private var needAutoOpenKtv = false
    /**
     * initData reads this only once, right after the view is created. It comes from
     * setNeedRestore, or from onDestroyView, which sets it when the presenter is muted.
     */
    private var needRestoreKtv = false
    /**
     * Menu drag offsets saved in onDestroyView while the presenter is muted and applied again in
     * openKtvPanel. exitKtvPanel sets them back to 0 so the next open starts at the default
     * position.
     */
    private var lastMenuX = 0.toFloat()
    private var lastMenuY = 0.toFloat()

    //mSeiProgress
    private var mCurrentSEIProgress: Long = 0
    /**
     * Holds the pointTimeKey of the latest SEI. countMsd does not use this field; it reads the
     * same value straight from the HostSEIInfo it is given.
     */
    private var mCurrentSEITimeKey: Long = 0
    /**
     * Total duration from the latest SEI. In the runnable it is the upper bound for the audience
     * time label, and cutSong uses half of it for the halfway test when the user is not a singer.
     */
    private var mCurrentTotalDuration: Long = 0
    /**
     * Wall-clock milliseconds at which mPlayerCurrentProgress was sampled. A value of 0 means
     * there is no anchor, and the runnable then stops advancing the lyrics.
     */
    private var mPlayerCurrentTimeMillis: Long = 0
    /**
     * Playback position in milliseconds at the moment stored in mPlayerCurrentTimeMillis. It comes
     * from the player for singers and from SEI processMillis for audiences.
     */
    private var mPlayerCurrentProgress: Long = 0
    /**
     * Counts the runnable's forward steps on the singer path. It starts at 1, so the first step
     * raises it to 2 and triggers an update, which resets it to 0. From then on the time label and
     * the host sync run on every second forward step.
     */
    private var progressInterval = 1
    /**
     * Last extrapolated position. The runnable writes it and then copies it into lastSEIProgress.
     */
    private var currentProgress: Long = 0
    private val mIsMicMuted = true
    /**
     * Highest position pushed to the lyric view. A new value below it is ignored, so the lyrics
     * never move backwards. It goes back to 0 when the anchor is lost, when an SEI reports
     * progress 0, when resetSeiProgress is called, or when the host path sees a jump back of more
     * than 3000 ms.
     */
    private var lastSEIProgress: Long = 0
    /**
     * countMsd throttles host SEI with these values. seiCount starts at 7, so the first host SEI
     * raises it to 8 and is processed, which resets it to 0. The next seven return early at counts
     * 1 to 7, and the eighth is processed, so one host SEI in every eight after the first is used.
     */
    private val DEF_SEI_COUNT = 7
    private val MAX_SEI_COUNT = 8
    private var seiCount = 7

    /**
     * Extrapolates the position from the anchor as now minus anchor time plus anchor progress. For
     * example, with an anchor at wall time 10_000 ms and progress 5_000 ms, a tick at 10_250
     * yields 5_250. The presenter runs this runnable after onCreate posts it to postTask.
     */
    private val mRefreshLyricProgressRunnable = Runnable {
        val lyricView = binding?.musicPlayerMenu?.getLyricView() ?: return@Runnable
        val ktvRole = KtvRoleManager.getViewRole()
        // Audiences have no local playback, so the anchor comes from onPlayerRecvSEI. The position
        // advances only while mKState is 1, the state value taken from the host's SEI.
        if (ktvRole == KtvRole.AUDIENCE_OFF_MIC || ktvRole == KtvRole.AUDIENCE_IN_MIC) {
            ZegoAppLog.i("KtvFragment", "mRefreshLyricProgressTimer：：Audience" + ", mKState=" + mKState + ",mPlayerCurrentTimeMillis="+mPlayerCurrentTimeMillis)
            if (mPlayerCurrentTimeMillis != 0L && mKState == 1) {
                val customProgress =
                    System.currentTimeMillis() - mPlayerCurrentTimeMillis + mPlayerCurrentProgress
                ZegoAppLog.i("KtvFragment", "SEI ProgressUpdate:$customProgress")
                currentProgress = customProgress
                ZegoAppLog.i("KtvFragment",
                    "mRefreshLyricProgressTimer:seiUpdate:" + customProgress + ",System.currentTimeMillis()=" + System.currentTimeMillis() + ",lastSEIProgress=" + lastSEIProgress + ", mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress+"，mCurrentSEIProgress="+mCurrentSEIProgress+",mCurrentTotalDuration="+mCurrentTotalDuration)
                // The lyric moves only forward and only while the SEI progress has not passed the
                // SEI total. The time label shows the raw SEI progress rather than the
                // extrapolated value.
                if (currentProgress > lastSEIProgress && mCurrentSEIProgress <= mCurrentTotalDuration) {
                    binding?.musicPlayerMenu?.getLyricView()?.setCurrentTimeMillis(currentProgress)
                    binding?.musicPlayerMenu?.updateTime(mCurrentSEIProgress, mCurrentTotalDuration)
                    lastSEIProgress = currentProgress
                }
            } else {
                // With no anchor or a different state, the floor is cleared so the first position
                // after the next anchor is accepted even if it is smaller.
                lastSEIProgress = 0
            }
        } else {
            ZegoAppLog.i("KtvFragment","mRefreshLyricProgressTimer：：not Audience"+", isPlaying = "+ZGKTVPlayerManager.getInstance().isPlaying)
            // For host and chorus the anchor comes from onPlaybackProgressUpdate or from
            // countMsd's re-sync. The position advances only while the player reports isPlaying.
            mPlayerCurrentTimeMillis.let { timeMillis ->
                if (timeMillis != 0L && ZGKTVPlayerManager.getInstance().isPlaying) {
                    val customProgress: Long =
                        System.currentTimeMillis() - timeMillis + mPlayerCurrentProgress
                    ZegoAppLog.i("KtvFragment",
                        "mRefreshLyricProgressTimer::onPlaybackProgressUpdate:customProgress=" + customProgress + ",lastSEIProgress=" + lastSEIProgress + ", System.currentTimeMillis()=" + System.currentTimeMillis() + ", mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress)
                    currentProgress = customProgress
                    // Without room song info nothing is drawn and the floor is kept. The branch
                    // only logs an error.
                    if (RoomInfoHelp.isSongInfoExist()) {
                        if (customProgress > lastSEIProgress) {
                            // The lyric time is applied only when a lyric for the current song is
                            // cached. Otherwise the floor below still moves up to the new
                            // position.
                            val lrc = ZGKTVLyricManager.getInstance()
                                .getLyric(KtvSongManager.getCurrentSong()?.songId)
                            ZegoAppLog.i("KtvFragment",
                                "mRefreshLyricProgressTimer::lrc=$lrc")
                            if (null != lrc) {
                                binding?.musicPlayerMenu?.getLyricView()
                                    ?.setCurrentTimeMillis(customProgress)
                            }
                            progressInterval++
                            if (progressInterval >= 2) {
                                val songInfo = ZGKTVPlayerManager.getInstance().getSong(
                                    KtvSongManager.getCurrentSong()?.songId
                                )
                                // Uses the cached song's duration and falls back to the player's
                                // totalDuration when the song is missing or reports 0.
                                var totalDuration = songInfo?.duration ?: 0L
                                if (totalDuration == 0L) {
                                    totalDuration = ZGKTVPlayerManager.getInstance().totalDuration
                                }
                                binding?.musicPlayerMenu?.updateTime(
                                    customProgress,
                                    totalDuration
                                )
                                // Network time and progress are saved as a pair from the same
                                // tick. countMsd compares this pair against incoming SEI to
                                // measure drift.
                                mZegoNetworkTime = RTCSDKManager.getInstance().networkTime
                                mPlayProgress = customProgress
                                // Only the host broadcasts its position. It sends progress,
                                // network time and duration, with the four trailing arguments
                                // fixed at 0.
                                if (ktvRole == KtvRole.HOST) {
                                    presenter?.syncSeiData(
                                        customProgress,
                                        mZegoNetworkTime,
                                        totalDuration,
                                        0, 0, 0, 0
                                    );
                                }
                                progressInterval = 0
                            }
                            lastSEIProgress = currentProgress

                        } else if (customProgress - lastSEIProgress < -3000) {
                            lastSEIProgress = 0
                        }
                    } else {
                        ZegoAppLog.e("KtvFragment","mRefreshLyricProgressTimer::onPlaybackProgressUpdate isSongInfoExist")
                    }
                } else {
                    lastSEIProgress = 0
                }
            }
        }
    }

    /**
     * create() returns a new fragment with no arguments; its state is set later through
     * setNeedAutoOpenKtv and setNeedRestore.
     */
    companion object {
        const val TAG = "KtvFragment"
        fun create(): KtvFragment {
            return KtvFragment()
        }

        fun log(msg: String) {
        }
    }

    /**
     * Getter and setter let code outside this class read or reset the tick counter that gates the
     * time label and the host SEI sync.
     */
    fun getProgressInterval(): Int {
        return progressInterval
    }

    fun setProgressInterval(value: Int) {
        progressInterval = value
    }

    /**
     * setView must run before the runnable is posted so the presenter has a view to call back
     * into. The event bus registration made here is removed in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = KtvManager.getPresenter() ?: KtvPresenter(
            context
        )
        presenter?.setView(this)
        // The presenter's timer runs mRefreshLyricProgressRunnable; every call that starts the timer in
        // this class relies on this registration.
        presenter?.postTask(mRefreshLyricProgressRunnable)
        EventBusManager.register(this)
        // Snapshot of the user's id, name, member id and view role at creation. It is handed to
        // KTVRoomManager, and onKtvRoleChanged later updates only its role.
        mMyInfo = UserInfo(
            UserManager.getInstance().userID,
            UserManager.getInstance().userName,
            UserManager.getInstance().getmMemberID(),
            KtvRoleManager.getViewRole().value
        )
        KTVRoomManager.getInstance().setMyUserInfo(mMyInfo)
    }

    /**
     * The fragment registers itself with both managers before the layout is inflated, so their
     * callbacks can reach it. onDestroyView clears both registrations.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        KtvManager.attachKtvView(this)
        KtvRoleManager.attachKtvView(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and initMediaPlayer both depend on the binding. initData may post openKtvPanel,
        // which calls initMediaPlayer again and replaces the same listeners.
        binding = TtFragmentKtvContainerBinding.bind(view)
        initView()
        initData()
        initMediaPlayer()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

   

    /**
     * Attaches listeners to the lyric view, the original-track switch, the singleton player and
     * the room and order managers. Each setter replaces the previous listener, so calling this
     * again from openKtvPanel does not stack listeners. unInitMediaPlayer removes them.
     */
    private fun initMediaPlayer() {
        binding?.musicPlayerMenu?.getLyricView()?.setOnLyricFinishLineListener { lineIndex, lastIndex, line ->
            binding?.musicPlayerMenu?.getScore()
            // A negative total score leaves the displayed score unchanged.
            val score = ZGKTVPlayerManager.getInstance().totalScore
            if (score >= 0) {
                binding?.musicPlayerMenu?.setScore(score)
            }
        }
        binding?.musicPlayerMenu?.getSongSwitch()
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                ZegoAppLog.e("KtvFragment", "buttonView:$buttonView:isChecked:$isChecked")
                val info = KtvSongManager.getCurrentSong()
                if (info != null) {
                    val songUniqueId = info.uniqueId
                    if (!TextUtils.isEmpty(songUniqueId)) {
                        // The map is cleared before the put, so it holds at most one entry: the
                        // current song's uniqueId mapped to the switch state.
                        // switchMusicPlayerMenu looks this entry up.
                        audioTrackCheckMap.clear()
                        audioTrackCheckMap[songUniqueId] = isChecked
                    }
                }
                if (info != null && KtvRoleManager.getViewRole() == KtvRole.HOST) {
                    // The host records track type 2 when the switch is checked and 1 otherwise;
                    // originPlay holds type - 1 (0 = accompaniment, as RoomInfoHelp reads it).
                    val type = if (isChecked) 2 else 1
                    KTVRoomManager.getInstance().roomInfo?.originPlay = type - 1
                }
                // The track choice goes to the player for every role, while only the host records
                // it in the room info above.
                ZGKTVPlayerManager.getInstance().setAudioOrigin(isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        // The player is a singleton, so this listener stays in place across onDestroyView. Only
        // unInitMediaPlayer(true), called from exitKtvPanel, removes it.
        ZGKTVPlayerManager.getInstance()
            .setOnIZGKTVPlayerUpdateListener(object : IZGKTVPlayerUpdateListener {
                override fun onPlaybackStateUpdate(
                    mediaPlayer: ZegoMediaPlayer,
                    state: ZegoMediaPlayerState,
                    errorCode: Int
                ) {

                    ZegoAppLog.i("KtvFragment", "onPlaybackStateUpdate:: errorCode=" + errorCode + ",state=" + state.value())
                    // For this fixed set of player error codes the song is downloaded and started
                    // again when a current song exists, with the host path chosen by mMyInfo.
                    // Otherwise a toast reports that the song info could not be fetched.
                    if (errorCode == 1017013
                        || errorCode == 1017014
                        || errorCode == 1017015
                        || errorCode == 1017044
                        || errorCode == 1017045
                        || errorCode == 1017034
                    ) {
                        if (KtvSongManager.getCurrentSong() != null) {
                            downloadAndPlay(mMyInfo != null && mMyInfo!!.isHost)
                        } else {
                            T.show(
                                getString(R.string.chorus_song_information_acquisition_failure_please_try_again)
                            )
                        }
                    }

                    // Any state other than PLAYING clears the anchor, so the runnable stops moving
                    // the lyrics. Reaching PLAYING calls presenter.stopSong instead.
                    if (errorCode == 0) {
                        if (state != ZegoMediaPlayerState.PLAYING) {
                            mPlayerCurrentTimeMillis=0
                            mPlayerCurrentProgress=0
                        } else {
                            ZegoAppLog.i("KtvFragment", "mRefreshLyricProgressTimer.scheduleAtFixedRate")
                            presenter?.stopSong()
                        }
                    }
                    var songId: String?
                    if (errorCode == 0 && state === ZegoMediaPlayerState.PLAYING) {
                        // With no current song the whole callback returns here, so the menu, the
                        // lyric and mKState are left untouched.
                        songId = if (KtvSongManager.getCurrentSong() == null) {
                            ZegoAppLog.i("KtvFragment","hava not playing song,return")
                            return
                        } else {
                            KtvSongManager.getCurrentSong()?.songId
                        }
                        // This first call still sees the old mKState. The second call below runs
                        // after mKState is set, which lets the singer branch of
                        // switchMusicPlayerMenu pick startPlaying.
                        switchMusicPlayerMenu()

                        val lrc = ZGKTVLyricManager.getInstance().getLyric(songId)
                        if (null != lrc) {
                            ZegoAppLog.i("KtvFragment", "onPlaybackStateUpdate:: musicPlayerMenu?.setLrc() ")
                            binding?.musicPlayerMenu?.setLrc(
                                songId,
                                lrc
                            )
                        }
                        mKState = state.value()
                        switchMusicPlayerMenu()
                        val currentSongId = KtvSongManager.getCurrentSong()?.songId
                        // One second later this logs the current song id next to the id that
                        // started playing, so a song change in between shows up in the log.
                        binding?.musicPlayerMenu?.postDelayed({
                            ZegoAppLog.i("KtvFragment", "playing songId=$currentSongId, started songId=$songId")
                        }, 1000L)
                    } else if (errorCode == 0 && state == ZegoMediaPlayerState.PLAY_ENDED
                        && KtvRoleManager.getViewRole() == KtvRole.HOST
                    ) {
                        // When the song ends, only the host cuts to the next song, passing true
                        // for both flags.
                        presenter?.cutSong(true, true)
                    }
                }

                // The millisecond argument is ignored. The anchor is the player's own
                // currentProgress paired with the wall time of this callback.
                override fun onPlaybackProgressUpdate(mediaPlayer: ZegoMediaPlayer, millisecond: Long) {
                    mPlayerCurrentTimeMillis=System.currentTimeMillis()
                    mPlayerCurrentProgress=mediaPlayer.currentProgress
                    ZegoAppLog.i("KtvFragment", "onPlaybackProgressUpdate::mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress)
                }

                override fun onCurrentPitchValueUpdate(
                    resourceID: String,
                    millisecond: Int,
                    value: Int
                ) {
                }

            })
        KTVRoomOrderSongManager.getInstance()
            .setPlayingSongUpdateCallback { }
        KTVRoomOrderSongManager.getInstance()
            .setSongInfoUpdateListener(object : ISongInfoUpdateListener {
                // With no room song info the song name is cleared. Otherwise the name is taken
                // from the player cache, and nothing changes when the song is not cached.
                override fun onSongInfoUpdate() {
                    val isSongInfoExist = RoomInfoHelp.isSongInfoExist()
                    if (!isSongInfoExist) {
                        //歌曲名称
                        binding?.musicPlayerMenu?.setSongName(null)

                    } else {
                        val songId = KtvSongManager.getCurrentSong()?.songId
                        val song = ZGKTVPlayerManager.getInstance().getSong(songId)
                        if (null != song) {
                            //歌曲名称
                            binding?.musicPlayerMenu?.setSongName(song.songName)
                        }
                    }
                }

            })
        // Attaches this fragment to the current song object now; onRoomSongStateUpdate moves it to
        // a new song whenever the room's song changes.
        setSongUpdateListener()
        KTVRoomManager.getInstance()
            .setRoomSongStateUpdateListener(object : IRoomSongStateUpdateListener {
                // The listener is removed from the song recorded in mSongId before
                // setSongUpdateListener reads the new current song and overwrites mSongId.
                override fun onRoomSongStateUpdate() {
                    if (!TextUtils.isEmpty(mSongId)) {
                        //移除之前歌曲的监听
                        val song =
                            ZGKTVPlayerManager.getInstance().getSong(mSongId)
                        song?.setSongUpdateListener(null)
                    }
                    setSongUpdateListener()
                }
            })
        KTVRoomOrderSongManager.getInstance().setKTVOrderSongListUpdate { }
    }

    /**
     * Both flags are read only here, right after view creation. The restore runs through
     * KtvTaskRunner, and the automatic open is posted to the main handler with a 1000 ms delay.
     */
    private fun initData() {
        if (needRestoreKtv) {
            KtvTaskRunner.asyncOrTrack("restoreKtv") { restoreKtv(isFromFloat) }
        }
        if (needAutoOpenKtv) {
            MainHandler.postDelayed(1000.toLong()) { openKtvPanel() }
        }
    }

    /**
     * The local ordered-song list is cleared before it is fetched again. The rest runs in the
     * callback of requestOrderList, once the fresh order list has arrived.
     */
    private fun restoreKtv(fromFloat: Boolean) {
        ZegoAppLog.i("KtvFragment", "restoreKtv")
        KtvSongManager.clearOrderedSongs()
        presenter?.onRestore()
        KtvSongManager.requestOrderList {
            KtvRoleManager.refreshRole()
            openKtvPanel()
            // If a song is still playing, mKState is set to the PLAYING value, the switch is set
            // to the player's enableAccompaniment value, and presenter.stopSong is called,
            // matching what onPlaybackStateUpdate does on PLAYING.
            if (ZGKTVPlayerManager.getInstance().isPlaying) {
                mKState = ZegoMediaPlayerState.PLAYING.value()
                binding?.musicPlayerMenu?.getSongSwitch()?.isChecked =
                    ZGKTVPlayerManager.getInstance().enableAccompaniment
                presenter?.stopSong()
            }
            val info = KtvSongManager.getCurrentSong()
            mSongId = info?.songId
            // The current song id is pushed into RoomInfoHelp so the isSongInfoExist and getSongId
            // checks elsewhere in this class work from the restored song.
            val dto = NotifyOrderListUpdateInfo.SongsDTO()
            dto.setSongId(info?.songId)
            RoomInfoHelp.updateSongInfo(dto)
            // The song and its lyric are redrawn only when returning from the floating window or
            // from the page, and only when a lyric is cached; the song name is empty when the song
            // is not cached.
            if (fromFloat || isFromPageBack) {
                val song = ZGKTVPlayerManager.getInstance().getSong(info?.songId)
                val songName = if (song == null) "" else song.songName
                val hasAccompany = song?.isHasAccompany == true
                val hasOriginal = song?.isHasOriginal == true
                val lrc = ZGKTVLyricManager.getInstance().getLyric(mSongId)
                if (null != lrc) {
                    binding?.musicPlayerMenu?.startPlaying(songName, hasAccompany, hasOriginal, false)
                    binding?.musicPlayerMenu?.setLrc(mSongId, lrc)
                }
            }
            // After the UI is restored, the role change is dispatched, KtvManager is told the
            // current role, and an ActionEvent with code 3 is posted on the bus.
            KtvRoleManager.dispatchRoleChange()
            KtvManager.onRoleChanged(KtvRoleManager.getViewRole())
            EventBusManager.post(ActionEvent(3))
        }
    }

    /**
     * Sets the lyric view's text sizes and line spacing, clears it to a single space, and maps the
     * menu's action codes to handlers.
     */
    private fun initView() {
        //歌词设置
        binding?.musicPlayerMenu?.getLyricView()?.setHighLightTextSizeSp(20.toFloat())
        binding?.musicPlayerMenu?.getLyricView()?.setDefaultTextSizeSp(12.toFloat())
        binding?.musicPlayerMenu?.getLyricView()?.setShaderTextSizeSp(12.toFloat())
        binding?.musicPlayerMenu?.getLyricView()?.setLineSpaceDp(12.toFloat())
        binding?.musicPlayerMenu?.getLyricView()?.setHintTextSizeSp(12.toFloat())
        binding?.musicPlayerMenu?.getLyricView()?.reset(" ")
        //点击事件
        binding?.musicPlayerMenu?.run {
            setActionClickListener(object : MusicPlayerMenu.KTVActionClickListener {
                override fun onClick(action: Int, view: View?) {
                    LogManager.getService(LogWriter::class.java)?.i("KtvFragment", "musicPlayerMenu::action:$action")
                    // Action codes: 0 toggles mute using the current mic-open state, 1 opens the
                    // volume dialog, 2 cuts the song, 3 opens song selection, 4 starts singing
                    // along and 5 applies for the mic. Any other code is ignored.
                    when (action) {
                        0 -> {
                            presenter?.setMuted(KtvRoleManager.getCurrentRoomMicOpen())
                        }
                        1 -> {
                            adjust()
                        }
                        2 -> {
                            cutSong()
                        }
                        3 -> {
                            selectSong()
                        }
                        4 -> {
                            singAlong()
                        }
                        5 -> {
                            joinMic()
                        }
                    }
                }
            })
            // The applause button is guarded against double taps, and applaud only calls
            // presenter.prepareSong.
            getApplaudView()?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    applaud()
                }
            })
        }
        // Draws the panel for the known state at once; when ktvState is null the role view is left
        // as it is until updateKtvPanelByRole is called.
        KtvRoleManager.ktvState?.let { updateKtvPanelByRole(it) }
    }


    private fun applaud() {
        presenter?.prepareSong()
    }

    /**
     * A toast appears only when applyForMic reports success; a failure shows nothing.
     */
    private fun joinMic() {
        presenter?.applyForMic {

            LogManager.getService(LogWriter::class.java)?.i("KtvFragment", "joinMic::success:$it")
            if (it) {
                showToast("上麦成功")
            }
        }
    }

    /**
     * A user already on the mic goes straight to askSingAlong. Otherwise a confirm dialog asks for
     * the record-audio permission, then applies for the mic, and calls askSingAlong only if both
     * succeed.
     */
    private fun singAlong() {
        if (KtvRoleManager.isSelfOnMic()) {
            askSingAlong()
        } else {
            showCommonDialog {
                setTitle("上麦才能跟唱哦，确认上麦且加入跟唱吗？")
                setHint("放弃")
                setPlaceholder("开始跟唱")
                setOnConfirmListener {
                    PermissionHelper.requestRecordAudio(activity, false) {
                        if (it) {
                            //跟唱
                            presenter?.applyForMic {
                                if (it) {
                                    askSingAlong()
                                }
                            }
                        } else ToastUtil.show("授予录音权限后才能跟唱哦")
                    }
                }
            }

        }

    }


    /**
     * Sends a tracking event and then joins the chorus. The reminder dialog is skipped once the
     * stored flag is true. Tapping the dialog's "don't remind" button (its cancel action) only
     * stores that flag, while confirming downloads through the shared path and becomes CHORUS on
     * success.
     */
    private fun askSingAlong() {
        ApmSdk.get().track("/feature_cydanix/dranolor/ktv") {
            put("action", "onJoinChorus")
            put("song_id", KtvSongManager.getCurrentSong()?.songId ?: "")
            put(
                "singer_id",
                KtvSongManager.getCurrentSong()?.creator ?: ""
            )
            put("isFromFloat",isFromFloat.toString())
            put("ktv_role", KtvRoleManager.getViewRole().value.toString())
        }
        if (PrefUtil.getInstance().getBoolean("has_show_tip_ktv_singalong", false))
            downloadAndPlay(false) {
                if (it) {
                    presenter?.setKtvRole(KtvRole.CHORUS.value)
                } else
                    ToastUtil.show("下载歌曲失败")
            }
        else showCommonDialog {
            setTitle("默默跟唱后，你的唱歌音量将降低50%哦")
            setPlaceholder("开始跟唱")
            setCancelable(false)
            setHint("不再提醒")
            setOnCancelListener { PrefUtil.getInstance().putBoolean("has_show_tip_ktv_singalong", true) }
            setOnConfirmListener {
                downloadAndPlay(false) {
                    if (it) {
                        presenter?.setKtvRole(KtvRole.CHORUS.value)
                    } else
                        ToastUtil.show("下载歌曲失败")
                }
            }

        }
    }

    /**
     * For host or chorus, "finished" means the player's playProgress is at least 0.5. For others
     * it means the SEI progress has reached half the SEI duration, so 100_000 of 200_000 counts.
     * Before any SEI both values are 0, and that test is true.
     */
    private fun cutSong() {
        val finishedPercentage =
            (listOf(KtvRole.HOST.value, KtvRole.CHORUS.value).contains(KtvRoleManager.getViewRole().value)
                    && ZGKTVPlayerManager.getInstance().playProgress >=
                    0.5)
                    ||
                    (!listOf(KtvRole.HOST.value, KtvRole.CHORUS.value).contains (KtvRoleManager.getViewRole().value)
                            && mCurrentSEIProgress >= mCurrentTotalDuration / 2
                            )
        presenter?.cutSong(finishedPercentage)
    }

    /**
     * The volume dialog goes into the fragment's own FragmentManager. When that manager is null
     * nothing is shown.
     */
    private fun adjust() {
        val ft = fragmentManager
        if (ft != null) {
            val dialog = AdjustVolumeDialog()
            dialog.show(ft, dialog.tag)
        }
    }


    /**
     * Returns at once when the fragment is not added. An IllegalStateException thrown in the
     * block, for example by childFragmentManager, is passed to log.
     */
    private fun selectSong() {
        if (!isAdded) return
        val ft: FragmentManager
        try {
            ft = childFragmentManager
            if (KtvRoleManager.isSelfOnMic()) {
                // The previous list dialog is dismissed before the permission request, so at most
                // one list is open.
                songListDialog?.apply {
                    if (this.isAdded) {
                        this.dismissAllowingStateLoss()
                    }
                }
                PermissionHelper.requestRecordAudio(activity, false) { granted ->
                    // 有录音权限时弹出点歌列表
                    if (granted) {
                        songListDialog =
                            SongListDialog()
                                .also { it.show(ft, it.tag) }
                    }
                }
            } else
                showCommonDialog {
                    setTitle("上麦才能点歌哦，确认上麦吗？")
                    setHint("放弃")
                    setPlaceholder("上麦")
                    setOnConfirmListener {
                        PermissionHelper.requestRecordAudio(activity, false) { success ->
                            if (success)
                                joinMic()
                            else
                                ToastUtil.show("授予录音权限后才能点歌哦")
                        }
                    }

                }
        } catch (e: IllegalStateException) {
            log("fragment not added")
        }
    }

    override fun onBgmChanged(bgmOn: Boolean) {
        ZegoAppLog.i("KtvFragment", "onBgmChanged:: onlyBgm:$bgmOn")
    }

    /**
     * The menu position is kept only while the presenter reports muted. Both managers drop this
     * view, and the listeners come off with isKtvExit false, so the player listener stays. Restore
     * is marked as needed only in the muted case.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.run {
            if (presenter?.isMuted() == true) {
                lastMenuX = musicPlayerMenu.translationX
                lastMenuY = musicPlayerMenu.translationY
            } else {
                lastMenuX = 0f
                lastMenuY = 0f
            }
        }
        KtvManager.clearKtvView()
        KtvRoleManager.clearKtvView()
        unInitMediaPlayer()
        // Removes this fragment as listener from the tracked song so that song's updates stop
        // reaching this instance.
        if (!TextUtils.isEmpty(mSongId)) {
            ZGKTVPlayerManager.getInstance().getSong(mSongId)?.setSongUpdateListener(null)
        }
        if (presenter?.isMuted() == true) {
            //ktv在房间页面执行onDestroyView，需要弹出ktv面板
            needRestoreKtv = true
            isFromPageBack = true
        } else {
            needRestoreKtv = false
        }
    }

    /**
     * Any song list dialog still added is dismissed, the presenter finishes the song, and the
     * event bus registration from onCreate is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (songListDialog?.isAdded == true) {
            songListDialog?.dismissAllowingStateLoss()
            songListDialog = null
        }
        presenter?.finishSong()
        EventBusManager.unregister(this)

    }

    /**
     * Audiences get startPlaying when the song is cached with a lyric, and comingSoon otherwise.
     * Host and chorus also need a cached lyric and mKState equal to 1 for startPlaying. Without
     * room song info, audiences see orderSong and singers see offState.
     */
    override fun switchMusicPlayerMenu() {
        //判断当前的歌曲状态
        ZegoAppLog.i("KtvFragment", "switchMusicPlayerMenu:" + RoomInfoHelp.isSongInfoExist())
        val isSongInfoExist = RoomInfoHelp.isSongInfoExist()
        val songId = KtvSongManager.getCurrentSong()?.songId
        if (KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_OFF_MIC || KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_IN_MIC) {
            //观众
            if (isSongInfoExist) {
                val song =
                    ZGKTVPlayerManager.getInstance().getSong(songId)
                val songName = song?.songName ?: ""
                val hasAccompany = song?.isHasAccompany == true
                val hasOriginal = song?.isHasOriginal == true
                ZegoAppLog.i("KtvFragment","switchMusicPlayerMenu:: song != null=" + (song != null) + ",song.lyric != null=" + (song?.lyric != null))
                if (song != null && song.lyric != null) {
                    binding?.musicPlayerMenu?.startPlaying(
                        songName,
                        hasAccompany,
                        hasOriginal,
                        false
                    )
                } else {
                    binding?.musicPlayerMenu?.comingSoon(
                        songName,
                        hasAccompany,
                        hasOriginal
                    )
                }
                val uniqueId = RoomInfoHelp.getUniqueId()
                var isAudioOrigin = false
                isAudioOrigin = if (!TextUtils.isEmpty(uniqueId) && null != audioTrackCheckMap[uniqueId]) {
                    audioTrackCheckMap[uniqueId]!!
                } else {
                    RoomInfoHelp.isAccompany()
                }

            } else {
                binding?.musicPlayerMenu?.orderSong()
            }
        } else {
            if (isSongInfoExist) {
                //如果歌词存在，那就播放
                val song =
                    ZGKTVPlayerManager.getInstance().getSong(songId)
                val songName = if (null != song) song.songName else ""
                val hasAccompany = if (null != song) song.isHasAccompany else false
                val hasOriginal = if (null != song) song.isHasOriginal else false
                ZegoAppLog.i("KtvFragment","ZGKTVLyricManager.getInstance().getLyric(songId) != null = " + (ZGKTVLyricManager.getInstance()
                        .getLyric(songId) != null) + "，mKState=" + mKState + " ")
                if (ZGKTVLyricManager.getInstance().getLyric(songId) != null
                    && mKState == 1) {
                    binding?.musicPlayerMenu?.startPlaying(
                        songName,
                        hasAccompany,
                        hasOriginal,
                        false
                    )
                } else {
                    //如果歌词不存在，就提示歌词加载中
                    binding?.musicPlayerMenu?.comingSoon(
                        songName,
                        hasAccompany,
                        hasOriginal
                    )
                }
            } else {
                binding?.musicPlayerMenu?.offState()
            }
        }

    }

    /**
     * Puts the menu back into its order-song state.
     */
    override fun resetMusicPlayerMenu() {
        binding?.musicPlayerMenu?.orderSong()
    }

    /**
     * Sets only the switch UI. Its change listener, when registered, then runs and applies the
     * track to the player.
     */
    override fun checkSongSwitch(isChecked: Boolean) {
        binding?.musicPlayerMenu?.getSongSwitch()?.isChecked = isChecked
    }

    /**
     * Stored for initData, so it takes effect only when set before onViewCreated runs.
     */
    fun setNeedAutoOpenKtv(autoOpen: Boolean) {
        this.needAutoOpenKtv = autoOpen
    }

    /**
     * Stores whether the panel should be restored and whether the user came back from the floating
     * window; initData reads both after view creation.
     */
    fun setNeedRestore(need: Boolean, isFloat: Boolean) {
        isFromFloat = isFloat
        this.needRestoreKtv = need
    }

    fun getFragment() = this

    fun exitKtvPanel() {
        LogManager.getService(LogWriter::class.java)?.i("KtvFragment", "exitKtvPanel")
        ZegoAppLog.i("KtvFragment", "exitKtvPanel")
        presenter?.setKtvMode(false)
        presenter?.setKtvRole(KtvRole.UNKNOWN.value)
        presenter?.startSong()
        binding?.ktvContainer?.visibility = View.GONE
        ZGKTVCopyrightedMusicManager.getInstance().clearData()
        FileDownloadManager.getInstance().clearData()
        KTVRoomOrderSongManager.getInstance().clearData()
        KTVRoomManager.getInstance().clearData()
        RTCSDKManager.getInstance().resetVolume()
        unInitMediaPlayer(true)
        lastMenuX = 0f
        lastMenuY = 0f
    }

    /**
     * Shows the container at the last saved offset, resets the menu to order-song, and registers
     * the listeners again.
     */
    fun openKtvPanel() {
        binding?.run {
            ktvContainer.visibility = View.VISIBLE
            musicPlayerMenu.translationX = lastMenuX
            musicPlayerMenu.translationY = lastMenuY
            musicPlayerMenu.orderSong()
        }
        initMediaPlayer()
    }

    fun onSongEmpty() {
        ToastUtil.show("没有歌曲了，请点歌")
    }

    /**
     * Shows the size of the ordered-song queue on the menu.
     */
    override fun refreshOrderSongCount() {
        binding?.musicPlayerMenu?.refreshOrderSongCount(KtvSongManager.orderedSongQueue.size)
    }

    override fun changeMediaPlayerStateByRole(role: KtvRole) {
        // Host and chorus start the current song if nothing plays; audiences follow the host's SEI.
        when (role) {
            KtvRole.HOST, KtvRole.CHORUS -> if (!ZGKTVPlayerManager.getInstance().isPlaying) {
                // Whether to use the host download path depends on mMyInfo.isHost, not on the role
                // argument, so a chorus member uses the shared path.
                downloadAndPlay(mMyInfo?.isHost == true)
            }
            KtvRole.AUDIENCE_IN_MIC, KtvRole.AUDIENCE_OFF_MIC ->
                if (ZGKTVPlayerManager.getInstance().isPlaying) ZGKTVPlayerManager.getInstance().stop()
            else -> {}
        }
    }

    /**
     * Redraws the panel from the current role state; nothing happens while that state is null.
     */
    override fun checkSingerState() {
        KtvRoleManager.ktvState?.let { updateKtvPanelByRole(it) }
    }

    /**
     * Clears the floor so the next extrapolated position is accepted even if it is smaller.
     */
    override fun resetSeiProgress() {
        lastSEIProgress = 0
    }

    override fun resetLyric() {
        binding?.musicPlayerMenu?.getLyricView()?.reset(" ")
    }

    /**
     * Clears the pitch flags and sets the displayed score to 0.
     */
    override fun resetPitchData() {
        pitchShowMap.clear()
        binding?.musicPlayerMenu?.setScore(0)
    }

    /**
     * Both arguments are ignored; every cut song leads to onExitChorus.
     */
    override fun onCutSong(lastSongRole: KtvRole, songInfo: KtvSongInfo?) {
        onExitChorus()
    }

    /**
     * Sets the capture volume back to 100 after the shared download path lowered it to 50. It then
     * sends a tracking event and stops the player for both solo and chorus singing.
     */
    private fun onExitChorus() {
        RTCSDKManager.getInstance().run {
            setCaptureVolume(100)
        }
        ZegoAppLog.i("KtvFragment","onExitChorus:: songId=" + mSongId + ", isSongInfoExit:" + RoomInfoHelp.isSongInfoExist())
        ApmSdk.get().track("/feature_cydanix/dranolor/ktv") {
            put("action", "onExitChorus")
            put("song_id", KtvSongManager.getCurrentSong()?.songId ?: "")
            put(
                "singer_id",
                KtvSongManager.getCurrentSong()?.creator ?: ""
            )
            put("isFromFloat",isFromFloat.toString())
            put("ktv_role", KtvRoleManager.getViewRole().value.toString())
        }
        //合唱和独唱都要停止
        ZGKTVPlayerManager.getInstance().stop()
    }

    /**
     * Passes the role and KTV mode to the presenter and keeps mMyInfo's role in step with them.
     */
    override fun onKtvRoleChanged(role: KtvRole, isKtvOpened: Boolean) {
        ZegoAppLog.i("KtvFragment","onKtvRoleChanged:: role::" + role + ",isKtvOpened:" + isKtvOpened)
        mMyInfo?.role
        presenter?.setKtvRole(role.value)
        presenter?.setKtvMode(isKtvOpened)
        mMyInfo?.setRole(role.value)
    }

    /**
     * Both audience roles get the same view, and any other role gets the unknown-role view. The
     * owner view always gets the BGM flag and whether a current song exists.
     */
    override fun updateKtvPanelByRole(roleInfo: KtvPanelState) {
        ZegoAppLog.i("KtvFragment", "updateKtvPanelByRole:: roleInfo.role=" + roleInfo.role)
        binding?.run {
            when (roleInfo.role) {
                KtvRole.HOST -> musicPlayerMenu.showSongCreateView()
                KtvRole.CHORUS -> musicPlayerMenu.showChorusView()
                KtvRole.AUDIENCE_IN_MIC -> musicPlayerMenu.showAudienceView()
                KtvRole.AUDIENCE_OFF_MIC -> musicPlayerMenu.showAudienceView()
                else -> musicPlayerMenu.showUnknownRoleView()
            }
            musicPlayerMenu.updateOwnerView(roleInfo.bgmEnabled, KtvSongManager.getCurrentSong() != null)
        }
    }

    // 主播根据 SEI 中的时间点计算与本地进度的偏差，偏差过大时校准播放进度
    private fun countMsd(streamId: String, info: HostSEIInfo, songId: String) {
        ZegoAppLog.e("SEI", "countMsd: songId = " + songId + ", info = " + info.toString())
        if (info.role == KtvRole.HOST.value) {
            // Applies only when the SEI came from a host, as given by info.role. See the seiCount
            // field for the one-in-eight throttle.
            if (++seiCount < MAX_SEI_COUNT) {
                return
            }
            seiCount = 0
            ZegoAppLog.e("SEI", "countMsd:" + mZegoNetworkTime)
            ZegoAppLog.e("SEI", "countMsd:" + mPlayProgress)
            ZegoAppLog.e("SEI", "countMsd:" + info.pointTimeKey)
            ZegoAppLog.e("SEI", "countMsd:" + info.processMillis)
        }
        // Both sides of the subtraction give a song start time on the network clock. For example,
        // local network time 100_000 with progress 40_000 gives a start of 60_000. An SEI with
        // pointTimeKey 99_950 and processMillis 39_900 gives 60_050, so msd is -50. Since |msd| is
        // above 30, syncProgress receives -50.
        if (info.pointTimeKey != 0L && mZegoNetworkTime != 0L) {
            val msd = mZegoNetworkTime - mPlayProgress - (info.pointTimeKey - info.processMillis)
            if (info.role == KtvRole.HOST.value) {
                ZegoAppLog.e("SEI", "countMsd:" + msd)
            }
            if (info.role == KtvRole.HOST.value && Math.abs(msd) > 30) {
                ZegoAppLog.i("SEI", "syncProgress:" + mZegoNetworkTime)
                ZegoAppLog.i("SEI", "syncProgress:" + mPlayProgress)
                ZegoAppLog.i("SEI", "syncProgress:" + info.pointTimeKey)
                ZegoAppLog.i("SEI", "syncProgress:" + info.processMillis)
                ZGKTVPlayerManager.getInstance().syncProgress(songId, msd)
                // After the player is adjusted, the anchor is re-sampled so the runnable
                // extrapolates from the corrected position.
                mPlayerCurrentTimeMillis = System.currentTimeMillis()
                mPlayerCurrentProgress = ZGKTVPlayerManager.getInstance().currentProgress
                ZegoAppLog.e("SEI", "countMsd:mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress)
            }
        }
    }

    /**
     * The SEI progress, time key and duration are stored for every sender and role before any
     * filtering. A progress of 0 clears the lyric floor.
     */
    override fun onPlayerRecvSEI(streamID: String, data: HostSEIInfo) {
        ZegoAppLog.i("KtvFragment","onPlayerRecvSEI: streamId=" + streamID + ",RoomInfoHelp.getSongId()=" + KtvSongManager.getCurrentSong()?.songId + ",myInfo.role:" + KtvRoleManager.getViewRole() + ", HostSEIInfo=" + data.toString())
        mCurrentSEIProgress = data?.processMillis ?: 0L
        mCurrentSEITimeKey = data?.pointTimeKey ?: 0L
        mCurrentTotalDuration = data?.totalDuration ?: 0L
        if (0L == mCurrentSEIProgress) {
            lastSEIProgress = 0
        }
        // Audiences accept only host SEI that has a songID matching the current song; anything
        // else returns before the menu, lyric or anchor is touched.
        if (KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_OFF_MIC || KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_IN_MIC) {
            if (data == null)
                return

            if (data.role != KtvRole.HOST.value)
                return

            if (TextUtils.isEmpty(data.songID))
                return

            if (data.songID != KtvSongManager.getCurrentSong()?.songId) {
                ZegoAppLog.e("SEI", "11 RoomInfoHelp.getSongId():" + KtvSongManager.getCurrentSong()?.songId + " : info.getSongID() : " + data.songID)
                return
            }
            var currentPlayerViewState: Int = -1
            if (null != binding?.musicPlayerMenu) {
                currentPlayerViewState = binding!!.musicPlayerMenu.getState()
            }
            //当前播放状态一致&&播放View状态一致不走
            if (mKState != data.state || currentPlayerViewState != 4) {
                // Takes the host's state as the local state and redraws the menu, which then
                // chooses between startPlaying and comingSoon.
                mKState = data.state
                switchMusicPlayerMenu()
            }
            //当前播放的歌曲ID
            val songID = data.songID
            val songId = KtvSongManager.getCurrentSong()?.songId
            val lrc = ZGKTVLyricManager.getInstance().getLyric(songId)
            ZegoAppLog.i("KtvFragment", "lrc=" + lrc + ",mKState=" + mKState)
            if (null != lrc) {
                if (mKState == 1) {
                    ZegoAppLog.i("KtvFragment", "onPlayerRecvSEI::mMusicPlayerMenu.setLrc, audience")
                    binding?.musicPlayerMenu?.setLrc(songId, lrc)
                }
            } else {
                ZGKTVCopyrightedMusicManager.getInstance()
                    .getKrcLyricForSongID(data.songID, null)
            }

            // In state 1 the anchor is the receipt time paired with the SEI progress, which the
            // runnable then extrapolates. Any other state clears it.
            if (mKState == 1) {
                mPlayerCurrentTimeMillis=System.currentTimeMillis()
                mPlayerCurrentProgress=mCurrentSEIProgress
            }
            else {
                mPlayerCurrentTimeMillis=0
                mPlayerCurrentProgress=0
            }
            ZegoAppLog.i("KtvFragment", "onPlayerRecvSEI: scheduleAtFixedRate")
            // This presenter call runs on every accepted host SEI, just as it does when the local
            // player reaches PLAYING.
            presenter?.stopSong()
        } else {
            // Singers act only on SEI for the current song. They correct drift through countMsd,
            // set or request the lyric, and download and start the song when its cached entry is
            // still NO_LOAD.
            if (TextUtils.isEmpty(data!!.songID))
                return

            if (data.songID == KtvSongManager.getCurrentSong()?.songId) {
                countMsd(streamID!!, data, RoomInfoHelp.getSongId())
                val song = ZGKTVPlayerManager.getInstance().getSong(KtvSongManager.getCurrentSong()?.songId)
                //设置歌词
                val lrc = ZGKTVLyricManager.getInstance().getLyric(mSongId)
                if (null != lrc) {
                    ZegoAppLog.i("KtvFragment", "onPlayerRecvSEI::mMusicPlayerMenu.setLrc,  not audience")
                    binding?.musicPlayerMenu?.setLrc(mSongId, lrc)
                } else {
                    ZGKTVCopyrightedMusicManager.getInstance()
                            .getKrcLyricForSongID(data.songID, null)
                }
                // A song missing from the player cache only shows a toast; no download is started
                // from this branch.
                if (song == null) {
                    T.show(getString(R.string.chorus_sei_fail))
                } else if (song.loadState == ZGKTVSongLoadState.NO_LOAD) {
                    downloadAndPlay(mMyInfo != null && mMyInfo!!.isHost)
                }
            } else {
                ZegoAppLog.e("SEI", "22 RoomInfoHelp.getSongId():" + KtvSongManager.getCurrentSong() + " : info.getSongID() : " + data.songID)
            }
        }
    }

    /**
     * When a score dialog is already open it is refreshed with the new members and song. Otherwise
     * a new one is shown, tagged with the song's unique_id, provided the fragment's manager is
     * available.
     */
    override fun showScoreResult(song: KtvSongInfo?, scoreMembers: ArrayList<Member>?) {
        scoreDialog.let {
            if (it == null) {
                val ft = fragmentManager
                if (null != ft) {
                    scoreDialog =
                        KtvScoreResultDialog.newInstance(
                            scoreMembers,
                            song
                        )
                    scoreDialog?.show(ft, song?.unique_id.toString())
                    scoreDialog?.setOnDismissListener { scoreDialog = null }
                }

            } else {
                it.updateData(
                    scoreMembers,
                    song
                )
            }
        }
    }

    /**
     * Resumes the song through the presenter and then runs the full exitKtvPanel teardown.
     */
    fun destroyKtv() {
        LogManager.getService(LogWriter::class.java)?.i("KtvFragment", "destroyKtv")
        presenter?.resumeSong()
        this.exitKtvPanel()
    }

    fun onSingerAdd(singer: DranoLorMember?) {
    }

    /**
     * Same permission and mic checks as the song-select action in the menu.
     */
    fun openKtvOrderDialog() {
        selectSong()
    }

    /**
     * Records the current song id and registers this fragment on its song object. When the player
     * has no entry yet, an empty ZGKTVCopyrightedSong carrying only the id is created and put into
     * the cache first, so there is something to attach to.
     */
    private fun setSongUpdateListener() {
        mSongId = KtvSongManager.getCurrentSong()?.songId
        ZegoAppLog.i("KtvFragment", "setSongUpdateListener songId=" + mSongId)
        if (!TextUtils.isEmpty(mSongId)) {
            var song =
                ZGKTVPlayerManager.getInstance().getSong(mSongId)
            if (null == song) {
                song = ZGKTVCopyrightedSong()
                song.songID = mSongId
                ZegoAppLog.i("songId", "putSong111 :  : : " + song.loadState)
                ZGKTVPlayerManager.getInstance().putSong(mSongId, song)
            }
            song.setSongUpdateListener(this)
        }
    }

    /**
     * Only updates for the current song change the name and the menu. Updates for other songs, or
     * a null song, are ignored.
     */
    override fun onZGKTVCopyrightedSongUpdate(song: ZGKTVCopyrightedSong?) {
        //当前歌曲信息更新回调
        if (null != song) {
            if (KtvSongManager.getCurrentSong() != null
                && song.songID == KtvSongManager.getCurrentSong()?.songId
            ) {
                binding?.musicPlayerMenu?.setSongName(song.songName)
                switchMusicPlayerMenu()
            }
        }
    }

    /**
     * Clears the lyric, switch, order and room listeners every time. The singleton player listener
     * is removed only when isKtvExit is true.
     */
    private fun unInitMediaPlayer(isKtvExit: Boolean = false) {
        binding?.musicPlayerMenu?.getLyricView()?.setOnLyricFinishLineListener(null)
        binding?.musicPlayerMenu?.getSongSwitch()?.setOnCheckedChangeListener(null)
        if (isKtvExit)
            ZGKTVPlayerManager.getInstance().setOnIZGKTVPlayerUpdateListener(null)
        KTVRoomOrderSongManager.getInstance().setPlayingSongUpdateCallback(null)
        KTVRoomOrderSongManager.getInstance().setSongInfoUpdateListener(null)
        KTVRoomManager.getInstance().setRoomSongStateUpdateListener(null)
        KTVRoomOrderSongManager.getInstance().setKTVOrderSongListUpdate(null)


    }

    /**
     * Shows the message through the shared toast utility; joinMic uses this for its success
     * message.
     */
    override fun showToast(msg: String) {
        ToastUtil.show(msg)
    }

    /**
     * This hook and the lifecycle overrides that follow forward visibility, resume, pause and
     * hidden changes to the analytics helper after calling super.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this, isVisibleToUser
        )
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // After super has saved the state, the entry under this key is overwritten with null, so
        // no saved fragment state is kept under it for a recreated instance.
        outState.putParcelable("android:support:fragments", null)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Runs on the main thread and only logs the downloaded song id; starting playback is handled
     * by the callbacks in downloadAndPlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadSongComplete(event: KTVSongDownloadCompleteEvent) {
        ZegoAppLog.i("KtvFragment", "onDownloadSongComplete event.songId=" + event.songId + ": ")
    }

    /**
     * When there is no current song, the song id is the empty string. The host downloads through
     * the regular path with aux enabled; others use the shared path, set the capture volume to 50
     * and disable aux. Both schedule the start 1000 ms ahead on the network clock.
     */
    private fun downloadAndPlay(isHost: Boolean, onResult: ((Boolean)->Unit)? = null) {
        val songId = KtvSongManager.getCurrentSong()?.songId ?: ""
        if (isHost) {
            FileDownloadManager.getInstance()
                .downloadFileWithCallback(
                    songId,
                    object : FileDownloadManager.OnDownLoadCallback {
                        override fun onSuccess(song: ZGKTVCopyrightedSong?) {
                            switchMusicPlayerMenu()
                            run {
                                ZGKTVPlayerManager.getInstance().enableAux(true)

                                ZGKTVPlayerManager.getInstance()
                                    .startInFuture(
                                        songId,
                                        RoomInfoHelp.isAccompany(),
                                        RTCSDKManager.getInstance().networkTime + 1000,
                                        true, object : ZGKTVPlayerManager.OnStartPlayCallback {
                                            override fun onStartPlay() {
                                                // isOriginal is true when the cached song does not
                                                // report an original track or is not cached at all.
                                                // The switch and the player both take this value.
                                                val isOriginal =
                                                    ZGKTVPlayerManager.getInstance()
                                                        .getSong(songId)?.isHasOriginal != true
                                                binding?.musicPlayerMenu?.getSongSwitch()
                                                    ?.isChecked = isOriginal
                                                ZGKTVPlayerManager.getInstance().setAudioOrigin(
                                                        isOriginal)
                                            }
                                        });

                            }
                            // Reports success as soon as startInFuture has been requested, not
                            // when onStartPlay fires. Callers such as askSingAlong switch to
                            // CHORUS at this point.
                            onResult?.invoke(true)
                        }

                        // Any download error reports false. askSingAlong then shows a toast, while
                        // callers that passed no callback ignore it.
                        override fun onError(errCode: Int, errMsg: String?) {
                            onResult?.invoke(false)
                        }
                    })

        } else
            FileDownloadManager.getInstance()
                .downloadFileForSharedWithCallback(
                    songId,
                    object : FileDownloadManager.OnDownLoadCallback {
                        override fun onSuccess(song: ZGKTVCopyrightedSong?) {
                            switchMusicPlayerMenu()
                            run {
                                // Capture volume is lowered to 50 here, and onExitChorus sets it
                                // back to 100.
                                RTCSDKManager.getInstance().setCaptureVolume(50)
                                ZGKTVPlayerManager.getInstance().enableAux(false)
                                ZGKTVPlayerManager.getInstance()
                                    .startInFuture(
                                        songId,
                                        RoomInfoHelp.isAccompany(),
                                        RTCSDKManager.getInstance().networkTime + 1000,
                                        false, object : ZGKTVPlayerManager.OnStartPlayCallback {
                                            override fun onStartPlay() {
                                                val isOriginal =
                                                    ZGKTVPlayerManager.getInstance()
                                                        .getSong(songId)?.isHasOriginal != true
                                                binding?.musicPlayerMenu?.getSongSwitch()
                                                    ?.isChecked = isOriginal
                                                ZGKTVPlayerManager.getInstance().setAudioOrigin(
                                                        isOriginal)
                                            }
                                        });

                            }
                            onResult?.invoke(true)
                        }

                        // As on the host path, any download error reports false and playback is
                        // not started.
                        override fun onError(errCode: Int, errMsg: String?) {
                            onResult?.invoke(false)
                        }
                    })
    }

}
