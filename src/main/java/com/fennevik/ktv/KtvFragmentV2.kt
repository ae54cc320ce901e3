/*
 * Shows the in-room KTV panel and keeps its lyric line, time label and pitch line in step with a
 * song played either by the local media player (host and chorus) or by the host as reported
 * through SEI messages (audience). A runnable handed to the presenter in onCreate estimates the
 * current position from the last anchor pair (a progress value and the wall-clock moment it was
 * taken), adding the time elapsed since. For the host and a singing chorus member, it also pushes
 * SEI data through the presenter. onPlayerRecvSEI, the player listener and the lyric line-finish
 * listener write shared fields (pitch, line and total score, SEI progress, mKState, the anchors),
 * which the runnable and switchMusicPlayerMenu read. onViewCreated binds the view before initView,
 * initData and initMediaPlayer run. onDestroyView and exitKtvPanel undo that registration at two
 * depths.
 */
package com.fennevik.ktv

import app.event2.ActionEvent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.apm.ApmSdk
import app.event.bus.EventBusProxy
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.ktv.bean.KtvAchievementTags
import com.fennevik.ktv.bean.KtvSongInfo
import com.fennevik.ktv.score.KtvScoreResultDialog
import com.fennevik.ktv.score.KtvScoreStats
import app.runtime.support.PermissionHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.uikit.component.showCommonDialog
import app.common.util.isNullish
import org.greenrobot.eventbus.Subscribe
import im.zego.enjoycommon.event.KTVSongDownloadCompleteEvent
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.enjoycommon.util.T
import im.zego.goenjoy.R
import im.zego.goenjoy.databinding.TtFragmentKtvContainerV2Binding
import im.zego.ktv.chorus.custom.AdjustVolumeDialog
import im.zego.ktv.chorus.custom.SongListDialog
import im.zego.ktv.chorus.download.FileDownloadManager
import im.zego.ktv.chorus.ktvroom.KTVRoomManager
import im.zego.ktv.chorus.ktvroom.KTVRoomOrderSongManager
import im.zego.ktv.chorus.ktvroom.RoomInfoHelp
import im.zego.ktv.chorus.manager.UserManager
import im.zego.ktv.chorus.model.HostSEIInfo
import im.zego.ktv.chorus.model.UserInfo
import im.zego.ktv.chorus.model.notify.NotifyOrderListUpdateInfo
import im.zego.ktv.chorus.protocol.KTVRequestAPI
import im.zego.ktv.chorus.rtc.RTCSDKManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong
import im.zego.ktv.chorus.rtc.ZGKTVLyricManager
import im.zego.ktv.chorus.rtc.ZGKTVPitchManager
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState
import im.zego.ktv.chorus.rtc.ZGKTVSongState
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVCopyrightedSongUpdateListener
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVPlayerUpdateListener
import im.zego.pitchview.ZegoPitchViewHelper
import im.zego.pitchview.model.ZGKTVPitch
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import ktv.view.KtvController
import ktv.view.KtvView
import app.ktv.model.EmptyBuffer
import app.ktv.room.KtvTaskRunner
import ktv.order.KtvOrderManager
import app.rtc.types.KtvRole
import ktv.state.KtvPanelState
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import org.greenrobot.eventbus.ThreadMode
import router.Router
import app.session.AuthSession
import app.common3.ToastUtils

