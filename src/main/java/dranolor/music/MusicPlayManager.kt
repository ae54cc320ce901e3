/*
 * Drives song playback for a room on an RTC audio-mixing service and reports how long each song
 * was played. playSong fetches a URL through two chained requests, starts mixing and posts a
 * SongEvent. pause, resume, stopSong and playNext change playState and tell the server the room's
 * state. Each song gets at most one play-end report, guarded by hasReported and sent when the song
 * changes or stops. A pause stores the same report body under a storage key so
 * restorePendingReport can send it on the next launch; resume or a real report clears it.
 * updateSongList reconciles the room queue pushed from the server with what is playing.
 */
package dranolor.music

import app.api.room.MusicApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.event4.MillisecondEvent
import app.event4.SongEvent
import app.dranolor.state.DranoLorState
import app.live.mic.MicPermission
import app.log6.LogFacade
import app.session.AuthSession
import app.storage2.StorageManager
import app.util7.Crypto
import app.util7.JsonUtils
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.dranolor.dranolor_api.bean.music.SongPlayReportBody
import com.daltavia.core.rtc.service.RtcServiceImpl

/**
 * rtcService may be null; every mixing call is then skipped, and the position and duration read as
 * 0.
 */
class MusicPlayManager(mRtcManager: RtcServiceImpl?) {

    // ── PlayState 状态机 ──
    enum class PlayState {
        PLAYING,  // 正在播放
        STOP,     // 已停止
        PAUSE,    // 已暂停
        NONE      // 无播放记录（初始状态）
    }

    /**
     * Local copy of the room queue, replaced only by updateSongList; getSongListValue returns this
     * same list, so callers see later changes.
     */
    private val songList = mutableListOf<SongInfo>()
    var currentSong: SongInfo? = null
    var playState = PlayState.NONE
    var rtcService: RtcServiceImpl? = mRtcManager
    private var startPosition = 0//开始播放本次歌曲的位置
    var lastPlayPosition = 0
    var roomId: Int? = null
    /**
     * Set once a song's play-end report is sent and reset when a new song starts, so the report is
     * never sent twice for one song.
     */
    private var hasReported = false

    /** 歌曲列表 */
    fun getSongListValue(): List<SongInfo> = songList

    /** 总时长（毫秒）*/
    fun getDuration(): Int = rtcService?.getAudioMixingDuration() ?: 0

    /** 当前播放位置（毫秒）*/
    fun getCurrentPosition(): Int = rtcService?.getAudioMixingCurrentPosition() ?: 0

    /**
     * 构建上报请求体（内部使用）
     */
    private fun buildReportBody(songId: Int): SongPlayReportBody {
        // The end is the larger of the mixer position and lastPlayPosition, so a mixer that reads
        // lower does not shrink the span. Seconds are floored, except that a span under one second
        // counts as 1: 500 ms gives 1, 0 ms gives 0 and 2500 ms gives 2.
        val endPosition = getCurrentPosition()
        val actualEndPosition = maxOf(lastPlayPosition, endPosition)
        val rawDuration = (actualEndPosition - startPosition).coerceAtLeast(0)
        val playDurationSec = if (rawDuration in 1..999) 1 else rawDuration / 1000
        return SongPlayReportBody().apply {
            this.song_id = songId.toLong()
            this.play_duration = playDurationSec
            this.file_type = "128kmp3"
            this.room_id = roomId?.toLong()
            this.start_position = startPosition
            this.end_position = actualEndPosition
        }
    }

    /**
     * 如果 URL 带有 _agju 标记，解密后返回可播放 URL；否则原样返回
     */
    private fun toPlayableUrl(url: String?): String? {
        // Only a URL ending in the marker is decrypted, using the part before it; a null or
        // unmarked URL passes through unchanged.
        return if (url != null && url.endsWith("_agju")) {
            Crypto.decrypt(
                url.substringBefore("_agju"),
                Crypto.CipherKey.MEMBER
            )
        } else {
            url
        }
    }

    /**
     * 获取歌曲详情，带回调
     */
    fun fetchSongInfo(songId: Int?, callback: (Boolean, SongInfo?) -> Unit) {
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(MusicApi::class.java)
        // On success the callback gets true with the response's song_info, which may still be
        // null; on an error or a failure it gets false and null.
        HttpLauncher.enqueue(api.getSingInfo(songId)) {
            setOnSuccess { _, data -> callback(true, data?.song_info) }
            setOnError { _, _ -> callback(false, null) }
            setOnFailure { _, _ -> callback(false, null) }
        }
    }

