/*
 * Records the local user's own volume samples and reports them to the room API on a timer.
 * recordSpeakers filters samples and stores them by uid in the shared speakers map. A
 * ReportRunnable on a dedicated HandlerThread drops stale entries, sends one "anchor_talk" report
 * and then reschedules itself. Both paths touch the map only while holding lock, and nothing runs
 * unless switchRecord is set and startReporting has been called.
 */
package com.cydanix.dranolor.dranolor_api.utils

import android.os.Handler
import android.os.HandlerThread
import app.api.room.DranoLorApi
import clock.ServerClock
import com.cydanix.core.common.data.report.BuryReportLogBody
import com.cydanix.core.common.data.report.ReportData
import com.daltavia.core.common.bean.BaseBean
import http.request
import app.log6.LogFacade
import app.media.AudioVolumeInfo
import app.api4.RetrofitProvider
import app.dranolor.state.DranoLorState
import app.util7.Crypto
import app.session.AuthSession
import util.isNullish

object DranoLorReportUtil {

    private val TAG: String = DranoLorReportUtil::class.java.simpleName
    @Volatile
    private var speakers: HashMap<Int, SpeakerInfoWapper> = HashMap()
    private val lock: Any = Any() // 并发锁
    private var lastRecordTime: Long = 0 // 上次记录时间

    class Config : BaseBean() {
        /**
         * Each report drops entries whose speakAtTime is not newer than now minus this many
         * milliseconds; the default is one minute.
         */
        var speakersKeepTime: Long = 1000 * 60L

        /*上报语音轮询间隔*/
        var reportInterval: Long = 1000 * 10L

        /*记录间隔时长*/
        var recordSpeakersInterval: Long = 0L

        /**
         * Samples below this volume, or above 255, are not recorded.
         */
        var minVolume: Float = 30f

        /**
         * When set, only samples with vad == 1 are recorded, and reports are sent with type "vad"
         * instead of "common".
         */
        var enableVad: Boolean = false

        /**
         * When false, both recordSpeakers and startReporting return at once.
         */
        var switchRecord: Boolean = false
    }

    private var config: Config = Config()

    fun getConfigInstance(): Config {
        return config
    }

    fun configure(block: Config.() -> Unit) {
        config.block()
    }

    private var workHandler: Handler? = null

    /**
     * Synchronized so that concurrent callers create at most one HandlerThread and Handler.
     */
    @Synchronized
    private fun ensureWorkHandler() {
        if (workHandler == null) {
            val handlerThread = HandlerThread("WorkHandler")
            handlerThread.start()
            workHandler = Handler(handlerThread.looper)
        }
    }

    private val reportRunnable: ReportRunnable =
        ReportRunnable()

    private class ReportRunnable : Runnable {

        private fun reportActiveSpeakers() {
            val currentTime = ServerClock.now()
            val map = LinkedHashMap<Int, SpeakerInfoWapper>()
            // 保存有效的值
            for ((key, value) in speakers) {
                val speakAtTime = value.speakAtTime ?: 0L
                // 优先保留有效期内的记录
                if (speakAtTime > currentTime - config.speakersKeepTime) {
                    map[key] = value
                }
            }
            // 赋值新值
            speakers.clear()
            // The contents are replaced in place, so recordSpeakers keeps writing to the same map
            // instance.
            speakers.putAll(map)

            // 需要封装成 member_id
            val speakerIds = ArrayList<String>()
            speakers.forEach { (_, speakerInfoWapper) ->
                val speakerId = resolveSpeakerId(speakerInfoWapper.speaker?.uid ?: -1)
                if (!isNullish(speakerId)) {
                    speakerIds.add(speakerId)
                }
            }
            // 发送本次的上报数据
            if (speakerIds.isNotEmpty()) {
                // Key 0 is the local user's entry, which is the only uid recordSpeakers stores;
                // its volume and time go into the report.
                val info = speakers[0]
                val volume = info?.speaker?.volume
                val speakAt = info?.speakAtTime
                reportSpeakers(speakerIds.toTypedArray(), volume, speakAt)
            }
        }

