/*
 * Loads the current room's family red packet record, tracks which of five phases (0 to 4) it is
 * in, and pushes state, progress and clock text to registered listeners. A fetch stores the record
 * and applies it, which starts a CountDownTimer toward the next phase boundary. When that timer
 * runs out, the phase is recomputed from the stored timestamps and applied again, so the phases
 * chain without another request. In phase 2, a report is sent on entry and then every 60 seconds
 * through the main-thread handler. currentRedPacket, the single timer and the handler's pending
 * posts are shared by all of these paths and are torn down by reset().
 */
package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.apm.ApmSdk
import app.config6.ConfigManager
import com.fennevik.ktv.ApplauseGiftHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.FamilyRedPacketData
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import app.family2.FamilyServiceProvider
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.time.ServerClock
import app.session.AuthSession
import app.common.util.isNullish
import uikit.toast

object FamilyRedPacketManager {

    /**
     * Last record from the server. refreshProgress changes its progress_status in place and
     * applies it again, so it outlives reset().
     */
    private var currentRedPacket: FamilyRedPacketData? = null

    /**
     * forEach walks a snapshot of this list, so listeners added or removed during a callback do
     * not disturb the loop in progress.
     */
    private val listeners = CopyOnWriteArrayList<RedPackageListener>()
    /**
     * Its only post is the 60-second report loop. removeCallbacksAndMessages(null) drops every
     * pending post on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * At most one timer runs at a time: startCountDown and fetchRedPacketInfo cancel the previous
     * one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Pads to two digits, so 5 becomes "05".
     */
    private val timeFormat = DecimalFormat("00")

    // ── 外部接口 ──────────────────────────────────────

