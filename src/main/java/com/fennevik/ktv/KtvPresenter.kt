/*
 * Runs the KTV side of a live room for one attached KtvView. It resets the view and the player
 * when a song changes, sets the RTC service's KTV mode and role, and on the host starts the song
 * at a shared network time. The host's playback state is then broadcast as SEI messages. The role
 * is read from KtvRoleManager2 on every call rather than cached, so a role change takes effect at
 * the next playSong, onRestore or SEI send. The view is attached by setView and dropped by
 * finishSong, and every view call is null-safe, so calls made after detaching do nothing. Server
 * calls go through KtvService and answer only through callbacks or view toasts.
 */
package com.fennevik.ktv

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api4.RetrofitProvider
import result.LiveResult
import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.ktv.bean.KtvSongInfo
import com.fennevik.ktv.score.KtvScoreStats
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import app.common3.AppGlobals
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.ktv.chorus.ktvroom.CustomProgressTimer
import im.zego.ktv.chorus.ktvroom.RoomInfoHelp
import im.zego.ktv.chorus.ktvroom.initservice.IInitServiceCallback
import im.zego.ktv.chorus.model.notify.NotifyOrderListUpdateInfo
import im.zego.ktv.chorus.rtc.RTCSDKManager
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import app.ktv.api.KtvService
import app.log6.LogFacade
import app.log6.Logger
import app.di.ServiceRegistry
import app.common.request.ApiErrorHandler
import app.common.request.request
import ktv.order.KtvOrderManager
import router.Router
import app.rtc.types.KtvRole
import app.rtc.types.RtcProvider
import app.apm.ApmSdk as TrackManager
import util.isNullish
import ktv.view.KtvController
import ktv.view.KtvView
import org.json.JSONException
import org.json.JSONObject

class KtvPresenter(context: Context?) : KtvController {

    /**
     * Also used as the reason text passed to the player's stop call, giving "KtvPresenterV2
     * onCutSong".
     */
    private val tag = "KtvPresenterV2"
    private var context: Context? = null
    private var view: KtvView? = null
    /**
     * Starts false, is set true only by release, and is what isMuted returns.
     */
    private var ready = false
    /**
     * Obtained once in init and stays null when the context is null; setKtvMode and setKtvRole
     * then do nothing.
     */
    private var rtcService: IRtcService? = null
    /**
     * Runs whatever runnable postTask handed it; stopSong starts it and startSong cancels it.
     */
    private val progressTimer = CustomProgressTimer()

    init {
        this.context = context
        // Registers this presenter with KtvManager before the music and RTC setup below.
        KtvManager.attachKtvPresenter(this)
        context?.let { KtvCopyrightedMusic.initCopyrightedMusic(it) }
        rtcService = context?.let { RtcService.getInstance(it, RtcProvider.ZEGO.value) }
    }

    override fun release() {
        ready = true
        // Re-sends the current role to the view with the flag set to true.
        view?.onKtvRoleChanged(KtvRoleManager2.getRole(), true)
    }