        private fun reportSpeakers(
            array: Array<String>,
            volume: Int?,
            speakAt: Long?,
        ) {
            val roomApi = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            val body = BuryReportLogBody().apply {
                op = "anchor_talk"
                memberId = AuthSession.getUId()
                // Missing volume or time below falls back to 0, and a missing room sends an empty
                // id and mode 0.
                type = if (config.enableVad) "vad" else "common"
                data = ReportData().apply {
                    speakerIds = array
                    this.volume = volume ?: 0
                    this.speakAt = speakAt ?: 0L
                }
                room_id = DranoLorState.getCurrentRoom()?.id ?: ""
                room_mode = DranoLorState.getCurrentRoom()?.mode ?: 0
            }
            val call = roomApi.reportBuryingPoint(body)
            call.request {
                onSuccess = { _, _ ->

                }
            }
        }

        // Uid 0 maps to the signed-in user's id; any other value, including -1 for an entry
        // without a speaker, is encrypted with the MEMBER key.
        private fun resolveSpeakerId(uId: Int?): String {
            return if (uId == 0) {
                AuthSession.getUId().orEmpty()
            } else
                Crypto.encrypt(uId.toString(), Crypto.CipherKey.MEMBER)
        }

        // The report runs under lock, but the reschedule happens outside it, so runs repeat every
        // reportInterval until stopReporting clears the handler.
        override fun run() {
            synchronized(lock) {
                reportActiveSpeakers()
            }
            workHandler?.postDelayed(
                this,
                config.reportInterval
            )
        }

    }

    fun recordSpeakers(speakers: Array<AudioVolumeInfo>) {
        if (!config.switchRecord)
            return
        synchronized(lock) {
            val currentTime = ServerClock.now()
            // With the default interval of 0, every call records; a larger value allows at most
            // one recorded batch per interval.
            if (currentTime - lastRecordTime >= config.recordSpeakersInterval) {
                speakers.forEach { speaker ->
                    if (shouldRecordSpeaker(speaker)) {
                        this.speakers[speaker.uid] = SpeakerInfoWapper(speaker, currentTime)
                        LogFacade.info(TAG, "recordSpeakers:: uid:${speaker.uid}")
                    }
                }
                // This is updated even when no sample passes the filter, so the interval counts
                // from the last attempt.
                lastRecordTime = currentTime
            }
        }
    }

    private fun isSpeakerAllowed(speaker: AudioVolumeInfo) = true

    /**
     * 过滤符合条件的发言者
     *
     * @param speaker AudioVolumeInfo
     */
    private fun shouldRecordSpeaker(speaker: AudioVolumeInfo): Boolean {
        // 自身的数据， uid 为 0
        if (speaker.uid != 0)
            return false
        if (!isSpeakerAllowed(speaker))
            return false

        // 判断音量是否满足录制条件
        if (speaker.volume < config.minVolume || speaker.volume > 255)
            return false
        // 判断语音是否符合录制条件
        return if (config.enableVad && speaker.vad != 1)
            false
        else
            true
    }

    /**
     * The first report fires only after one full reportInterval, not immediately.
     */
    fun startReporting() {
        if (!config.switchRecord)
            return

        ensureWorkHandler()

        // Any pending run is cleared first, so repeated starts leave only one report loop queued.
        stopReporting()

        workHandler?.postDelayed(
            reportRunnable,
            config.reportInterval
        )
    }

    /**
     * Removes every pending callback and message on the handler; it does nothing before the first
     * start.
     */
    fun stopReporting() {
        workHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Pairs a volume sample with the server time it was recorded; speakAtTime drives the expiry
     * check in each report.
     */
    data class SpeakerInfoWapper(
        var speaker: AudioVolumeInfo? = null,
        var speakAtTime: Long? = 0,
    )
}
