/*
 * Tracks whether the room owner is still interacting with a qualifying room, and closes the room
 * when they are not. startMonitor must run first: it arms a Timer whose task runs every 10 seconds
 * on the timer thread and calls checkHostActive, while onDispatchEvent refreshes
 * lastActiveTimestamp from touch events. Once the idle gap reaches the configured timeout, a
 * 30-second countdown dialog is built; its button resets the timestamp, and an expired countdown
 * asks the server to close the room. stopMonitor, which onExitRoom also reaches, cancels the timer
 * and resets the shared state.
 */
package dranolor.room

import android.os.SystemClock
import android.view.MotionEvent
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import java.util.Timer
import java.util.TimerTask

/**
 * 主播开播检测：房主触摸屏幕时刷新活跃时间，长时间无操作则弹窗倒计时，到期未点击确定则关闭房间。
 */
object HostActiveMonitor {

    /**
     * Fallback idle limit in seconds, used when configuration gives no value; 1200 s becomes
     * 1,200,000 ms in getHostActiveTimeoutMs.
     */
    private const val DEFAULT_HOST_ACTIVE_TIME_S = 1200L
    /**
     * Check period; with the default limit, the dialog is built between 1200 and 1210 seconds
     * after the last touch.
     */
    private const val TASK_PERIOD_MS = 10_000L
    @Volatile
    private var isMonitoring = false
    /**
     * Elapsed-realtime milliseconds of the last activity; -1 means unset, and checkHostActive
     * skips any value at or below zero.
     */
    @Volatile
    private var lastActiveTimestamp = -1L
    /**
     * Gates onDispatchEvent so touches count only while the room view is resumed;
     * onRoomDestroyedView clears it.
     */
    @Volatile
    private var needsActiveReport = false
    @Volatile
    private var monitorTimer: Timer? = null
    private var hostActiveDialog: UiKitCommonDialogFragment? = null
    private var lowQualityDialog: UiKitCommonDialogFragment? = null

    /**
     * Re-enables activity reporting only if a monitor is already running, so resuming a room does
     * not start monitoring by itself.
     */
    fun onRoomResume() {
        if (isMonitoring) {
            needsActiveReport = true
        }
        log("onRoomResume")
    }

    fun onRoomDestroyedView() {
        needsActiveReport = false
        log("onRoomDestroyedView")
    }

    fun onExitRoom() {
        log("onExitRoom")
        stopMonitor()
    }