    override fun playSong(songInfo: KtvSongInfo) {
        //不管什么角色都会走到这一步
        TrackManager.get().track("/feature_cydanix/dranolor/ktv") {
            put("action", "onCutSong")
            put("song_id", KtvOrderManager.getCurrentSong()?.songId ?: "")
            put("singer_id", KtvOrderManager.getCurrentSong()?.creator ?: "")
            put("ktv_role", KtvRoleManager2.getRole().value.toString())
        }
        ServiceRegistry.getInstance(Logger::class.java)?.i(tag, "onCutSong::song_id=${songInfo.song_id},role=${KtvRoleManager2.getRole().value}")
        view?.resetSeiProgress()
        view?.resetPitchData()
        KtvScoreStats.clear()
        view?.resetLyric()

        // Stops the player before either branch, so both the stop path and the play path begin
        // with nothing playing.
        ZGKTVPlayerManager.getInstance().stop(tag + " onCutSong");

        LogFacade.info(tag, "onCutSong:: songID=${songInfo.song_id},Ktvrole = ${KtvRoleManager2.getRole().value}")
        // A nullish id means no song is left, so only the menu is reset and the RTC role is
        // re-applied.
        if (songInfo.song_id.isNullish()) {
            view?.resetMusicPlayerMenu()
            setKtvRole(KtvRoleManager2.getRole().value)
            ZegoAppLog.i("KtvFragmentV2", "onCutSong:: songID=${songInfo.song_id},stop");
        } else {
            // The host schedules the start 1000 ms after the shared network clock, for example at
            // 51000 when networkTime is 50000, so the other participants run on the same clock.
            val delayTime = 1000L
            val currentSong = NotifyOrderListUpdateInfo.SongsDTO()
            currentSong.songId = songInfo.song_id
            // Only the songId is filled in; syncSeiData sends nothing unless this song info
            // exists.
            RoomInfoHelp.updateSongInfo(currentSong)

            //rtc服务设置歌曲播放模式
            setKtvMode(true)
            setKtvRole(KtvRoleManager2.getRole().value)
            view?.switchMusicPlayerMenu()
            ZegoAppLog.i("KtvFragmentV2", "onCutSong:: songID=${songInfo.song_id},startInFuture,role = ${KtvRoleManager2.getRole().value}");
            if (KtvRoleManager2.getRole() == KtvRole.HOST) {
                // Despite its name, stopSong starts the 30 ms progress timer here.
                stopSong()
                // Only the host enables the aux channel; the chorus and audience branches turn it
                // off.
                ZGKTVPlayerManager.getInstance().enableAux(true)
                setKtvRole(KtvRoleManager2.getRole().value)
                ZGKTVPlayerManager.getInstance().startInFuture(songInfo.song_id, RoomInfoHelp.isAccompany(), RTCSDKManager.getInstance().networkTime + delayTime, true, "onCutSong") {
                    // 歌曲没有原唱时切到原声
                    val songId = KtvOrderManager.getCurrentSong()?.songId
                    val song = ZGKTVPlayerManager.getInstance().getSong(songId)
                    // This is true when the player has no such song or the song lacks an original
                    // track; the view and the audio origin are both set from it.
                    val noOriginal = !(song != null && song.isHasOriginal())
                    view?.checkSongSwitch(noOriginal)
                    ZGKTVPlayerManager.getInstance().setAudioOrigin(noOriginal)
                }
                // Sends the zero-progress sync five times, at 0, 500, 1000, 1500 and 2000 ms, on
                // the main thread while playback starts.
                handler.post(syncRunnable)
                handler.postDelayed(syncRunnable, 500)
                handler.postDelayed(syncRunnable, 1000)
                handler.postDelayed(syncRunnable, 1500)
                handler.postDelayed(syncRunnable, 2000)
            } else if (KtvRoleManager2.getRole() == KtvRole.CHORUS) {
                ZGKTVPlayerManager.getInstance().enableAux(false)
                setKtvRole(KtvRoleManager2.getRole().value)
                view?.changeMediaPlayerStateByRole(KtvRoleManager2.getRole())
            } else {
                ZGKTVPlayerManager.getInstance().enableAux(false)
                setKtvRole(KtvRoleManager2.getRole().value)
                view?.changeMediaPlayerStateByRole(KtvRoleManager2.getRole())
            }
        }
    }

    override fun reportScore(bean: KTVScoreReportBean, cb: (Boolean, Int) -> Unit) {
        LogFacade.info(tag, "reportLineLyricScore: $bean")
        if (bean != null) {
            val call = RetrofitProvider.getInstanceForClass(
                    KtvService::class.java
                )
                    .reportScore(bean)
            call.request {
                // A successful response with no body reports a score of 0; errors and failures
                // report false and 0.
                onSuccess { step, result -> cb(true, result?.scores ?: 0) }
                onError { c, errorResult -> cb(false, 0) }
                onFailure { c, throwable -> cb(false, 0) }
            }
        }
    }

    override fun startSong() {
        // Cancels the progress timer and does nothing else.
        progressTimer.cancel()
    }