    /** 播放下一首歌曲 */
    fun playNext() {
        // A current song that is not in the list gives -1, so the next index is 0 and play starts
        // at the head. With three songs and the current one at index 2, (2+1)%3 wraps to 0. On an
        // empty list the divisor becomes 1 to avoid division by zero; getOrNull(0) then returns
        // null and playback stops.
        val currentIndex = songList.indexOfFirst {
            currentSong?.song_id == it.song_id
        }
        val nextIndex = (currentIndex + 1) % if (songList.size > 0) songList.size else 1
        val next = songList.getOrNull(nextIndex)
        if (next != null) {
            playSong(next)
        } else {
            stopSong()
        }
    }

    /**
     * 暂停当前歌曲播放
     */
    fun pause() {
        // 暂停前先保存上报信息（持久化供下次启动上报）
        savePendingReportOnPause()
        rtcService?.pauseAudioMixing()
        playState = PlayState.PAUSE
        currentSong?.isPlaying = true
        // Tells the server the new room state; the request result is ignored.
        updateRoomPlayState(2)
    }

    /** 停止音乐播放 */
    fun stopMixing() {
        // Only stops the mixer. Unlike stopSong, it leaves currentSong, playState and the room
        // song untouched and sends no report.
        rtcService?.stopAudioMixing()
    }

    fun playLast() {
        // An empty list yields null, so playSong sets playState to NONE and returns.
        playSong(songList.lastOrNull())
    }

    /**
     * 播放指定歌曲
     */
    fun playSong(song: SongInfo?) {
        // A null song resets playState to NONE without reporting and without touching currentSong.
        if (song == null) {
            playState = PlayState.NONE
            return
        }
        // The outgoing song is reported before the new URL is fetched, while currentSong and the
        // mixer still belong to it. This happens even if the load then fails.
        reportPlayEnd("playSong")
        // loadSongUrl calls back asynchronously. On a failed load the lambda returns early, so
        // currentSong and playState keep their old values.
        loadSongUrl(song) { result, url ->
            if (!result) return@loadSongUrl
            song.url = url
            song.player = AuthSession.store.currentMember
            song.isPlaying = true
            currentSong = song
            // Position counters and the report flag are reset before mixing starts, so the report
            // for this song measures from 0.
            startPosition = 0
            lastPlayPosition = 0
            hasReported = false
            DranoLorState.currentRoom?.songInfo = song

            rtcService?.startAudioMixing(
                toPlayableUrl(song.url),
                false,
                false,
                1
            ) {
                // Runs when the mixing service invokes the callback, refreshing the mic state
                // through the shared room controller.
                DranoLorState.micController?.refreshMicState()
            }
            // PLAYING is set and the events are posted right after the start call, not from its
            // callback; MillisecondEvent carries a position of 0.
            playState = PlayState.PLAYING
            EventBusProxy.post(SongEvent(song))
            EventBusProxy.post(MillisecondEvent(0))
        }
    }

    /**
     * 更新房间播放状态
     */
    private fun updateRoomPlayState(state: Int) {
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(MusicApi::class.java)
        // The empty block sets no success or error handlers, so the outcome is not observed.
        HttpLauncher.enqueue(api.musicState(roomId, state)) {}
    }

    /** 清楚房间选中的歌曲 */
    fun clearRoomSong() {
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(MusicApi::class.java)
        HttpLauncher.enqueue(api.roomEnd(roomId)) {}

    }

    /**
     * 采用回调的方式加载歌曲播放地址
     */
    private fun loadSongUrl(song: SongInfo?, callback: (Boolean, String?) -> Unit) {
        // A null song returns without ever calling the callback.
        song ?: return
        fetchSongInfo(song.song_id) { success, songInfo ->
            if (success) {
                val api = RetrofitProvider.ApiHolder.getInstanceForClass(MusicApi::class.java)
                // The URL from the detail request is passed on only after roomStart succeeds, so
                // the room is marked as started before playback begins. A failure in either
                // request yields false.
                HttpLauncher.enqueue(
                    api.roomStart(
                        roomId,
                        song.song_id
                    )
                ) {
                    setOnSuccess { _, _ -> callback.invoke(true, songInfo?.url) }
                    setOnError { _, _ -> callback.invoke(false, null) }
                    setOnFailure { _, _ -> callback.invoke(false, null) }
                }
            } else {
                callback.invoke(false, null)
            }
        }
    }

    /**
     * 继续播放当前歌曲
     */
    fun resume() {
        // Resuming drops the paused snapshot; the song is reported later, on change or stop, from
        // the live position.
        clearPendingReport()

        rtcService?.resumeAudioMixing()
        playState = PlayState.PLAYING
        currentSong?.isPlaying = true
        DranoLorState.currentRoom?.songInfo?.isPlaying = true
        updateRoomPlayState(1)  // 1 = 恢复播放

    }