    /**
     * Synchronized with stopMonitor and with the timer task's guard, so start and stop do not
     * interleave on this object.
     */
    @Synchronized
    fun startMonitor() {
        if (!canMonitorRoom()) {
            log("start monitor: this room can not monitor")
            return
        }
        if (isMonitoring) {
            log("start monitor: already start")
            return
        }
        isMonitoring = true
        needsActiveReport = true
        // Cancels any leftover timer before a new one replaces it.
        monitorTimer?.cancel()
        monitorTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // stopMonitor may have run between scheduling and this tick; checking under the
                // lock stops a cancelled monitor from acting.
                synchronized(this@HostActiveMonitor) {
                    if (!isMonitoring) {
                        lastActiveTimestamp = -1
                        log("task: monitoring has stopped")
                        return
                    }
                }
                checkHostActive()
            }
        }
        // Set before scheduling because the first run happens immediately (delay 0) and would
        // otherwise see -1 and skip.
        lastActiveTimestamp = SystemClock.elapsedRealtime()
        monitorTimer?.schedule(task, 0, TASK_PERIOD_MS)
        log("start monitor: real start")
    }

    /**
     * 触摸事件分发时调用，记录房主最近一次活跃时间。
     */
    fun onDispatchEvent(event: MotionEvent?) {
        if (event == null || !isMonitoring || !needsActiveReport) return
        lastActiveTimestamp = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun stopMonitor() {
        isMonitoring = false
        monitorTimer?.cancel()
        monitorTimer = null
        lastActiveTimestamp = -1
        // Dismisses only when the dialog is attached to a fragment manager;
        // dismissAllowingStateLoss lets this run after state is saved.
        if (hostActiveDialog?.fragmentManager != null) {
            hostActiveDialog?.dismissAllowingStateLoss()
        }
        log("stop monitor: stopped")
    }

    /** 直播画质过低时弹出开播检测弹窗，倒计时结束未点击确定则关闭房间。 */
    fun showLowQualityDialog() {
        // Skips building a second dialog while one is already added.
        if (lowQualityDialog?.isAdded == true) return
        lowQualityDialog = DialogFactory.simple {
            setTitle("开播检测")
            setTip("点击“确定”继续开播")
            setLabel("倒计时结束前未点击“确定”房间将自动关闭")
            setCancelable(false)
            setLoading(false)
            setButtonText("确定")
            // The button reports activity to the server; the request outcome is only logged.
            setOnNegativeListener {
                val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).activeReport()
                HttpLauncher.enqueue(call) {
                    setOnSuccess { _, _ -> log("activeReport success") }
                    setOnFailure { _, _ -> log("activeReport failed") }
                }
            }
            setCountDownTime(30)
            // When the countdown finishes, the room is closed with the argument 1208 if a current
            // room id exists, and the dialog is dismissed either way.
            setOnCheckedChangeListener { _, finished ->
                if (finished) {
                    val roomId = DranoLorState.currentRoom?.id
                    if (roomId != null) {
                        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).closeCpRoom(roomId, 1208)
                        HttpLauncher.enqueue(call) {
                            setOnSuccess { _, _ -> log("liveLowQuality closeRoom success") }
                            setOnFailure { _, _ -> log("liveLowQuality closeRoom failed") }
                        }
                    }
                    lowQualityDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun checkHostActive() {
        if (lastActiveTimestamp <= 0) {
            log("checkHostActive:lastActiveTs <= 0")
            return
        }
        if (!canMonitorRoom()) {
            log("checkHostActive:!canMonitoring()")
            stopMonitor()
            return
        }
        // Example: last touch at 100,000 ms and now 1,300,000 ms gives 1,200,000 ms, which meets
        // the default timeout.
        val noActiveMs = SystemClock.elapsedRealtime() - lastActiveTimestamp
        if (noActiveMs >= getHostActiveTimeoutMs()) {
            val isAdded = hostActiveDialog?.isAdded == true
            // While an earlier idle dialog is still added, later ticks return here, so its
            // countdown is not restarted.
            if (isAdded) return
            val isShowing = hostActiveDialog?.dialog?.isShowing
            log("dialog not showing-1 isAdded:${hostActiveDialog?.isAdded}  isShowing:$isShowing")
            log("show dialog")
            hostActiveDialog = DialogFactory.simple {
                setTitle("开播检测")
                setTip("点击“确定”继续开播")
                setLabel("倒计时结束前未点击“确定”房间将自动关闭")
                setCancelable(false)
                setLoading(false)
                setButtonText("确定")
                setOnNegativeListener {
                    // Moves the timestamp to now, so the following ticks see a small idle gap.
                    lastActiveTimestamp = SystemClock.elapsedRealtime()
                }
                setCountDownTime(30)
                setOnCheckedChangeListener { _, finished ->
                    if (finished) {
                        log("countDownListener: finished")
                        // On a successful close, monitoring stops; on failure the timer keeps
                        // running, and the dialog is dismissed in both cases.
                        closeRoom { success ->
                            if (success) {
                                log("closeRoom: success")
                                stopMonitor()
                            } else {
                                log("closeRoom: failed")
                            }
                            hostActiveDialog?.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        } else {
            log("checkHostActive:host no active time $noActiveMs")
        }
    }

    /**
     * Reports false without a room id; otherwise sends the close request with 1204 and maps
     * success to true, failure and error to false.
     */
    private fun closeRoom(onResult: (Boolean) -> Unit) {
        val roomId = DranoLorState.currentRoom?.id
        if (roomId == null) {
            log("closeRoom: room id == null")
            onResult(false)
            return
        }
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).closeCpRoom(roomId, 1204)
        HttpLauncher.enqueue(call) {
            setOnSuccess { _, _ -> onResult(true) }
            setOnFailure { _, _ -> onResult(false) }
            setOnError { _, _ -> onResult(false) }
        }
    }

    /**
     * Applies only when the mic controller's room has mode 24 and the signed-in user owns it; a
     * missing room yields false.
     */
    private fun canMonitorRoom(): Boolean {
        val room = DranoLorState.micController?.currentRoom ?: return false
        return room.mode == 24 && room.checkIsOwner(AuthSession.userId)
    }

    private fun getHostActiveTimeoutMs(): Long {
        // host_active_time is read as seconds; a missing configuration or nested field falls back
        // to 1200.
        val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val seconds = config?.tt_ab_switch?.ab_mic_red_packet?.host_active_time ?: DEFAULT_HOST_ACTIVE_TIME_S
        return seconds * 1000
    }

    private fun log(msg: String) {
    }
}