    override fun stopSong() {
        val interval: Long = 30
        // First run is immediate, then one every 30 ms, running the runnable set by postTask.
        progressTimer.scheduleAtFixedRate(0, interval)
    }

    override fun postTask(r: Runnable) {
        progressTimer.setRunnable(r)
    }

    override fun cutSong(isReportScore: Boolean, isPlayEnd: Boolean) {
        ZegoAppLog.i("KtvPresenter", "cutSong::isReportScore=$isReportScore,isPlayEnd=$isPlayEnd")
        // Both flags are only logged. KtvManager is updated only when playNext returns a song, so
        // a null result leaves the current song as it is.
        KtvOrderManager.playNext {
            if (it != null) {
                KtvManager.updateCurrentSong(it)
            }
        }
    }

    override fun applyForMic(cb: (Boolean) -> Unit) {
        // A null or non-Int result, or any value other than 1 to 4, never invokes cb.
        val micState = (Router.buildRoute("/live/mic/state").result as? Int)
        when (micState) {
            1 -> {
                (Router.buildRoute("/live/join/mic").result as? LiveResult<Int>)?.enqueue {
                    // Join succeeds only when the result is 1; any other value reports failure and
                    // shows a toast.
                    if (it == 1) cb(true) else {
                        cb(false)
                        view?.showToast("上麦失败")
                    }
                }
            }
            2 -> {
                cb(false)
                view?.showToast("上麦失败")
            }
            3 -> {
                cb(false)
                view?.showToast("当前没有空麦位")
            }
            4 -> {
                // No join request is sent and success is reported directly.
                cb(true)
            }
        }
    }

    /** A switch is possible while songs wait in the order queue. */
    override fun checkSwitch(callback: (Boolean) -> Unit) {
        callback(KtvOrderManager.instance.orderedSongQueue.isNotEmpty())
    }

    override fun resumeSong() {
        startSong()
        KtvCopyrightedMusic.uninit()
        KtvManager.reset()
        //k歌清空当前的订单信息
        KtvOrderManager.clear()
        RTCSDKManager.getInstance().resetVolume()
        RTCSDKManager.getInstance().resetVerbPresetPos()
    }

    override fun setView(v: KtvView) {
        view = v
    }

    override fun syncSeiData(
        millis: Long,
        networkTime: Long,
        totalKey: Long,
        pitch: Int,
        preScore: Int,
        totalScore: Int,
        pitchSei: Int
    ) {
        ZegoAppLog.i("KtvFragmentV2", "startDataMonitorSync: millis:$millis zegoNetworkTime $networkTime");
        // Nothing is sent until playSong has stored song info.
        if (!RoomInfoHelp.isSongInfoExist()) {
            return
        }
        val info = JSONObject()
        try {
            //KTV 角色
            ZegoAppLog.i("SEI", "KTVRoomManager.getInstance().getHostInfo().getUserID() :");
            if (KtvRoleManager2.getRole() == KtvRole.HOST) {
                // When more than one applies, playing takes precedence over pausing, and any other
                // state is reported as ended.
                if (ZGKTVPlayerManager.getInstance().isPlaying) {
                    info.put("kState", ZegoMediaPlayerState.PLAYING.value())
                } else if (ZGKTVPlayerManager.getInstance().isPausing) {
                    info.put("kState", ZegoMediaPlayerState.PAUSING.value())
                } else {
                    info.put("kState", ZegoMediaPlayerState.PLAY_ENDED.value())
                }
                info.put("kRole", KtvRole.HOST.value)
            }
            // Audience members send no kRole and no kState.
            if (KtvRoleManager2.getRole() == KtvRole.CHORUS) {
                info.put("kRole", KtvRole.CHORUS.value)
            }
            //KTV 进度
            info.put("kSongID", KtvOrderManager.getCurrentSong()?.songId)
            info.put("kProgressKey", millis)
            //KTV 总数
            info.put("kTotalKey", totalKey)
            //KTV 时间
            info.put("kPointTimeKey", networkTime)
            //KTV 音高
            info.put("kPitchKey", pitch)
            //KTV 上一句得分
            info.put("kPreScoreKey", preScore)
            //KTV 总得分
            info.put("kTotalScoreKey", totalScore)
            //KTV 音高曲线
            info.put("kPitchSEI", pitchSei)

            // The same payload goes out on both the main and aux publish channels.
            ZegoExpressEngine.getEngine()?.sendSEI(
                info.toString().toByteArray(),
                ZegoPublishChannel.MAIN
            )
            ZegoExpressEngine.getEngine()?.sendSEI(
                info.toString().toByteArray(),
                ZegoPublishChannel.AUX
            )
        } catch (e: JSONException) {
            // A JSON error skips both sends and is only logged.
            ZegoAppLog.i("SEI", "startDataMonitorSync: JSONException: $e");
        }
    }