    /**
     * 上报歌曲真实播放时长（播放结束事件）
     * 播放时长计算公式：endPosition - startPosition
     *
     * 触发时机：
     * 1. 切歌（playSong）
     * 2. 停止播放（stopSong）
     *
     * @param reason 触发原因（用于日志区分）
     */
    private fun reportPlayEnd(reason: String) {
        // With no current song there is nothing to report.
        val songId = this.currentSong?.song_id ?: run {
            LogFacade.info(
                "MusicPlayManager",
                "reportSongPlayEnd :: skip[$reason], songId is null"
            )
            return
        }
        // NONE means no song has been started; hasReported blocks a second report for the same
        // song.
        val hasPlayed = playState != PlayState.NONE && !hasReported
        if (!hasPlayed) {
            LogFacade.info(
                "MusicPlayManager",
                "reportSongPlayEnd :: skip[$reason], songId = $songId, state = $playState, hasReported = $hasReported"
            )
            return
        }
        // The flag is set before the request is sent, so a failed request is not retried.
        hasReported = true

        val body = buildReportBody(songId)
        LogFacade.info(
            "MusicPlayManager",
            "reportSongPlayEnd :: request[$reason], " +
                    "song_id = ${body.song_id}, " +
                    "play_duration = ${body.play_duration}s, " +
                    "start_position = ${body.start_position}ms, " +
                    "end_position = ${body.end_position}ms, " +
                    "file_type = ${body.file_type}, " +
                    "room_id = ${body.room_id}" +
                    " | songName = ${currentSong?.name}" +
                    ", duration = ${getDuration()}ms, lastPlayPosition = $lastPlayPosition"
        )

        // 主动上报，清除 pending
        clearPendingReport()
        // The pending snapshot is cleared before sending because this report supersedes it.
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(MusicApi::class.java)
        HttpLauncher.enqueue(api.reportYsdPlay(body)) {
            setOnSuccess { _, _ ->
                LogFacade.info(
                    "MusicPlayManager",
                    "reportSongPlayEnd :: onResponse, song_id = ${body.song_id}"
                )
            }
            setOnError { _, result ->
                LogFacade.info(
                    "MusicPlayManager",
                    "reportSongPlayEnd :: onError, song_id = ${body.song_id}, result = $result"
                )
            }
            setOnFailure { _, t ->
                LogFacade.info(
                    "MusicPlayManager",
                    "reportSongPlayEnd :: onFailure, song_id = ${body.song_id}, exp = ${t?.message}"
                )
            }
        }
    }

    /**
     * 播放暂停时保存上报信息（供下次启动时上报）
     * 如果已有 pendingReport，覆盖为最新数据
     */
    private fun savePendingReportOnPause() {
        val songId = this.currentSong?.song_id ?: run {
            LogFacade.info(
                "MusicPlayManager",
                "savePendingReportOnPause :: skip, songId is null"
            )
            return
        }
        // Uses the same guard as reportPlayEnd but leaves hasReported false, so a later
        // reportPlayEnd still sends the report and clears the snapshot. Each pause overwrites the
        // previous snapshot.
        val hasPlayed = playState != PlayState.NONE && !hasReported
        if (!hasPlayed) {
            LogFacade.info(
                "MusicPlayManager",
                "savePendingReportOnPause :: skip, state = $playState, hasReported = $hasReported"
            )
            return
        }

        val body = buildReportBody(songId)
        savePendingReport(body)
    }

    /** 收到房间房间歌曲列表的变更 */
    fun updateSongList(songs: List<SongInfo>?) {
        // Null or empty input clears the queue and stops playback in the else branch.
        if (!songs.isNullOrEmpty()) {
            val playing = DranoLorState.currentRoom?.songInfo
            // Indexes come from the old list before it is replaced, and the playing song is read
            // from room state, not from currentSong.
            val currentIndex = songList.indexOfFirst {
                playing?.song_id == it.song_id
            }
            val nextIndex = (currentIndex + 1) % if (songList.size > 0) songList.size else 1
            val next = songList.getOrNull(nextIndex)
            // If the song playing in the room was removed and the old queue's next song is still
            // in the new one, playNext advances. It runs against the old list, and the new list is
            // stored afterwards.
            if (playing?.isPlaying == true && songs.firstOrNull { playing.song_id == it.song_id } == null) {
                if (songs.firstOrNull { next?.song_id == it.song_id } != null) {
                    playNext()
                    songList.clear()
                    songList.addAll(songs)
                    return
                }
            }
            // A playing song that is still queued is announced again. Otherwise, a member who can
            // manage members stops playback when the song has no player id or was played by this
            // user.
            if (playing?.isPlaying == true && songs.firstOrNull { playing.song_id == it.song_id } != null) {
                EventBusProxy.post(SongEvent(playing))
            } else {
                if (MicPermission.canManageMember(AuthSession.userId ?: "")) {
                    if (isNullish(playing?.player?.id)) {
                        stopSong()
                    }
                    if (!isNullish(playing?.player?.id) && playing?.player?.id == AuthSession.userId) {
                        stopSong()
                    }
                }
            }
            songList.clear()
            songList.addAll(songs)
        } else {
            songList.clear()
            stopSong()
        }
    }