class KtvFragmentV2 : Fragment(R.layout.tt_fragment_ktv_container_v2), KtvView,
    IZGKTVCopyrightedSongUpdateListener {
    /**
     * Pitch sent in SEI data and drawn on the pitch line. A singer sets it from the local pitch
     * callback, and it is 0 while their mic is closed. Other users take it from the host's pitch
     * SEI. resetPitchData clears it.
     */
    private var mCurrentPitch: Int = 0
    /**
     * Total score taken from pitch SEI for users who are not singing. It is 0 when no singer is
     * active, is sent out by syncSeiData, and is shown after each finished lyric line on the
     * non-singer path.
     */
    var mTotalScore: Int = 0
    /**
     * Latest single-line score. Singers set it in the lyric line-finish listener, and others set
     * it from pitch SEI. It travels in each syncSeiData call.
     */
    private var mPreScore: Int = 0
    /**
     * Last estimated playback position in ms that the runnable computed. The paused host keeps
     * resending this frozen value.
     */
    private var currentProgress: Long = 0
    /**
     * Position captured at the same moment as mZegoNetworkTime. countMsd subtracts the pair to
     * estimate the shared-clock time at which local playback began.
     */
    private var mPlayProgress: Long = 0
    /**
     * Shared network clock read at the last SEI push; 0 until the first push. countMsd does
     * nothing while it is 0.
     */
    private var mZegoNetworkTime: Long = 0
    /**
     * Position in ms from the latest non-chorus SEI message. Audience users show it in the time
     * label, and cutSong compares it with half of mCurrentTotalDuration.
     */
    private var mCurrentSEIProgress: Long = 0
    /**
     * Song length from the latest non-chorus SEI message. The audience branch of the runnable
     * stops advancing the display once mCurrentSEIProgress passes this value.
     */
    private var mCurrentTotalDuration: Long = 0
    /**
     * Mirrors a player state value, taken from local state callbacks, from host SEI (audience) or
     * from restoreKtv. It is tested against 1 and against PAUSING.value() to choose between live
     * lyrics, paused and coming-soon panels.
     */
    private var mKState = 0
    private var songNum: TextView? = null
    /**
     * Set by setNeedRestore. When true, restoreKtv redraws lyrics and the pitch line instead of
     * only restoring state.
     */
    private var isFromFloat = false
    private val pitchShowMap: MutableMap<String, Boolean> = HashMap()
    /**
     * Per unique song id, an accompaniment flag that switchMusicPlayerMenu prefers over
     * RoomInfoHelp.isAccompany() when an entry exists.
     */
    private val audioTrackCheckMap: MutableMap<String, Boolean> = HashMap()
    /**
     * This user's id, name, member id and role, handed to KTVRoomManager. Its isHost decides which
     * download path downloadAndPlay takes, and onKtvRoleChanged keeps its role current.
     */
    private var mMyInfo: UserInfo? = null

    /**
     * Kept so that a previous list dialog can be dismissed before a new one opens, and on destroy.
     */
    private var songListDialog: SongListDialog? = null
    private var presenter: KtvController? = null
    /**
     * Song id captured when the song listener is attached or a restore runs. Several lyric lookups
     * key on it rather than on the order manager's current song.
     */
    private var mSongId: String? = null

    /**
     * Non-null while a score dialog is open, so later results update it instead of opening
     * another. The dismiss listener sets it back to null.
     */
    private var scoreDialog: KtvScoreResultDialog? = null
    /**
     * Set when the view is torn down while the presenter is muted. restoreKtv then redraws lyrics
     * and pitch as it does for a return from the floating window.
     */
    private var isFromPageBack = false
    /**
     * Counts runnable passes between pushes. Each pass adds 1, and a push happens at 2 and resets
     * it to 0. Starting at 1 means the first qualifying pass pushes, and after that every second
     * pass does.
     */
    var progressInterval = 1
    internal var binding: TtFragmentKtvContainerV2Binding? = null
    /**
     * Read once in initData from onViewCreated. It comes from setNeedRestore or from onDestroyView
     * when the presenter was muted.
     */
    private var needRestoreKtv = false
    /**
     * High-water mark of the drawn position. The runnable only moves lyrics, time and pitch
     * forward past it. Resetting it to 0 lets a restarted or rewound song draw again.
     */
    private var lastSEIProgress: Long = 0
    /**
     * Anchor progress in ms. Together with mPlayerCurrentTimeMillis it lets the runnable estimate
     * the position between callbacks. For example, anchor 10000 ms taken 250 ms ago gives 10250
     * ms.
     */
    private var mPlayerCurrentProgress: Long = 0
    /**
     * Wall-clock moment the anchor was taken; 0 means there is no anchor. The runnable then only
     * resets lastSEIProgress.
     */
    private var mPlayerCurrentTimeMillis: Long = 0
    private val mIsMicMuted = true
    private var mCurrentSEITimeKey: Long = 0
    /**
     * Song whose standard pitch was last requested through setPitchBySongId, so repeated SEI
     * messages for the same song do not re-request it. A failed request sets it to "" to allow a
     * retry.
     */
    private var pitchSongId: String? = ""
    /**
     * Per song id, wall-clock time of the last standard-pitch request. It stops retries for the
     * same song within 3000 ms.
     */
    private var mLastGetSongPitchTimeMap: HashMap<String?, Long> = HashMap()

    /**
     * Each run draws one display step. Audience roles extrapolate from the anchor that
     * onPlayerRecvSEI sets. Host and chorus extrapolate from the anchor that
     * onPlaybackProgressUpdate sets, and may push SEI data. Every view access goes through
     * binding?, so runs before the view is bound, or after it is gone, draw nothing.
     */
    private val mRefreshLyricProgressRunnable = Runnable {
        binding?.ktvPanelView?.lyricView?.let {
            if (KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_IN_MIC || KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_OFF_MIC) {
                // 更新歌词 和 时间  音唱线
                ZegoAppLog.i(
                    TAG,
                    "mRefreshLyricProgressTimer：：Audience, mKState=${mKState},mPlayerCurrentTimeMillis=${mPlayerCurrentTimeMillis}"
                )
                // The audience estimates progress only while the host-reported state is 1 and an
                // anchor exists. Otherwise lastSEIProgress drops to 0 so the next playing state is
                // drawn from scratch.
                if (mPlayerCurrentTimeMillis != 0L && mKState == 1) {
                    val customProgress =
                        System.currentTimeMillis() - mPlayerCurrentTimeMillis + mPlayerCurrentProgress
                    ZegoAppLog.i(TAG, "SEI ProgressUpdate:$customProgress")
                    currentProgress = customProgress
                    ZegoAppLog.i(
                        TAG,
                        "mRefreshLyricProgressTimer:seiUpdate:" + customProgress + ",System.currentTimeMillis()=" + System.currentTimeMillis() + ",lastSEIProgress=" + lastSEIProgress + ", mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress + "，mCurrentSEIProgress=" + mCurrentSEIProgress + ",mCurrentTotalDuration=" + mCurrentTotalDuration
                    )
                    // The lyric and pitch line use the extrapolated value, while the time label
                    // shows the raw SEI progress. Both are skipped once SEI progress passes the
                    // reported duration, or when the estimate has not moved past the last drawn
                    // value.
                    if (currentProgress > lastSEIProgress && mCurrentSEIProgress <= mCurrentTotalDuration) {
                        binding?.ktvPanelView?.lyricView?.setCurrentTimeMillis(currentProgress)
                        binding?.ktvPanelView?.updateTime(mCurrentSEIProgress, mCurrentTotalDuration)
                        ZegoAppLog.i(
                            TAG,
                            "zpvPitch?.setCurrentSongProgress::customProgress=" + customProgress + ",mCurrentPitch = " + mCurrentPitch + ", audience"
                        )
                        binding?.ktvPanelView?.pitchView?.setCurrentSongProgress(
                            customProgress,
                            mCurrentPitch
                        )
                        lastSEIProgress = currentProgress
                    }
                } else {
                    lastSEIProgress = 0
                }
            } else {
                ZegoAppLog.i(
                    TAG,
                    "mRefreshLyricProgressTimer：：not Audience, isPlaying = ${ZGKTVPlayerManager.getInstance().isPlaying} ,mPlayerCurrentTimeMillis : $mPlayerCurrentTimeMillis"
                )

                //主唱持续上报seiData
                if (KtvRoleManager.getViewRole() == KtvRole.HOST && ZGKTVPlayerManager.getInstance().isPausing) {
                    progressInterval += 1
                    if (progressInterval >= 2) {
                        var totalDuration = ZGKTVPlayerManager.getInstance()
                            .getSong(KtvOrderManager.getCurrentSong()?.songId)?.duration ?: 0L
                        // A song record without a duration, or with none stored, falls back to the
                        // player's own total duration.
                        if (totalDuration == 0L) {
                            totalDuration =
                                ZGKTVPlayerManager.getInstance().totalDuration
                        }
                        presenter?.syncSeiData(
                            currentProgress,
                            mZegoNetworkTime,
                            totalDuration,
                            mCurrentPitch,
                            mPreScore,
                            mTotalScore,
                            0
                        )
                        progressInterval = 0
                    }

                }

                // Host and chorus extrapolate only while the local player reports playing and
                // onPlaybackProgressUpdate has set an anchor. A paused or stopped player clears
                // the high-water mark instead.
                if (mPlayerCurrentTimeMillis != 0L && ZGKTVPlayerManager.getInstance().isPlaying) {
                    val customProgress =
                        System.currentTimeMillis() - mPlayerCurrentTimeMillis + mPlayerCurrentProgress
                    ZegoAppLog.i(
                        TAG,
                        "mRefreshLyricProgressTimer::onPlaybackProgressUpdate:customProgress=" + customProgress + ",lastSEIProgress=" + lastSEIProgress + ", System.currentTimeMillis()=" + System.currentTimeMillis() + ", mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress
                    )
                    currentProgress = customProgress
                    // Returns before lastSEIProgress is updated, so the same position can still be
                    // drawn once song info exists.
                    if (!RoomInfoHelp.isSongInfoExist()) {
                        ZegoAppLog.e(
                            TAG,
                            "mRefreshLyricProgressTimer::onPlaybackProgressUpdate isSongInfoExist"
                        )
                        return@Runnable
                    }

                    // 更新歌词 和 时间  音唱线
                    if (currentProgress > lastSEIProgress) {
                        val songId = KtvOrderManager.getCurrentSong()?.songId
                        if (ZGKTVLyricManager.getInstance()
                                .getLyric(songId) != null
                        ) {
                            binding?.ktvPanelView?.lyricView?.setCurrentTimeMillis(customProgress)
                        }
                        progressInterval += 1
                        if (progressInterval >= 2) {
                            var totalDuration = ZGKTVPlayerManager.getInstance()
                                .getSong(songId)?.duration ?: 0L
                            if (totalDuration == 0L) {
                                totalDuration =
                                    ZGKTVPlayerManager.getInstance().totalDuration
                            }
                            binding?.ktvPanelView?.updateTime(customProgress, totalDuration)

                            // mZegoNetworkTime and mPlayProgress are captured together so that
                            // countMsd can compare this device's playback start with the host's.
                            mZegoNetworkTime = RTCSDKManager.getInstance().networkTime
                            mPlayProgress = customProgress
                            val isSinging =
                                if (KtvRoleManager.isSelfPlayer(AuthSession.getUserId() ?: "")) 1 else 0

                            // The host always pushes SEI data. A chorus member pushes only while
                            // marked as a player on the mic, and an unmarked chorus member sends
                            // nothing.
                            if (KtvRoleManager.getViewRole() == KtvRole.HOST) {
                                presenter?.syncSeiData(
                                    customProgress,
                                    mZegoNetworkTime,
                                    totalDuration,
                                    mCurrentPitch,
                                    mPreScore,
                                    mTotalScore,
                                    isSinging
                                )
                            }
                            if (KtvRoleManager.getViewRole() == KtvRole.CHORUS) {
                                if (KtvRoleManager.isSelfPlayer(AuthSession.getUserId() ?: "")) {
                                    presenter?.syncSeiData(
                                        customProgress,
                                        mZegoNetworkTime,
                                        totalDuration,
                                        mCurrentPitch,
                                        mPreScore,
                                        mTotalScore,
                                        isSinging
                                    )
                                }
                            }

                            progressInterval = 0
                            ZegoAppLog.i(
                                TAG,
                                "zpvPitch?.setCurrentSongProgress::customProgress=$customProgress,mCurrentPitch = $mCurrentPitch,not audience"
                            )
                            binding?.ktvPanelView?.pitchView?.setCurrentSongProgress(
                                customProgress,
                                mCurrentPitch
                            )
                        }
                        lastSEIProgress = currentProgress
                    } else if (currentProgress - lastSEIProgress < -3000) {
                        lastSEIProgress = 0
                    }
                } else {
                    lastSEIProgress = 0
                }

            }

        }
    }

    /**
     * Must run before onViewCreated, because initData reads both flags there to decide whether and
     * how to restore.
     */
    fun setNeedRestore(needRestoreKtv: Boolean, isFromFloat: Boolean) {
        this.isFromFloat = isFromFloat
        this.needRestoreKtv = needRestoreKtv
    }

    /**
     * Corrects the local player against host SEI. Both this device's mZegoNetworkTime -
     * mPlayProgress and the host's pointTimeKey - processMillis are treated as the shared-clock
     * time the song began. For example, 100000-40000=60000 and 99950-39900=60050 give countMs -50.
     * Since |-50| > 30, syncProgress(songId, -50) runs. Offsets of 30 ms or less are left alone.
     */
    private fun countMsd(stream: String, hostSEIInfo: HostSEIInfo, songId: String) {
        ZegoAppLog.e(
            "SEI",
            "countMsd: songId = " + songId + ", info = " + hostSEIInfo
        )
        // Host-role messages are sampled. seiCount starts at 7, so the first message reaches 8 and
        // proceeds, after which the count restarts at 0 and only every eighth host message gets
        // through. Other roles skip the counter.
        if (hostSEIInfo.role == KtvRole.HOST.value) {
            seiCount++
            if (seiCount < MAX_SEI_COUNT) {
                return
            }
            seiCount = 0
            ZegoAppLog.e("SEI", "countMsd:" + mZegoNetworkTime)
            ZegoAppLog.e("SEI", "countMsd:" + mPlayProgress)
            ZegoAppLog.e("SEI", "countMsd:" + hostSEIInfo.pointTimeKey)
            ZegoAppLog.e("SEI", "countMsd:" + hostSEIInfo.processMillis)
        }
        // Nothing is computed until both clocks are known. A 0 mZegoNetworkTime means this device
        // has not pushed SEI yet.
        if (hostSEIInfo.pointTimeKey != 0L && mZegoNetworkTime != 0L) {
            val countMs =
                (mZegoNetworkTime - mPlayProgress - (hostSEIInfo.pointTimeKey - hostSEIInfo.processMillis))
            if (hostSEIInfo.role == KtvRole.HOST.value) {
                ZegoAppLog.e("SEI", "countMsd:$countMs")
            }
            if (hostSEIInfo.role == KtvRole.HOST.value && Math.abs(countMs) > 30) {
                ZegoAppLog.i("SEI", "syncProgress:$mZegoNetworkTime")
                ZegoAppLog.i("SEI", "syncProgress:$mPlayProgress")
                ZegoAppLog.i("SEI", "syncProgress:" + hostSEIInfo.pointTimeKey)
                ZegoAppLog.i("SEI", "syncProgress:" + hostSEIInfo.processMillis)
                ZGKTVPlayerManager.getInstance()
                    .syncProgress(songId, countMs)
                ZegoAppLog.e(
                    "SEI",
                    "countMsd:mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress
                )
            }
        }
    }

    /**
     * Starting one below MAX_SEI_COUNT lets the first host SEI message be measured at once.
     */
    private var seiCount = 7
    private val DEF_SEI_COUNT = 7

    private val MAX_SEI_COUNT = 8

    /**
     * Reuses the presenter held by KtvManager when there is one, otherwise creates one. The
     * progress runnable is handed over here, before any view exists, which is why it reads the
     * view only through binding?.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = KtvManager.getPresenter() ?: KtvPresenter(context)
        presenter?.setView(this)
        presenter?.postTask(mRefreshLyricProgressRunnable)
        EventBusProxy.register(this)
        // Built from the current view role. onKtvRoleChanged later rewrites the role field of this
        // same object.
        mMyInfo = UserInfo(
            UserManager.getInstance().userID,
            UserManager.getInstance().userName,
            UserManager.getInstance().getmMemberID(),
            KtvRoleManager.getViewRole().value
        )
        KTVRoomManager.getInstance().setMyUserInfo(mMyInfo)

    }

    /**
     * Registers this fragment as the KTV view with both managers before the layout named in the
     * constructor is inflated by the base class.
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

    private val mPlayerUpdateListener: IZGKTVPlayerUpdateListener =
        object : IZGKTVPlayerUpdateListener {
            // Ignores the customProgress argument and anchors on the player's own currentProgress
            // at the current wall-clock time, so the runnable extrapolates from a fresh pair.
            override fun onPlaybackProgressUpdate(mediaPlayer: ZegoMediaPlayer, customProgress: Long) {
                mPlayerCurrentTimeMillis = System.currentTimeMillis()
                mPlayerCurrentProgress = mediaPlayer.currentProgress
                ZegoAppLog.i(
                    TAG,
                    "onPlaybackProgressUpdate::mPlayerCurrentTimeMillis=" + mPlayerCurrentTimeMillis + ",mPlayerCurrentProgress=" + mPlayerCurrentProgress
                )
            }

            override fun onPlaybackStateUpdate(
                mediaPlayer: ZegoMediaPlayer,
                zegoMediaPlayerState: ZegoMediaPlayerState,
                errorCode: Int
            ) {
                ZegoAppLog.i(
                    TAG,
                    "onPlaybackStateUpdate:: errorCode=" + errorCode + ",state=" + zegoMediaPlayerState.value()
                )


                // For these player error codes, the current song is downloaded and started again.
                // With no current song there is nothing to fetch, so only a toast is shown.
                when (errorCode) {
                    1017013,
                    1017014,
                    1017015,
                    1017034,
                    1017044,
                    1017045 -> {
                        if (KtvOrderManager.getCurrentSong() != null) {
                            downloadAndPlay(
                                mMyInfo?.isHost == true,
                                "onPlaybackStateUpdate"
                            )
                        } else {
                            T.show(getString(R.string.chorus_song_information_acquisition_failure_please_try_again))
                        }
                    }
                }

                // Any state other than PLAYING drops the anchor, which makes the runnable stop
                // extrapolating and reset its high-water mark.
                if (errorCode == 0) {
                    if (zegoMediaPlayerState != ZegoMediaPlayerState.PLAYING) {
                        mPlayerCurrentTimeMillis = 0
                        mPlayerCurrentProgress = 0
                    } else {
                        ZegoAppLog.i(TAG, "mRefreshLyricProgressTimer.scheduleAtFixedRate")
                        presenter?.stopSong()
                    }


                }
                // Entering PLAYING refreshes the menu, loads the lyric, records mKState and
                // refreshes the menu again, so that the second call sees the new state. It then
                // asks for the standard pitch line.
                if (errorCode == 0) {
                    if (zegoMediaPlayerState == ZegoMediaPlayerState.PLAYING) {
                        if (KtvOrderManager.getCurrentSong() == null) {
                            ZegoAppLog.i(TAG, "hava not playing song,return")
                            return
                        }
                        val songId = KtvOrderManager.getCurrentSong()?.songId;
                        switchMusicPlayerMenu()
                        if (ZGKTVLyricManager.getInstance().getLyric(songId) != null) {
                            ZegoAppLog.i(TAG, "onPlaybackStateUpdate:: musicPlayerMenu?.setLrc() ")
                            binding?.ktvPanelView?.setLrc(songId, ZGKTVLyricManager.getInstance().getLyric(songId))
                        }
                        mKState = zegoMediaPlayerState.value()
                        switchMusicPlayerMenu()

                        val checkPitch = KtvOrderManager.getCurrentSong()?.songId;
                        // After one second, only logs a timeout when the same song is still
                        // current and its pitch is still missing.
                        binding?.ktvPanelView?.postDelayed({
                            if (checkPitch != null && checkPitch == KtvOrderManager.getCurrentSong()?.songId) {
                                if (ZGKTVPitchManager.getInstance().getPitch(songId) == null) {
                                    ZegoAppLog.e(TAG, "SDK get pitch timeout")
                                }
                            }
                        }, 1000)
                        ZGKTVPlayerManager.getInstance()
                            .getStandardPitch { errorCode, standardPitch ->
                                if (errorCode == 0) {
                                    LogFacade.info(TAG, "onPlaybackStateUpdate::setStandardPitch:$standardPitch")
                                    // 设置音高线
                                    binding?.ktvPanelView?.pitchView?.setStandardPitch(
                                        ZegoPitchViewHelper.parsePitch(Gson().fromJson(standardPitch, ZGKTVPitch::class.java))
                                    )

                                    // 请求读秒
                                    if (KtvRoleManager.getViewRole() == KtvRole.HOST) {
                                        // Only the host, and only within the first 200 ms of the
                                        // song, asks for prelude timing to show a countdown that
                                        // can be tapped to skip.
                                        if (ZGKTVPlayerManager.getInstance().getCurrentProgress() < 200) {
                                            KTVRequestAPI.getSongPreludeTime(
                                                ZGKTVPlayerManager.getInstance()
                                                    .currentResourceId,
                                            ) { endTime, reverseCountdownTime ->
                                                binding?.ktvPanelView?.preludeTimeView?.showPreludeCountDownTime(
                                                    reverseCountdownTime
                                                )
                                                binding?.ktvPanelView?.preludeTimeView?.setOnClickListener(
                                                    object : View.OnClickListener {
                                                        // Tap count lives on this listener instance, so it
                                                        // restarts whenever a new listener is set. The
                                                        // fourth tap hides the view. Earlier taps seek to
                                                        // reverseCountdownTime within the first 2000 ms, or
                                                        // otherwise to 20000 ms before the end. For example,
                                                        // a 240000 ms song seeks to 220000.
                                                        var preludeRepeat = 0
                                                        override fun onClick(v: View) {
                                                            preludeRepeat++
                                                            ZegoAppLog.i(
                                                                TAG,
                                                                "preludeTimeView:$preludeRepeat : reverseCountdownTime :$reverseCountdownTime"
                                                            )
                                                            if (preludeRepeat > 3) {
                                                                binding?.ktvPanelView?.preludeTimeView?.visibility =
                                                                    View.GONE
                                                            } else {
                                                                if (ZGKTVPlayerManager.getInstance()
                                                                        .getCurrentProgress() < 2000
                                                                ) {
                                                                    // The callback passes (errorCode, preludeEndTime), so the
                                                                    // second value is where the prelude ends.
                                                                    ZGKTVPlayerManager.getInstance()
                                                                        .seek(
                                                                            reverseCountdownTime,
                                                                            false,
                                                                            "preludeTimeView"
                                                                        )
                                                                } else {
                                                                    ZGKTVPlayerManager.getInstance()
                                                                        .seek(
                                                                            (ZGKTVPlayerManager.getInstance()
                                                                                .getTotalDuration() - 20000),
                                                                            false,
                                                                            "preludeTimeView"
                                                                        )
                                                                }
                                                            }
                                                        }
                                                    }
                                                )
                                            }

                                        }
                                    }
                                } else {
                                    // On failure the pitch line is cleared so an old song's line
                                    // is not shown.
                                    binding?.ktvPanelView?.pitchView?.reset()
                                    ToastUtils.showShortText(
                                        "获取音高线失败，errorCode:$errorCode，msg:$standardPitch"
                                    )
                                }
                            }

                    } else if (zegoMediaPlayerState == ZegoMediaPlayerState.PAUSING) {
                        mKState = zegoMediaPlayerState.value()
                    } else if (zegoMediaPlayerState == ZegoMediaPlayerState.PLAY_ENDED) {
                        // Only the host moves on to the next song and reports a finished song, so
                        // the report is sent once per room.
                        if (KtvRoleManager.getViewRole() == KtvRole.HOST) {
                            presenter?.cutSong(true, true)
                            // Room info comes from the router. A missing room, song or id is sent
                            // as an empty string.
                            val room = Router.navigate2("/get/room_info") as? DranoLorRoom
                            val roomId: String? = room?.id
                            presenter?.reportEvent(
                                KtvOrderManager.getCurrentSong()?.uniqueId.orEmpty(),
                                KtvOrderManager.getCurrentSong()?.songId.orEmpty(),
                                roomId.orEmpty()
                            )
                        }
                    }
                }
            }

            // Only a user marked as a player on the mic records local pitch. A closed mic forces
            // 0, so silence is not sent as pitch.
            override fun onCurrentPitchValueUpdate(resourceID: String, step: Int, pitch: Int) {
                if (KtvRoleManager.currentRoom?.mic_areas?.find { it.uid == AuthSession.getUserId() }?.player == true) {
                    val isSelfMicOpen =
                        KtvRoleManager.currentRoom?.getMemberById(AuthSession.getUserId())
                            ?.isMicOpen == true
                    if (isSelfMicOpen) {
                        mCurrentPitch = pitch
                    } else {
                        mCurrentPitch = 0
                    }
                }
            }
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

    /**
     * The song list dialog is only dismissed while added. A dialog that is not added keeps its
     * reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        songListDialog?.apply {
            if (isAdded) {
                dismissAllowingStateLoss()
                songListDialog = null
            }
        }
        presenter?.finishSong()
        EventBusProxy.unregister(this)
    }

    /**
     * Off the mic, asks the user to join first. On the mic, runs the callback only after
     * record-audio permission is granted. An IllegalStateException from fragment access is caught
     * and passed to logMessage.
     */
    private fun quickOrderSong(singerName: String, onPermissionGranted: () -> Unit) {
        if (!isAdded) {
            return
        }
        // 防崩溃处理
        try {
            childFragmentManager
            if (KtvRoleManager.isSelfOnMic()) {
                PermissionHelper.requestRecordAudio(activity, false) { granted ->
                    if (granted) {
                        ZegoAppLog.d(TAG, "checkPermissionBeforeOrder: onPermissionGranted")
                        onPermissionGranted.invoke()
                    }
                }

            } else {
                showCommonDialog {
                    setTitle("上麦才能点歌哦，确认上麦吗？")
                    setHint("放弃")
                    setPlaceholder("上麦")
                    setOnShowListener { joinMic() }

                }
            }
        } catch (e: IllegalStateException) {
            logMessage("fragment not added")
        }
    }

    /**
     * An open song list is dismissed before the permission request, and a fresh dialog is created
     * only when permission is granted. Users not on the mic get the join-mic dialog instead.
     */
    private fun selectSong() {
        if (!isAdded) {
            return
        }
        // 防崩溃处理
        try {
            val fragmentManager: FragmentManager = childFragmentManager
            if (KtvRoleManager.isSelfOnMic()) {
                if (songListDialog != null && songListDialog!!.isAdded) {
                    songListDialog?.dismissAllowingStateLoss()
                }
                PermissionHelper.requestRecordAudio(activity, false) { granted ->
                    if (granted) {
                        songListDialog = SongListDialog()
                        songListDialog?.show(fragmentManager, "selectSong")
                    } else {
                        ToastUtils.showShortText("授予录音权限后才能点歌哦")
                    }
                }

            } else {
                showCommonDialog {
                    setTitle("上麦才能点歌哦，确认上麦吗？")
                    setHint("放弃")
                    setPlaceholder("上麦")
                    setOnShowListener { joinMic() }

                }
            }
        } catch (e: IllegalStateException) {
            logMessage("fragment not added")
        }
    }

    /**
     * Storing null under the support-fragments key keeps child fragments, such as dialogs, from
     * being restored when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 不保存子 Fragment 状态
        outState.putParcelable("android:support:fragments", null)
    }

    /**
     * Removes the view-level listeners but keeps the player listener, because releasePresenter
     * defaults to false. A muted presenter marks the next view creation for a restore as a page
     * return.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KtvManager.clearKtvView()
        KtvRoleManager.clearKtvView()
        unInitMediaPlayer()
        if (presenter?.isMuted() == true) {
            needRestoreKtv = true
            isFromPageBack = true
        } else {
            needRestoreKtv = false
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Styles the lyric view and routes the panel's numbered actions: 1 volume, 2 cut, 3 song list,
     * 4 original or accompaniment, 5 pause, 6 resume. Cutting is allowed for the room owner or the
     * user who ordered the current song, and is followed by a report event.
     */
    private fun initView() {
        binding?.ktvPanelView?.lyricView?.setHighLightTextSizeSp(16f)
        binding?.ktvPanelView?.lyricView?.setHighLightTextColor(Color.parseColor("#FFCC00"))
        binding?.ktvPanelView?.lyricView?.defaultTextSizeSp = 12f
        binding?.ktvPanelView?.lyricView?.shaderTextSizeSp = 12f
        binding?.ktvPanelView?.lyricView?.lineSpaceDp = 12f
        binding?.ktvPanelView?.lyricView?.setHintTextSizeSp(12f)
        binding?.ktvPanelView?.lyricView?.maxDisplayLine = 4
        binding?.ktvPanelView?.lyricView?.reset(" ")
        binding?.ktvPanelView?.setActionClickListener { action, _ ->
            LogManager.getService(LogWriter::class.java)?.i(TAG, "musicPlayerMenu::action:$action")
            when (action) {
                1 -> adjust()
                2 -> {
                    // 非房主不可以，不是自己的歌也不可以切
                    if (Router.navigate2("/self/is/room_owner") == true || KtvOrderManager.getCurrentSong()?.creator == AuthSession.getUserId()) {
                        cutSong()
                        val room = Router.navigate2("/get/room_info") as? DranoLorRoom
                        val roomId: String? = room?.id
                        presenter?.reportEvent(
                            KtvOrderManager.getCurrentSong()?.uniqueId.orEmpty(),
                            KtvOrderManager.getCurrentSong()?.songId.orEmpty(),
                            roomId.orEmpty()
                        )
                    } else {
                        ToastUtils.showShortText("不是您的歌哦，请耐心听完吧~")
                    }
                }

                3 -> selectSong()
                4 -> switchOriAudio()
                5 -> pauseSong()
                6 -> resumeSong()
            }
        }

        // Tapping a suggested singer goes through the mic and permission checks, then refreshes
        // the ordered-song count.
        binding?.ktvPanelView?.randomSingersView?.setSingerClickListener { _, singer ->
            quickOrderSong(singer?.name ?: "") {
                binding?.ktvPanelView?.refreshOrderSongCount()
            }
        }

        // Applies the role state already held by KtvRoleManager, so a view created after a role
        // change shows the right controls.
        KtvRoleManager.ktvState?.let {
            updateKtvPanelByRole(it)
        }
    }

    private fun applaud() {
        presenter?.prepareSong()
    }

    /**
     * Shows the volume dialog on the fragment manager this fragment belongs to. The panel icon is
     * marked active while the dialog is shown and inactive when it is dismissed.
     */
    private fun adjust() {
        fragmentManager?.let {
            AdjustVolumeDialog().apply {
                show(it, tag)
                this@KtvFragmentV2.binding?.ktvPanelView?.updateAdjustIcon(true)
                setCustomDismissListener {
                    this@KtvFragmentV2.binding?.ktvPanelView?.updateAdjustIcon(false)
                }
            }
        }
    }

    /**
     * The panel is only switched to playing when a lyric for mSongId exists. Song details come
     * from the order manager's current song. The player resumes in every case.
     */
    private fun resumeSong() {
        val song = ZGKTVPlayerManager.getInstance().getSong(KtvOrderManager.getCurrentSong()?.songId)
        val name = if (song == null) "" else song.songName
        val singerName = if (song == null) "" else song.singerName
        val hasAcc = song != null && song.isHasAccompany
        val hasOri = song != null && song.isHasOriginal
        if (ZGKTVLyricManager.getInstance().getLyric(mSongId) != null) {
            binding?.ktvPanelView?.startPlaying(name, singerName, hasAcc, hasOri, false)
            binding?.ktvPanelView?.setLrc(mSongId, ZGKTVLyricManager.getInstance().getLyric(mSongId))
        }
        ZGKTVPlayerManager.getInstance().resume();
    }

    /**
     * Only the room owner can pause. An empty queue produces a toast, and the player and scoring
     * are paused only while it is actually playing.
     */
    private fun pauseSong() {
        if (Router.navigate2("/self/is/room_owner") == true) {

        } else {
            ToastUtils.showShortText("仅房主可操作")
            return
        }
        if (KtvOrderManager.orderedSongQueue.isEmpty()) {
            ToastUtils.showShortText("暂无歌曲，先去点歌吧~")
        } else if (ZGKTVPlayerManager.getInstance().isPlaying) {
            ZGKTVPlayerManager.getInstance().pause()
            ZGKTVPlayerManager.getInstance().pauseScore()
            binding?.ktvPanelView?.pauseSong()
        }
    }

    /**
     * Marks the song as heard in full when at least half was played. Host and chorus compare the
     * player's playProgress with 0.5. Others compare SEI progress with half the duration, so 90000
     * of 200000 ms gives false.
     */
    private fun cutSong() {
        val cuted =
            if (listOf(KtvRole.HOST.value, KtvRole.CHORUS.value).contains(KtvRoleManager.getViewRole().value)) {
                ZGKTVPlayerManager.getInstance().playProgress >= .5
            } else {
                mCurrentSEIProgress >= mCurrentTotalDuration / 2
            }
        presenter?.cutSong(cuted)
    }

    /**
     * Sends the panel's current flag to setAudioOrigin, then flips the flag. The flag is kept as
     * the opposite of the last value sent, as setAudio also does. Only chorus members or the room
     * owner can switch.
     */
    private fun switchOriAudio() {
        var oriAudio = binding?.ktvPanelView?.oriAudio ?: false
        if (KtvOrderManager.getCurrentSong() == null) {
            ToastUtils.showShortText("当前没有播放的歌曲，请点歌")
            return
        }
        if (KtvRoleManager.getViewRole() != KtvRole.CHORUS && Router.navigate2("/self/is/room_owner") != true) {
            ToastUtils.showShortText("在演唱麦才可调节原唱/伴奏哦~")
            return
        }
        ZGKTVPlayerManager.getInstance().setAudioOrigin(oriAudio)
        binding?.ktvPanelView?.oriAudio = !oriAudio
    }

    /**
     * Restores on a background task through KtvTaskRunner only when setNeedRestore or
     * onDestroyView asked for it.
     */
    private fun initData() {
        if (needRestoreKtv) {
            KtvTaskRunner.asyncOrTrack("restoreKtv") { restoreKtv(isFromFloat) }
        }
    }

    /**
     * Clears the local order list and rebuilds everything inside the order-list callback: room,
     * panel, player-derived mKState and original-audio flag, song info, and for a float or page
     * return also lyrics and pitch. It then re-dispatches the role and rebinds avatars.
     */
    private fun restoreKtv(fromFloat: Boolean) {
        ZegoAppLog.i(TAG, "restoreKtv")
        KtvOrderManager.clearOrderedSongs()
        presenter?.onRestore()
        KtvOrderManager.requestOrderList {
            KtvRoleManager.reloadRoom()
            binding?.ktvPanelView?.refreshOrderSongCount()
            openKtvPanel()
            if (ZGKTVPlayerManager.getInstance().isPlaying) {
                LogFacade.info(TAG, "restoreKtv :: ")
                mKState = ZegoMediaPlayerState.PLAYING.value()
                binding?.ktvPanelView?.oriAudio = !ZGKTVPlayerManager.getInstance().enableAccompaniment
                presenter?.stopSong()
            }
            if (ZGKTVPlayerManager.getInstance().isPausing) {
                LogFacade.info(TAG, "restoreKtv :: ")
                mKState = ZegoMediaPlayerState.PAUSING.value()
                binding?.ktvPanelView?.oriAudio = !ZGKTVPlayerManager.getInstance().enableAccompaniment
                presenter?.stopSong()
            }
            val currentSong = KtvOrderManager.getCurrentSong()
            mSongId = currentSong?.songId
            val songsDTO = NotifyOrderListUpdateInfo.SongsDTO()
            songsDTO.songId = currentSong?.songId
            RoomInfoHelp.updateSongInfo(songsDTO)
            if (fromFloat || isFromPageBack) {
                val song = ZGKTVPlayerManager.getInstance().getSong(currentSong?.songId)
                val name = if (song == null) "" else song.songName
                val singerName = if (song == null) "" else song.singerName
                val hasAcc = song != null && song.isHasAccompany
                val hasOri = song != null && song.isHasOriginal
                val lyric = ZGKTVLyricManager.getInstance().getLyric(mSongId)
                if (lyric != null) {
                    binding?.ktvPanelView?.startPlaying(name, singerName, hasAcc, hasOri, false)
                    binding?.ktvPanelView?.setLrc(mSongId, lyric)
                }
                if (currentSong?.songId != null) {
                    setPitchBySongId(currentSong?.songId)
                }
            }
            KtvRoleManager.dispatchRoleChange()
            EventBusProxy.post(ActionEvent(3))
            bindSingerAvatars()
        }
    }

    /**
     * Skips a song whose pitch was already requested, and any request for a song asked for less
     * than 3000 ms ago. The second check matters after a failure clears pitchSongId: a retry
     * within 3000 ms is dropped.
     */
    private fun setPitchBySongId(songId: String?) {
        if (pitchSongId != null && pitchSongId == songId) {
            return
        }
        val lastTime = mLastGetSongPitchTimeMap[songId]
        if (System.currentTimeMillis() - (lastTime ?: 0L) < 3000) {
            return
        }
        pitchSongId = songId ?: ""
        mLastGetSongPitchTimeMap[songId ?: ""] = System.currentTimeMillis()
        KtvOrderManager.getStandardPitch2(pitchSongId ?: "", object : IZegoCopyrightedMusicGetStandardPitchCallback {
            override fun onGetStandardPitchCallback(errorCode: Int, standardPitch: String) {
                if (errorCode == 0) {
                    LogFacade.info(TAG, "setPitchBySongId::setStandardPitch:$standardPitch")
                    binding?.ktvPanelView?.pitchView?.setStandardPitch(
                        ZegoPitchViewHelper.parsePitch(Gson().fromJson(standardPitch, ZGKTVPitch::class.java))
                    )
                } else {
                    pitchSongId = ""
                    binding?.ktvPanelView?.pitchView?.reset()
                    ToastUtils.showShortText(
                        "获取音高线失败，errorCode:$errorCode，msg:$standardPitch"
                    )
                }
            }
        })
    }

    /**
     * Runs from onViewCreated and again from openKtvPanel, and installs the lyric, player, room
     * and order listeners each time. unInitMediaPlayer clears the same set.
     */
    private fun initMediaPlayer() {
        binding?.ktvPanelView?.lyricView?.setOnLyricFinishLineListener { position, lastPosition, lineInfo ->
            if (KtvRoleManager.currentRoom?.mic_areas?.find { it.uid == AuthSession.getUserId() }?.player == true) {
                val previousScore = ZGKTVPlayerManager.getInstance().previousScore
                val totalScore = ZGKTVPlayerManager.getInstance().totalScore
                val isSelfMicOpen =
                    KtvRoleManager.currentRoom?.getMicMemberById(AuthSession.getUserId())
                        ?.isMicOpen == true
                if (isSelfMicOpen) {
                    if (previousScore > 0) {
                        KtvScoreStats.recordScore(AuthSession.getUserId() ?: "", previousScore)
                        binding?.ktvPanelView?.singerScoreView?.showScore(
                            previousScore,
                            KtvScoreStats.getScoreLevel(AuthSession.getUserId() ?: "", previousScore)
                        )
                    }
                    if (previousScore > 0) {
                        val bean = KTVScoreReportBean()
                        val room = Router.navigate2("/get/room_info") as? DranoLorRoom
                        // Room and unique ids are sent as numbers, and an id that is not numeric
                        // becomes null in the report.
                        bean.room_id = room?.id?.toIntOrNull()
                        bean.scores = previousScore
                        bean.scores_total = totalScore
                        bean.song_id = KtvOrderManager.getCurrentSong()?.songId
                        bean.unique_id = KtvOrderManager.getCurrentSong()?.uniqueId?.toIntOrNull()
                        bean.position = position
                        bean.last_position = lastPosition
                        // the achievement arrives through the room's message (PublicLiveKtvMicContainer.onReceiveKtvAchievement)
                        presenter?.reportScore(bean, TotalScoreCallback(this@KtvFragmentV2))
                        LogFacade.info(
                            TAG,
                            "setOnLyricFinishLineListener::lineScore:$previousScore,totalScore:$totalScore，position:$position"
                        )
                    }
                    mPreScore = previousScore
                } else {
                    mPreScore = 0
                }
            } else {
                // A non-singer records the SEI line score under the fixed key "player", but its
                // level is looked up under this user's id.
                if (mPreScore > 0 && KtvRoleManager.hasActiveSinger()) {
                    KtvScoreStats.recordScore("player", mPreScore)
                    binding?.ktvPanelView?.singerScoreView?.showScore(
                        mPreScore,
                        KtvScoreStats.getScoreLevel(AuthSession.getUserId() ?: "", mPreScore)
                    )
                }
                if (mTotalScore > 0) {
                    binding?.ktvPanelView?.setTotalScore(mTotalScore)
                }
            }
        }
        ZGKTVPlayerManager.getInstance().setOnIZGKTVPlayerUpdateListener(mPlayerUpdateListener)
        // Playing-song changes are passed straight to RoomInfoHelp. With no song info present, the
        // panel's name area is cleared.
        KTVRoomOrderSongManager.getInstance().setPlayingSongUpdateCallback { songInfo ->
            RoomInfoHelp.updateRoomInfo(
                songInfo
            )
        }
        KTVRoomOrderSongManager.getInstance().setSongInfoUpdateListener {
            if (!RoomInfoHelp.isSongInfoExist()) {
                binding?.ktvPanelView?.setSongName(null, null)
                return@setSongInfoUpdateListener
            }

            val songId = KtvOrderManager.getCurrentSong()?.songId
            val song = ZGKTVPlayerManager.getInstance().getSong(songId)
            // 更新UI
            if (song != null) {
                binding?.ktvPanelView?.setSongName(song.songName, song.singerName)
            }
        }
        setSongUpdateListener()
        // When the room's song state changes, the listener is removed from the previous song and
        // attached to the new current song.
        KTVRoomManager.getInstance().setRoomSongStateUpdateListener {
            if (!TextUtils.isEmpty(mSongId)) {
                val song = ZGKTVPlayerManager.getInstance().getSong(mSongId)
                song?.setSongUpdateListener(null)
            }
            setSongUpdateListener()
        }

        KTVRoomOrderSongManager.getInstance().setKTVOrderSongListUpdate {

        }
    }

    /**
     * The player listener is removed only when releasePresenter is true, which is the exitKtvPanel
     * case. Other listeners are always cleared.
     */
    private fun unInitMediaPlayer(releasePresenter: Boolean = false) {
        binding?.ktvPanelView?.lyricView?.setOnLyricFinishLineListener(null)
        if (releasePresenter) {
            ZGKTVPlayerManager.getInstance().setOnIZGKTVPlayerUpdateListener(null)
        }
        KTVRoomOrderSongManager.getInstance().setPlayingSongUpdateCallback(null)
        KTVRoomOrderSongManager.getInstance().setSongInfoUpdateListener(null)
        KTVRoomManager.getInstance().setRoomSongStateUpdateListener(null)
        KTVRoomOrderSongManager.getInstance().setKTVOrderSongListUpdate(null)
    }

    /**
     * Resumes through the presenter before leaving the panel, then releases the avatar views.
     */
    fun destroyKtv() {
        LogManager.getService(LogWriter::class.java)?.i(TAG, "destroyKtv")
        presenter?.resumeSong()
        exitKtvPanel()
        binding?.ktvPanelView?.releaseAvatars()
    }

    /**
     * Turns KTV mode off, resets the role to UNKNOWN and calls startSong on the presenter, then
     * hides the container. It clears every manager's data, resets volume and reverb, drops all
     * listeners and clears score stats.
     */
    fun exitKtvPanel() {
        LogManager.getService(LogWriter::class.java)?.i(TAG, "exitKtvPanel")
        ZegoAppLog.i(TAG, "exitKtvPanel")
        presenter?.setKtvMode(false)
        presenter?.setKtvRole(KtvRole.UNKNOWN.value)
        presenter?.startSong()
        binding?.ktvContainer?.visibility = View.GONE
        ZGKTVCopyrightedMusicManager.getInstance().clearData()
        FileDownloadManager.getInstance().clearData()
        KTVRoomOrderSongManager.getInstance().clearData()
        KTVRoomManager.getInstance().clearData()
        RTCSDKManager.getInstance().resetVolume()
        RTCSDKManager.getInstance().resetVerbPresetPos()
        unInitMediaPlayer(true)
        KtvScoreStats.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must exist before initView, initData and initMediaPlayer, because each of them
        // reaches the panel through it.
        binding = TtFragmentKtvContainerV2Binding.bind(view)
        initView()
        initData()
        initMediaPlayer()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun openKtvOrderDialog() {
        selectSong()
    }

    /**
     * Showing the panel also resets it to the order state and re-registers the media listeners.
     */
    fun openKtvPanel() {
        binding?.ktvContainer?.visibility = View.VISIBLE
        binding?.ktvPanelView?.orderSong()
        initMediaPlayer()
    }

    fun isKtvVisible(): Boolean {
        return binding?.ktvContainer?.visibility == View.VISIBLE
    }

    companion object {
        const val TAG = "KtvFragmentV2"
        fun logMessage(msg: String) {
        }

        /**
         * Returned as KtvView, so callers reach the fragment itself through getFragment.
         */
        fun newInstance(): KtvView {
            return KtvFragmentV2()
        }
    }

    fun getFragment(): Fragment {
        return this
    }

    /**
     * Pushes the new mode and role into the presenter and mMyInfo before changing playback, so
     * downloadAndPlay reads the updated host flag.
     */
    override fun onKtvRoleChanged(role: KtvRole, isKtvOpened: Boolean) {
        ZegoAppLog.i(TAG, "onKtvRoleChanged:: role::$role,isKtvOpened:$isKtvOpened")
        presenter?.setKtvMode(isKtvOpened)
        presenter?.setKtvRole(role.value)
        mMyInfo?.role = role.value

        changeMediaPlayerStateByRole(role)
    }

    /**
     * Host and chorus start downloading and playing only when the player is neither playing nor
     * paused, so an ongoing song is not restarted. Audience roles stop a playing local player.
     * Other roles leave it as it is.
     */
    override fun changeMediaPlayerStateByRole(role: KtvRole) {
        when (role) {
            KtvRole.HOST,
            KtvRole.CHORUS,
            -> {
                if (!ZGKTVPlayerManager.getInstance().isPlaying && !ZGKTVPlayerManager.getInstance().isPausing) {
                    ZegoAppLog.i(TAG, "onKtvRoleChanged:: role::$role,mediaPlayer:downloadAndPlay")
                    downloadAndPlay(mMyInfo?.isHost == true, "onKtvRoleChanged") {
                        ZegoAppLog.i(TAG, "onKtvRoleChanged:: role::$role,downloadAndPlay:$it")
                    }
                }

            }

            KtvRole.AUDIENCE_IN_MIC,
            KtvRole.AUDIENCE_OFF_MIC,
            -> {
                if (ZGKTVPlayerManager.getInstance().isPlaying) {
                    ZegoAppLog.i(TAG, "onKtvRoleChanged:: role::$role,mediaPlayer:stop")
                    ZGKTVPlayerManager.getInstance().stop("KtvFragmentV2 onKtvRoleChanged");
                }
            }

            else -> {
                // do nothing
            }
        }

    }

    /**
     * Shows owner controls when the current room says this user is the owner, and chorus controls
     * when the view role is CHORUS.
     */
    override fun updateKtvPanelByRole(roleInfo: KtvPanelState) {
        ZegoAppLog.i(TAG, "updateKtvPanelByRole:: roleInfo.role=" + roleInfo.role)
        binding?.ktvPanelView?.showOpeByRole(
            KtvRoleManager.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true,
            KtvRoleManager.getViewRole() == KtvRole.CHORUS,
        )
    }

    override fun onBgmChanged(onlyBgm: Boolean) {
        ZegoAppLog.i(TAG, "onBgmChanged:: onlyBgm:$onlyBgm")
    }

    override fun checkSongSwitch(onlyBgm: Boolean) {
        ZegoAppLog.i(TAG, "checkSongSwitch:: onlyBgm:$onlyBgm")
        // The panel's original-audio flag is set to the opposite of onlyBgm.
        binding?.ktvPanelView?.oriAudio = !onlyBgm
    }

    override fun onCutSong(role: KtvRole, songInfo: KtvSongInfo?) {
        bindSingerAvatars()
    }

    /**
     * Collects avatar urls for mic seats that have a uid and are marked as players, in
     * MicNumberComparator order, using "" for a member not found. With no room, a null list is
     * passed to the panel.
     */
    fun bindSingerAvatars() {
        val room = KtvRoleManager.currentRoom
        val onMicList = room?.mic_areas?.filter {
            !it.uid.isNullish && it.player
        }?.sortedWith(MicNumberComparator())?.map {
            KtvRoleManager.currentRoom?.getMemberById(it.uid)?.avatar_url ?: ""
        }
        binding?.ktvPanelView?.refreshAvatars(onMicList)
    }

    override fun resetMusicPlayerMenu() {
        binding?.ktvPanelView?.orderSong()
    }

    override fun refreshOrderSongCount() {
        binding?.ktvPanelView?.refreshOrderSongCount()
    }

    /**
     * Clears scores when no singer remains. While playing, a singer on the mic resumes scoring
     * with an open mic and pauses scoring with a closed one.
     */
    override fun checkSingerState() {
        // 歌手空  重置分数  重置音高线
        if (!KtvRoleManager.hasActiveSinger()) {
            resetPitchData()
        }

        // 歌手自己静音则暂停计分
        if (KtvRoleManager.currentRoom?.mic_areas?.find { it.uid == AuthSession.getUserId() }
                ?.player == true
            && ZGKTVPlayerManager.getInstance()
                .isPlaying
        ) {
            if (KtvRoleManager.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isMicOpen == true
            ) {
                ZGKTVPlayerManager.getInstance().resumeScore()
            } else {
                ZGKTVPlayerManager.getInstance().pauseScore()
            }

        }


    }

    fun onSongEmpty() {
        ToastUtils.showShortText("没有歌曲了，请点歌")
        binding?.ktvPanelView?.orderSong()
        binding?.ktvPanelView?.setSongName(null, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSong(event: EmptyBuffer) {
        selectSong()
    }

    /**
     * A second result while a dialog is open updates that dialog. The dialog's tag is the song's
     * unique_id as text, which is "null" when there is no song.
     */
    override fun showScoreResult(song: KtvSongInfo?, scoreMembers: java.util.ArrayList<Member>?) {

        // 当前是否在展示，是则更新， 否则展示
        if (scoreDialog == null && scoreDialog?.isAdded != true) {
            val fragmentManager = fragmentManager
            if (fragmentManager != null) {
                scoreDialog = KtvScoreResultDialog.newInstance(scoreMembers, song)
                scoreDialog?.show(fragmentManager, song?.unique_id.toString())
                scoreDialog?.setOnDismissListener {
                    scoreDialog = null;
                }
            }
        } else {
            scoreDialog?.updateData(scoreMembers, song)
        }
    }

    override fun resetSeiProgress() {
        // Lets the next drawn position be any value, as after a song change.
        lastSEIProgress = 0
    }

    override fun resetLyric() {
        binding?.ktvPanelView?.lyricView?.reset(" ")
    }

    /**
     * Clears the pitch and both scores and redraws the total score as 0.
     */
    override fun resetPitchData() {
        mCurrentPitch = 0
        mPreScore = 0
        mTotalScore = 0
        binding?.ktvPanelView?.setTotalScore(mTotalScore)
    }

    override fun showToast(message: String) {
        ToastUtils.showShortText(message)
    }

    /**
     * Only updates for the order manager's current song change the name and menu. A null song, or
     * no current song, is ignored.
     */
    override fun onZGKTVCopyrightedSongUpdate(song: ZGKTVCopyrightedSong?) {
        if (song == null) {
            return
        }
        // 如果更新的不是当前正在播放的歌曲，则不处理
        if (KtvOrderManager.getCurrentSong() == null) {
            return
        }
        if (song.songID != KtvOrderManager.getCurrentSong()?.songId) {
            return
        }
        binding?.ktvPanelView?.setSongName(song.songName, song.singerName)
        switchMusicPlayerMenu()
    }

    /**
     * Audience: with song info, a song that has lyrics shows playing and otherwise coming soon.
     * Without song info it shows the order state. Other roles: a lyric with mKState 1 shows
     * playing, a lyric while paused shows paused, otherwise coming soon. Without song info the
     * panel is turned off.
     */
    override fun switchMusicPlayerMenu() {
        ZegoAppLog.i(TAG, "switchMusicPlayerMenu:" + RoomInfoHelp.isSongInfoExist())
        val songInfoExist = RoomInfoHelp.isSongInfoExist()
        val songId = KtvOrderManager.getCurrentSong()?.songId
        if (KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_OFF_MIC || KtvRoleManager.getViewRole() == KtvRole.AUDIENCE_IN_MIC) {
            if (songInfoExist) {
                val song = ZGKTVPlayerManager.getInstance().getSong(songId)
                val name = if (song == null) "" else song.songName
                val singerName = if (song == null) "" else song.singerName
                val hasAcc = song != null && song.isHasAccompany
                val hasOri = song != null && song.isHasOriginal
                ZegoAppLog.i(
                    TAG,
                    "switchMusicPlayerMenu:: song != null=" + (song != null) + ",song.lyric != null=" + (song?.lyric != null)
                )
                if (song != null && song.lyric != null) {
                    binding?.ktvPanelView?.startPlaying(name, singerName, hasAcc, hasOri, false)
                } else {
                    binding?.ktvPanelView?.comingSoon(name, singerName, hasAcc, hasOri)
                }
                val uniqueId = RoomInfoHelp.getUniqueId()
                val isAcc =
                    if (!TextUtils.isEmpty(uniqueId) && audioTrackCheckMap[uniqueId] != null) {
                        audioTrackCheckMap[uniqueId] == true
                    } else {
                        RoomInfoHelp.isAccompany()
                    }
            } else {
                binding?.ktvPanelView?.orderSong()
            }

        } else {
            if (songInfoExist) {
                val song = ZGKTVPlayerManager.getInstance().getSong(songId)

                val name = if (song == null) "" else song.songName
                val singerName = if (song == null) "" else song.singerName
                val hasAcc = song != null && song.isHasAccompany
                val hasOri = song != null && song.isHasOriginal
                ZegoAppLog.i(
                    TAG,
                    "ZGKTVLyricManager.getInstance().getLyric(songId) != null = " + (ZGKTVLyricManager.getInstance()
                        .getLyric(songId) != null) + "，mKState=" + mKState + " "
                )
                if (ZGKTVLyricManager.getInstance().getLyric(songId) != null && mKState == 1) {
                    binding?.ktvPanelView?.startPlaying(name, singerName, hasAcc, hasOri, false)
                } else if (ZGKTVLyricManager.getInstance().getLyric(songId) != null && mKState == ZegoMediaPlayerState.PAUSING.value()) {
                    binding?.ktvPanelView?.pauseSong()
                } else {
                    binding?.ktvPanelView?.comingSoon(name, singerName, hasAcc, hasOri)
                }

            } else {
                binding?.ktvPanelView?.offState()
            }
        }
    }

    /**
     * Attaches this fragment as update listener to the current song. When the player has no record
     * yet, an empty song with that id is created and stored, so the listener is in place before
     * the song loads.
     */
    private fun setSongUpdateListener() {
        mSongId = KtvOrderManager.getCurrentSong()?.songId
        ZegoAppLog.i(TAG, "setSongUpdateListener songId=${mSongId}")
        if (TextUtils.isEmpty(mSongId)) {
            return
        }
        var song = ZGKTVPlayerManager.getInstance()
            .getSong(mSongId)
        if (song == null) {
            song = ZGKTVCopyrightedSong()
            song.setSongID(mSongId)
            ZegoAppLog.i("songId", "putSong111 :  : : " + song.loadState)
            ZGKTVPlayerManager.getInstance().putSong(mSongId, song)
        }
        song.setSongUpdateListener(this)
    }

    // 下载资源并播放
    private fun downloadAndPlay(
        isHost: Boolean,
        from: String = "",
        callback: ((Boolean) -> Unit)? = null
    ) {

        // Downloads the current song and schedules playback on the shared clock. The host uses the
        // regular download and enables aux. Others use the shared download with aux disabled. The
        // callback gets false for a missing id or a download error, and true once start is
        // scheduled.
        LogFacade.info(TAG, "downloadAndPlay :: from $from")

        // A missing current song becomes "", which is treated as nullish and ends here with false.
        val songId = KtvOrderManager.getCurrentSong()?.songId ?: ""
        if (songId.isNullish) {
            callback?.invoke(false)
            return
        }

        if (isHost) {
            FileDownloadManager.getInstance()
                .downloadFileWithCallback(songId, object : FileDownloadManager.OnDownLoadCallback {
                    override fun onSuccess(song: ZGKTVCopyrightedSong) {
                        switchMusicPlayerMenu()
                        ZGKTVPlayerManager.getInstance()
                            .enableAux(true)
                        // Starts 1000 ms ahead on the network clock, so devices that schedule the
                        // same song start together. The original or accompaniment choice is set
                        // once playback has started.
                        ZGKTVPlayerManager.getInstance().startInFuture(
                            songId,
                            RoomInfoHelp.isAccompany(),
                            RTCSDKManager.getInstance()
                                .networkTime + 1000,
                            true,
                            "downloadAndPlay"
                        ) {
                            setAudio(songId)
                        }
                        callback?.invoke(true)
                    }

                    override fun onError(errorCode: Int, msg: String) {
                        callback?.invoke(false)
                    }
                })
        } else {
            FileDownloadManager.getInstance()
                .downloadFileForSharedWithCallback(
                    songId,
                    object : FileDownloadManager.OnDownLoadCallback {
                        override fun onSuccess(song: ZGKTVCopyrightedSong) {
                            switchMusicPlayerMenu()
                            ZGKTVPlayerManager.getInstance()
                                .enableAux(false)
                            ZGKTVPlayerManager.getInstance().startInFuture(
                                songId,
                                RoomInfoHelp.isAccompany(),
                                RTCSDKManager.getInstance()
                                    .networkTime + 1000,
                                false,
                                "downloadAndPlayShare"
                            ) {
                                setAudio(songId)
                            }
                            callback?.invoke(true)
                        }

                        override fun onError(errorCode: Int, msg: String) {
                            callback?.invoke(false)
                        }
                    })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadSongComplete(event: KTVSongDownloadCompleteEvent) {
        ZegoAppLog.i(
            TAG,
            "onDownloadSongComplete event.songId=" + event.songId + ": "
        )
    }

    /**
     * Sends the negation of the song's original-track flag to the player and shows the flag
     * itself, keeping the panel flag opposite to the last value sent.
     */
    private fun setAudio(songId: String) {
        val song = ZGKTVPlayerManager.getInstance().getSong(songId)
        val hasOri = song != null && song.isHasOriginal
        binding?.ktvPanelView?.oriAudio = hasOri
        ZGKTVPlayerManager.getInstance().setAudioOrigin(!hasOri)
    }

    /**
     * Shows the first tag as an Int, or 0 when there is none, together with the tag avatars.
     */
    fun onReceiveKtvAchievement(tags: KtvAchievementTags?) {
        binding?.ktvPanelView?.chorusAchievementView?.showChorusAchievement(
            tags?.tags?.firstOrNull()?.toInt() ?: 0, tags?.avatars
        )
    }

    internal fun joinMic() {
        // Requests a mic seat through the presenter and shows a toast only on success.
        presenter?.applyForMic {
            LogManager.getService(LogWriter::class.java)?.i(TAG, "joinMic::success:$it")
            if (it) {
                showToast("上麦成功")
            }
        }
    }

    /**
     * Handles one SEI message from a stream. Pitch SEI feeds pitch and scores to non-players.
     * Chorus streams stop there. Otherwise progress fields are stored. Non-audience roles correct
     * drift and load lyrics or start the song. Audience roles follow host state and set the
     * extrapolation anchor. Host pause and resume are then mirrored.
     */
    override fun onPlayerRecvSEI(stream: String, info: HostSEIInfo) {
        val songId = KtvOrderManager.getCurrentSong()?.songId
        ZegoAppLog.i(
            TAG,
            "onPlayerRecvSEI: streamId=" + stream + ",RoomInfoHelp.getSongId()=" + songId + ",myInfo.role:" + KtvRoleManager.getViewRole() + ", HostSEIInfo=" + info
        )

        // 音高线数据
        if (info?.getkPitchSEI() == 1) {
            // Players use their own local pitch. Everyone else takes pitch and scores from the
            // SEI, with the total shown as 0 while no singer is active.
            if (KtvRoleManager.currentRoom?.mic_areas?.find { it.uid == AuthSession.getUserId() }?.player != true) {
                mCurrentPitch = info.pitch
                mPreScore = info.getkPreScoreKey()
                mTotalScore = if (KtvRoleManager.hasActiveSinger()) info.getkTotalScoreKey() else 0
                ZegoAppLog.i(
                    TAG, "onPlayerRecvSEI: 通过streamId（" + stream + "）解析的音高线 演唱分数" +
                            mTotalScore
                )
            }
        }

        // 合唱者进度不同步，直接return
        if (stream != null && stream.contains("_chorus")) {
            ZegoAppLog.i(
                TAG, "onPlayerRecvSEI: 是合唱者不同步歌词进度"
            )
            return
        }


        mCurrentSEIProgress = info?.processMillis ?: 0L
        mCurrentSEITimeKey = info?.pointTimeKey ?: 0L
        mCurrentTotalDuration = info?.totalDuration ?: 0L
        // A message at position 0 marks a new start, so the drawing high-water mark is cleared.
        if (mCurrentSEIProgress == 0L) {
            lastSEIProgress = 0L
        }
        if (KtvRoleManager.getViewRole() != KtvRole.AUDIENCE_OFF_MIC && KtvRoleManager.getViewRole() != KtvRole.AUDIENCE_IN_MIC) {
            info!!
            if (TextUtils.isEmpty(info.songID)) {
                return
            }
            // Only SEI for the current song drives drift correction and loading. countMsd gets the
            // room's song id, while lyrics are looked up by mSongId.
            if (info.songID == KtvOrderManager.getCurrentSong()?.songId) {
                val roomSongId: String = RoomInfoHelp.getSongId()
                countMsd(stream!!, info, roomSongId)
                val song = ZGKTVPlayerManager.getInstance().getSong(KtvOrderManager.getCurrentSong()?.songId)
                val lyric = ZGKTVLyricManager.getInstance().getLyric(mSongId)
                if (lyric != null) {
                    ZegoAppLog.i(TAG, "onPlayerRecvSEI::mMusicPlayerMenu.setLrc,  not audience")
                    binding?.ktvPanelView?.setLrc(
                        mSongId,
                        lyric
                    )
                } else {
                    ZGKTVCopyrightedMusicManager.getInstance()
                        .getKrcLyricForSongID(info.songID, null)
                }

                if (song == null) {
                    T.show(getString(R.string.chorus_sei_fail))
                } else {
                    ZegoAppLog.i(
                        TAG,
                        "onPlayerRecvSEI::loadState:" + song.loadState + ",  not audience"
                    )
                    // Starts download and playback only for a song that has not loaded and is not
                    // paused, so repeated SEI messages do not restart a loaded song.
                    if (song.loadState == ZGKTVSongLoadState.NO_LOAD && song.state != ZGKTVSongState.PAUSING) {
                        ZegoAppLog.i(TAG, "onPlayerRecvSEI: switch ZGKTVPlayerManager:start, audience")
                        // 下载歌曲并播放
                        downloadAndPlay(mMyInfo?.isHost == true, "SEI")
                    }
                }
            } else {
                ZegoAppLog.e(
                    "SEI",
                    "22 RoomInfoHelp.getSongId():" + KtvOrderManager.getCurrentSong() + " : info.getSongID() : " + info.songID
                )
            }
            presenter?.stopSong()
        } else {
            // Audience users follow only host SEI for the current song.
            if (info == null || info.role != KtvRole.HOST.value) {
                return
            }
            if (TextUtils.isEmpty(info.songID)) {
                return
            }
            if (info.songID != KtvOrderManager.getCurrentSong()?.songId) {
                ZegoAppLog.e(
                    "SEI",
                    "11 RoomInfoHelp.getSongId():" + KtvOrderManager.getCurrentSong()
                        ?.songId + " : info.getSongID() : " + info.songID
                )
                return
            }
            // A repeated state still refreshes the menu unless the panel's state is already 4, so
            // a panel left in another view catches up.
            if (mKState == info.state) {
                if (binding?.ktvPanelView?.state != 4) {
                    mKState = info.state
                    switchMusicPlayerMenu()
                }
            } else {
                mKState = info.state
                switchMusicPlayerMenu()
            }
            val currentSongId = KtvOrderManager.getCurrentSong()?.songId
            val lrc = ZGKTVLyricManager.getInstance().getLyric(currentSongId)
            ZegoAppLog.i(TAG, "lrc=$lrc,mKState=$mKState")
            if (lrc != null) {
                if (mKState == 1) {
                    ZegoAppLog.i(TAG, "onPlayerRecvSEI::mMusicPlayerMenu.setLrc, audience")
                    binding?.ktvPanelView?.setLrc(currentSongId, lrc)
                }
            } else {
                ZGKTVCopyrightedMusicManager.getInstance()
                    .getKrcLyricForSongID(info.songID, null)
            }

            if (currentSongId != null) {
                setPitchBySongId(currentSongId)
            }

            // State 1 anchors the runnable on the SEI position at this moment. A paused state
            // keeps the old anchor, and any other state clears it.
            if (mKState == 1) {
                mPlayerCurrentTimeMillis = System.currentTimeMillis()
                mPlayerCurrentProgress = mCurrentSEIProgress
            } else if (mKState != ZegoMediaPlayerState.PAUSING.value()) {
                mPlayerCurrentTimeMillis = 0L
                mPlayerCurrentProgress = 0L
            }
            // An audience user should not be playing the song locally, so a playing local player
            // is stopped.
            if (ZGKTVPlayerManager.getInstance().isPlaying) {
                ZegoAppLog.i(TAG, "onPlayerRecvSEI: switch ZGKTVPlayerManager:stop, audience")
                onExitChorus()
            }
            ZegoAppLog.i(TAG, "onPlayerRecvSEI: scheduleAtFixedRate")

            presenter?.stopSong()
        }


        // 处理主播的状态改变
        if (info.role == KtvRole.HOST.value && info.state == ZegoMediaPlayerState.PAUSING.value()) {
            if (KtvRoleManager.getViewRole() != KtvRole.AUDIENCE_OFF_MIC && KtvRoleManager.getViewRole() != KtvRole.AUDIENCE_IN_MIC) {
                if (KtvRoleManager.getViewRole() == KtvRole.CHORUS) { // 合唱者要暂停音乐
                    if (ZGKTVPlayerManager.getInstance().isPlaying) {
                        ZGKTVPlayerManager.getInstance().pause()
                        ZGKTVPlayerManager.getInstance().pauseScore()
                    }
                    binding?.ktvPanelView?.pauseSong()
                }
            } else {
                binding?.ktvPanelView?.pauseSong()
            }
        }

        // When the host plays again and this chorus member's player is paused, local playback
        // resumes.
        if (info.role == KtvRole.HOST.value && info.state == ZegoMediaPlayerState.PLAYING.value() && KtvRoleManager.getViewRole() == KtvRole.CHORUS && ZGKTVPlayerManager.getInstance().isPausing) {
            resumeSong()
        }
    }

    /**
     * Restores capture volume to 100, records the song, singer, float flag and role in an APM
     * event, then stops the local player.
     */
    private fun onExitChorus() {
        RTCSDKManager.getInstance().setCaptureVolume(100)
        ZegoAppLog.i(
            TAG, "onExitChorus:: songId=" + mSongId + ", isSongInfoExit:"
                    + RoomInfoHelp.isSongInfoExist()
        )
        ApmSdk.getStorage().track("/feature_cydanix/dranolor/ktv") {
            this["action"] = "onExitChorus"
            this["song_id"] = KtvOrderManager.getCurrentSong()?.songId ?: ""
            this["singer_id"] = KtvOrderManager.getCurrentSong()?.creator ?: ""
            this["isFromFloat"] = isFromFloat.toString()
            this["ktv_role"] = KtvRoleManager.getViewRole().value.toString()
        }
        ZGKTVPlayerManager.getInstance().stop("KtvFragmentV2 onExitChorus");
    }
}