    override fun reportEvent(songName: String, songId: String, singerId: String) {
        LogFacade.info(tag, "reportSongEnd: songId $songId roomId $singerId")
        val call = RetrofitProvider.getInstanceForClass(
                KtvService::class.java
            )
                .settleSongEnd(songName?.toIntOrNull(), songId, singerId)
        if (call != null) {
            call.request {
                // All outcomes are ignored, so this is a fire-and-forget report.
                onSuccess { step, apiResponseData -> }
                onError { c, errorResult -> }
                onFailure { c, throwable -> }
            }
        }
    }

    override fun setMuted(muted: Boolean) {
        val roomId = Router.navigate("/get/room_id") as? Int
        // A room id that is missing or not an Int aborts with a toast before any request is sent.
        if (roomId == null) {
            view?.showToast("获取房间信息失败")
            return
        }
        val call = RetrofitProvider.getInstanceForClass(
                KtvService::class.java
            )
                .micSwitch(roomId.toString(), if (muted) 1 else 0)
        if (call != null) {
            call.request {
                onSuccess { step, data -> }
                onError { code, errorResult -> view?.showToast("开麦失败，请尝试自己开麦") }
                onFailure { code, throwable ->
                    view?.showToast("开麦失败，请尝试自己开麦")
                    // A transport failure shows the generic toast and also the exception-specific
                    // toast.
                    ApiErrorHandler.showExceptionToast(AppGlobals.appContext, throwable)
                }
            }
        }
    }

    override fun isMuted(): Boolean = ready

    override fun prepareSong() {
        // Only sends the applause gift through KtvManager.
        KtvManager.sendApplauseGift()
    }

    /** A kept presenter hands the current role to the RTC service and to the new view again. */
    override fun onRestore() {
        setKtvRole(KtvRoleManager2.getRole().value)
        view?.onKtvRoleChanged(KtvRoleManager2.getRole(), true)
    }

    override fun finishSong() {
        // After this every view call is skipped; rtcService and the timer are kept.
        view = null
        context = null
    }

    private fun syncTick() {
        // Announces the state with zero progress and scores but the current network time.
        syncSeiData(millis = 0,
            networkTime = RTCSDKManager.getInstance().networkTime,
            totalKey = 0,
            pitch = 0,
            preScore = 0,
            totalScore = 0,
            pitchSei = 0
        )
    }

    fun getRtcService(): RtcServiceImpl? {
        // Returns null when the service is absent or is a different IRtcService implementation.
        return rtcService as? RtcServiceImpl
    }

    override fun setKtvMode(ktvModel: Boolean) {
        getRtcService()?.setAudioKtvMode(ktvModel)
    }

    override fun setKtvRole(role: Int) {
        getRtcService()?.setKtvRole(role)
    }

    /**
     * Only logs the error and the display message.
     */
    private val initCallback = IInitServiceCallback { component, error, displayMessage ->
        Log.i("KtvPresenter", "error:$error displayMessage:$displayMessage")
    }

    /**
     * Bound to the main looper, so syncRunnable and the view updates it triggers run on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so handler.removeCallbacks(syncRunnable) would cancel all five pending
     * posts at once.
     */
    val syncRunnable = Runnable {
        syncTick()
    }
}