    fun checkFamilyRedPacketEnabled() {
        // Only an explicit false stops here. A missing config or a missing cfg compares as not
        // equal to false and lets the check go on.
        if ((ConfigManager.getConfig().get() as AppConfiguration?)?.family_red_packet_cfg?.func_switch2 == false) return
        if (DranoLorState.currentRoom?.isFamilyRoom != true) return
        // A user with no family id yields the string "null", which is treated as not the user's
        // own family room.
        if (AuthSession.store.currentUser.family?.id.toString() != DranoLorState.currentRoom?.id) {
            ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "onEnterRoom"; this["status"] = "noSelfFamily" }
            return
        }
        fetchRedPacketInfo()
    }

    fun addListener(listener: RedPackageListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: RedPackageListener) {
        listeners.remove(listener)
    }

    /**
     * Keeps currentRedPacket, so the tracked state is the last phase that was applied.
     */
    fun reset() {
        listeners.clear()
        countDownTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "onExitRoom"; this["state"] = "${currentRedPacket?.progress_status}" }
    }

    // ── 内部逻辑 ──────────────────────────────────────

    fun fetchRedPacketInfo(fromView: Boolean = false) {
        // Stops the old countdown first so it cannot finish and re-apply stale data while the
        // request is still pending.
        countDownTimer?.cancel()
        // Without a room, listeners are not notified and nothing is requested.
        val roomId = DranoLorState.currentRoom?.id ?: run {
            ApmSdk.getTracker().track("/family/rp") {
                this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "loadRedPackageInfo"; this["status"] = "noRoomId"; this["viewClick"] = "$fromView"
            }
            return
        }
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getFamilyRedPacketInfo(roomId)) {
            onSuccess = { _, body ->
                val data = body?.family_red_packet_data
                if (data != null) {
                    applyRedPacketData(data)
                } else {
                    // An empty body tells listeners phase 0 but leaves currentRedPacket and the
                    // timers as they were.
                    listeners.forEach { it.onStateUpdated(0) }
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "loadRedPackageInfo"; this["status"] = "onResponse_null"; this["viewClick"] = "$fromView" }
                }
            }
            // Server-side errors and transport failures (88) both fall back to phase 0 for
            // listeners.
            onError = { _, result ->
                listeners.forEach { it.onStateUpdated(0) }
                ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "loadRedPackageInfo"; this["status"] = "onError"; this["code"] = "${result?.code}"; this["msg"] = "${result?.errorDetail}"; this["viewClick"] = "$fromView" }
            }
            onFailure = { _, _ ->
                listeners.forEach { it.onStateUpdated(0) }
                ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "loadRedPackageInfo"; this["status"] = "onFailure"; this["viewClick"] = "$fromView" }
            }
        }
    }

    /**
     * Timestamps arrive in seconds and are multiplied by 1000 to compare with
     * ServerClock.nowMillis(). Each phase counts down to the boundary that ends it.
     */
    private fun applyRedPacketData(data: FamilyRedPacketData) {
        currentRedPacket = data
        listeners.forEach { it.onStateUpdated(data.progress_status) }
        when (data.progress_status) {
            0 -> {
                // Every branch except phase 2 clears the handler, so the 60-second report loop
                // runs only while phase 2 is current.
                mainHandler.removeCallbacksAndMessages(null)
                if (data.prepare_timestamp <= 0) {
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "handlerResponse"; this["status"] = "STATE_HIDDEN"; this["pts"] = "${data.prepare_timestamp}" }
                } else {
                    // The countdown starts at now, so progress for phase 0 runs over the remaining
                    // wait only. Ticks are not dispatched for this phase anyway.
                    startCountDown(ServerClock.nowMillis(), data.prepare_timestamp * 1000, data.progress_status)
                }
            }
            1 -> {
                mainHandler.removeCallbacksAndMessages(null)
                if (data.start_timestamp <= 0) {
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "handlerResponse"; this["status"] = "STATE_NOT_START"; this["sts"] = "${data.start_timestamp}" }
                } else {
                    // Shows the active window, for example start 20:00 and reward 20:30 give
                    // "20:00-20:30".
                    listeners.forEach { it.onTimeUpdated("${formatClock(data.start_timestamp * 1000)}-${formatClock(data.reward_timestamp * 1000)}") }
                    // Ticks stay silent for phase 1. Only onFinish matters here, and it moves the
                    // record into phase 2.
                    startCountDown(data.prepare_timestamp * 1000, data.start_timestamp * 1000, data.progress_status)
                }
            }
            2 -> {
                if (data.reward_timestamp <= 0) {
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "handlerResponse"; this["status"] = "STATE_IN_PROGRESS"; this["rts"] = "${data.reward_timestamp}" }
                } else {
                    startCountDown(data.start_timestamp * 1000, data.reward_timestamp * 1000, data.progress_status)
                    // Sends the first report at once, and that call schedules the following
                    // reports.
                    checkRoomState2()
                }
            }
            3 -> {
                mainHandler.removeCallbacksAndMessages(null)
                if (data.end_timestamp <= 0) {
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "handlerResponse"; this["status"] = "STATE_AWARD"; this["ets"] = "${data.end_timestamp}" }
                } else {
                    startCountDown(data.reward_timestamp * 1000, data.end_timestamp * 1000, data.progress_status)
                }
            }
            4 -> {
                mainHandler.removeCallbacksAndMessages(null)
                // Phase 4 starts no timer, so the chain stops here until another fetch.
                if (data.end_timestamp <= 0) {
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "handlerResponse"; this["status"] = "STATE_FINISH_HIDDEN"; this["ets"] = "${data.end_timestamp}" }
                }
            }
            else -> mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * A null room id is only logged. The family-room check still runs, the report is skipped, and
     * the refresh is still scheduled.
     */
    private fun checkRoomState2() {
        val roomId = DranoLorState.currentRoom?.id
        if (isNullish(roomId)) {
            ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "report"; this["status"] = "roomIdNull" }
        }
        if (DranoLorState.currentRoom?.isFamilyRoom != true) {
            // Leaving a family room tears down the same state as reset(), minus the tracking of
            // the last phase.
            listeners.clear()
            countDownTimer?.cancel()
            mainHandler.removeCallbacksAndMessages(null)
            ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "report"; this["status"] = "notFamilyRoom" }
            return
        }
        if (roomId != null) {
            // True when the room is playing a game or ApplauseGiftHelper reports the mic on. A
            // null room gives false.
            val micOn = DranoLorState.currentRoom?.let { it.isPlayingGame || ApplauseGiftHelper.isMicOn() } == true
            val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).reportFamilyRedPacket(roomId, micOn)
            HttpLauncher.enqueueResponse(call, true) {
                // The report result is ignored. Only errors and failures are logged.
                onSuccess = { _, _ -> }
                onError = { _, result ->
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "report"; this["status"] = "onError"; this["code"] = "${result?.code}"; this["msg"] = "${result?.errorDetail}" }
                }
                onFailure = { _, t ->
                    ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "report"; this["status"] = "onFailure"; this["msg"] = "${t?.message}" }
                }
            }
        }
        // Runs even after a failed or skipped report, so the 60-second loop continues until a
        // phase change or a non-family room clears the handler.
        scheduleRefresh()
    }

    private fun dispatchCountdown(progress: Int, text: String) {
        listeners.forEach { it.onProgressUpdated(progress); it.onTimeUpdated(text) }
    }

    /**
     * start only sets the denominator for progress. The timer length is end minus the server's
     * current time.
     */
    private fun startCountDown(start: Long, end: Long, state: Int) {
        val remaining = end - ServerClock.nowMillis()
        // If the boundary has already passed, the phase is recomputed and applied again. This can
        // step through several phases at once until one still lies ahead, or phase 4 is reached.
        if (remaining <= 0) {
            ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "startCountDown"; this["status"] = state.toString(); this["msg"] = "millisInFuture0" }
            refreshProgress()
            return
        }
        countDownTimer?.cancel()
        // For example, a range of 600000 ms with 150000 ms left gives progress 75.
        val totalRange = end - start
        countDownTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = calcPercent(totalRange, millisUntilFinished)
                // Whole seconds are kept by truncation, so 3725000 ms shows as "01:02:05".
                val clock = formatTime(millisUntilFinished / 1000)
                when (state) {
                    // Only phases 2 and 3 drive the progress bar. Phases 0 and 1 tick silently.
                    2, 3 -> dispatchCountdown(progress, clock)
                }
            }
            override fun onFinish() {
                // Sent for every phase, including 0 and 1, before the next phase is applied.
                dispatchCountdown(100, "00:00")
                refreshProgress()
            }
        }
        countDownTimer?.start()
    }

    private fun scheduleRefresh() {
        // Dropping all pending posts first keeps a single report loop alive.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ checkRoomState2() }, 60_000L)
    }

    /**
     * Rebuilds the phase from the boundaries, each of them inclusive. For example, with prepare at
     * 100 s, start at 200 s and now at 150000 ms, the phase is 1. A missing timestamp counts as 0
     * and is skipped over.
     */
    private fun refreshProgress() {
        val prepare = (currentRedPacket?.prepare_timestamp ?: 0L) * 1000
        val start = (currentRedPacket?.start_timestamp ?: 0L) * 1000
        val reward = (currentRedPacket?.reward_timestamp ?: 0L) * 1000
        val end = (currentRedPacket?.end_timestamp ?: 0L) * 1000
        val now = ServerClock.nowMillis()
        when {
            now <= prepare -> currentRedPacket?.progress_status = 0
            now <= start -> currentRedPacket?.progress_status = 1
            now <= reward -> currentRedPacket?.progress_status = 2
            now <= end -> currentRedPacket?.progress_status = 3
            else -> currentRedPacket?.progress_status = 4
        }
        ApmSdk.getTracker().track("/family/rp") { this["room_id"] = DranoLorState.currentRoom?.id ?: "null"; this["scene"] = "changeToNextState"; this["state"] = "${currentRedPacket?.progress_status}" }
        // With no stored record, the phase is tracked as "null" and nothing is applied.
        applyRedPacketData(currentRedPacket ?: return)
    }

    /**
     * Hours are omitted when they are zero: 125 gives "02:05" and 3725 gives "01:02:05".
     */
    private fun formatTime(seconds: Long): String {
        val h = timeFormat.format(seconds / 3600)
        val m = timeFormat.format(seconds % 3600 / 60)
        val s = timeFormat.format(seconds % 60)
        return if (h == "00") "$m:$s" else "$h:$m:$s"
    }

    /**
     * Uses a new formatter on each call, in the device's default time zone.
     */
    private fun formatClock(timestamp: Long): String =
        SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(timestamp))

    /**
     * Elapsed share, truncated. For example, a total of 600000 with 150000 remaining gives 75.
     */
    private fun calcPercent(total: Long, remaining: Long): Int =
        ((total - remaining) / total.toFloat() * 100).toInt()

    // ── 家族资产 ──────────────────────────────────────

    fun fetchFamilyAssets(cb: (Long) -> Unit) {
        // With no room, the callback is never invoked, and only a toast is shown.
        val roomId = DranoLorState.currentRoom?.id ?: run {
            toast("获取房间ID失败"); return
        }
        FamilyServiceProvider.instance.familyService.queryFamilyInfo(roomId) { success, data ->
            if (success) {
                // A missing asset value is passed on as 0. On failure, cb is not called at all.
                cb((data as? FamilyInfoBean)?.room?.ext?.family_assets ?: 0L)
            } else {
                toast("获取家族资产失败，请稍后重试")
            }
        }
    }
}