    /** 停止当前歌曲并删除歌曲 */
    fun stopSong() {
        // Reporting comes first because reportPlayEnd needs currentSong, which is cleared next.
        reportPlayEnd("stopSong")

        currentSong = null
        DranoLorState.currentRoom?.songInfo = null
        EventBusProxy.post(SongEvent(null))
        rtcService?.stopAudioMixing()
        playState = PlayState.STOP

        clearRoomSong() // 移除已选择的歌曲

    }

    fun fetchSongList() {
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(MusicApi::class.java)
        HttpLauncher.enqueue(
            api.roomSongList(DranoLorState.currentRoom?.id?.toInt())
        ) {
            setOnSuccess { _, data ->
                if (!data?.list.isNullOrEmpty()) {
                    updateSongList(data?.list as? MutableList<SongInfo>)
                }
            }
            setOnError { _, _ -> }
            setOnFailure { _, _ -> }
        }
    }

    fun setVolume(volume: Int) {
        // Passes the volume straight to the mixer without a range check.
        rtcService?.adjustAudioMixingVolume(volume)
    }

    // ── Pending Report 持久化 ──
    companion object {

        /**
         * Storage key for the single pending snapshot; saving again overwrites it.
         */
        private const val PENDING_REPORT_KEY = "pending_song_play_report"

        private fun savePendingReport(body: SongPlayReportBody) {
            // Serializes the body to JSON; an empty result is logged and not stored.
            val json = JsonUtils.toJson(body)
            if (json.isNullOrEmpty()) {
                LogFacade.info(
                    "MusicPlayManager",
                    "savePendingReport :: skip, json is empty"
                )
                return
            }
            StorageManager.notClearStorage.putString(PENDING_REPORT_KEY, json)
            LogFacade.info(
                "MusicPlayManager",
                "savePendingReport :: saved, json = $json"
            )
        }

        /**
         * 清除 pending 数据
         */
        private fun clearPendingReport() {
            StorageManager.notClearStorage.remove(PENDING_REPORT_KEY)
            LogFacade.info("MusicPlayManager", "clearPendingReport :: cleared")
        }

        /**
         * App 启动时上报上次未上报的歌曲播放时长（强制上报，同时清除 pending）
         */
        fun restorePendingReport() {
            // A missing value is treated as no pending report.
            val json = StorageManager.notClearStorage.getString(PENDING_REPORT_KEY) ?: ""
            if (json.isEmpty()) {
                LogFacade.info(
                    "MusicPlayManager",
                    "reportPendingSongPlayOnLaunch :: no pending report"
                )
                return
            }

            // 立即清除，避免重复上报（即使本次发送失败也不再重试旧数据）
            clearPendingReport()

            // Storage is cleared before parsing, so unreadable data is also dropped. A body
            // without a song_id is logged and discarded.
            val body: SongPlayReportBody? = JsonUtils.fromJson(json, SongPlayReportBody::class.java)
            if (body == null || body.song_id == null) {
                LogFacade.info(
                    "MusicPlayManager",
                    "reportPendingSongPlayOnLaunch :: skip, invalid body, json = $json"
                )
                return
            }

            LogFacade.info(
                "MusicPlayManager",
                "reportPendingSongPlayOnLaunch :: request, " +
                        "song_id = ${body.song_id}, " +
                        "play_duration = ${body.play_duration}s, " +
                        "start_position = ${body.start_position}ms, " +
                        "end_position = ${body.end_position}ms, " +
                        "file_type = ${body.file_type}, " +
                        "room_id = ${body.room_id}"
            )

            val api = RetrofitProvider.ApiHolder.getInstanceForClass(MusicApi::class.java)
            // Sent once with no retry; the outcome is only logged.
            HttpLauncher.enqueue(api.reportYsdPlay(body)) {
                setOnSuccess { _, _ ->
                    LogFacade.info(
                        "MusicPlayManager",
                        "reportPendingSongPlayOnLaunch :: onResponse, song_id = ${body.song_id}"
                    )
                }
                setOnError { _, result ->
                    LogFacade.info(
                        "MusicPlayManager",
                        "reportPendingSongPlayOnLaunch :: onError, song_id = ${body.song_id}, result = $result"
                    )
                }
                setOnFailure { _, t ->
                    LogFacade.info(
                        "MusicPlayManager",
                        "reportPendingSongPlayOnLaunch :: onFailure, song_id = ${body.song_id}, exp = ${t?.message}"
                    )
                }
            }
        }
    }
}
