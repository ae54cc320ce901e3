/*
 * Starts and stops LiveForegroundService and promotes it to the foreground with a notification.
 * Callers use startService and stopService. When the ab_live_use_new_fsm switch is on or missing,
 * these delay the real intent by a cooldown computed from the shared lastStartTime and
 * lastStopTime, keeping transitions minIntervalMillis apart. With the switch off they act at once.
 * The service itself calls startForegroundWithFsm, which picks a foreground service type from the
 * record-audio permission and shows the notification. All timing state lives in this singleton, so
 * every caller shares one cooldown window.
 */
package app.foreground

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import app.apm.ApmSdk
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.task3.Threads.runOnMainDelayed
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import kotlin.math.max

object ForegroundServiceManager {

    /**
     * Minimum gap in milliseconds between start and stop transitions; both cooldown functions
     * measure against it.
     */
    private const val minIntervalMillis = 1000L

    private const val SERVICE_STATE_STOPPED = 1
    private const val SERVICE_STATE_STARTED = 2


    /**
     * Wall-clock times of the latest startService and stopService calls, stamped when the call is
     * made rather than when the delayed intent runs.
     */
    private var lastStartTime = 0L
    private var lastStopTime = 0L
    /**
     * Set by startService and stopService to the matching constant.
     */
    private var state = SERVICE_STATE_STOPPED

    /**
     * On Android R and later the microphone type is used only when RECORD_AUDIO is granted,
     * otherwise data sync, and any exception is logged rather than thrown.
     */
    private fun startForeground(service: LiveForegroundService, notificationData: NotificationData, channelID: String) {
        logInfo("startForegroundByService :: version = ${Build.VERSION.SDK_INT}")
        var foregroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            kotlin.runCatching {
                // Because runCatching is inline, this return leaves startForeground itself, so no
                // foreground call is made without a notification.
                val notification: Notification = NotificationHelper.buildNotification(notificationData, channelID) ?: return
                val permission =
                    ContextCompat.checkSelfPermission(AppGlobals.appContext, android.Manifest.permission.RECORD_AUDIO)
                val hasRecordPermission = permission == android.content.pm.PackageManager.PERMISSION_GRANTED
                if (hasRecordPermission) {
                    foregroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                }
                logInfo("startForegroundByService :: foregroundServiceType = $foregroundServiceType visible=${AppGlobals.instance.isForeground()} hasAudioPermission=${hasRecordPermission}")
                // Uses the current room id as the notification id when it parses as an Int, else
                // 101; e.g. room id "4521" gives 4521, while "abc" or no room gives 101.
                val notificationId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 101
                service.startForeground(notificationId, notification, foregroundServiceType)
            }.onFailure {
                logInfo("startForegroundByService :: exception = ${it.message}")
            }
        } else {
            logInfo("startForegroundByService :: not set foregroundServiceType")
            val notificationId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 101
            // Below R the overload without a service type is used, and this branch has no
            // runCatching, so exceptions propagate to the caller.
            service.startForeground(notificationId, NotificationHelper.buildNotification(notificationData, channelID))
        }
    }

    /**
     * Returns the rest of minIntervalMillis since the later of the last start and stop; e.g. last
     * stop at 10000 and now 10400 gives 1000 - 400 = 600, and 1000 ms or more past gives 0.
     */
    private fun getStartCooldownMillis(): Long {
        val diff = (System.currentTimeMillis() - max(lastStopTime, lastStartTime))
        return if (diff < minIntervalMillis) {
            minIntervalMillis - diff
        } else {
            0
        }
    }

    /**
     * Same rule as getStartCooldownMillis, measured from the most recent transition of either
     * kind, so a stop right after a start also waits out the gap.
     */
    private fun getStopCooldownMillis(): Long {
        val diff = (System.currentTimeMillis() - max(lastStopTime, lastStartTime))
        return if (diff < minIntervalMillis) {
            minIntervalMillis - diff
        } else {
            0
        }
    }

    /**
     * With the switch on or absent the promotion goes through runOnMainDelayed with its default
     * delay; otherwise it runs on the calling thread at once.
     */
    fun startForegroundWithFsm(service: LiveForegroundService, notificationData: NotificationData, channelId: String) {
        val config = ConfigManager.moduleConfigHolder.get()
        val useFsm = config?.tt_ab_switch?.ab_live_use_new_fsm ?: true
        if (useFsm) {
            runOnMainDelayed {
                startForeground(service, notificationData, channelId)
                logFsm("onStartCommand ~~")
            }
        } else {
            startForeground(service, notificationData, channelId)
            logFsm("onStartCommand use old ~~")
        }
    }

    private fun logFsm(msg: String) {
        LogFacade.info("FSM", msg)
    }

    /**
     * lastStartTime is set right away, so a stop issued before the delayed start runs still
     * measures its cooldown from this call.
     */
    fun startService(context: Context) {
        val config = ConfigManager.moduleConfigHolder.get()
        val useFsm = config?.tt_ab_switch?.ab_live_use_new_fsm ?: true
        if (useFsm) {
            // 通过防抖策略调用
            try {
                runOnMainDelayed(getStartCooldownMillis()) {
                    startServiceInternal(context)
                }
                logFsm("startForegroundService..")
            } catch (e: Exception) {
                LiveTrackReporter.trackServiceState("LiveForegroundService", "startFail", e.message ?: "")
                logFsm("startForegroundService old..")
            }
        } else {
            // 直接启动前台服务
            startServiceInternal(context)
        }
        lastStartTime = System.currentTimeMillis()
        state = SERVICE_STATE_STARTED
    }

    /**
     * Sends a start intent with action "start" through ContextCompat.startForegroundService;
     * failures are logged and reported to ApmSdk instead of propagating.
     */
    private fun startServiceInternal(context: Context) {
        try {
            val intent = Intent(AppGlobals.appContext, LiveForegroundService::class.java)
            intent.action = "start"
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            logFsm("startServiceInternal failed: ${e.message}")
            ApmSdk.storage.trackEvent("/exception/start/service/internal", "exp" to (e.message ?: ""))
        }

    }

    /**
     * Mirrors startService: the stop waits out the stop cooldown when the switch is on or absent,
     * and lastStopTime is stamped at call time; isNeedLive is not read.
     */
    fun stopService(context: Context, isNeedLive: Boolean = true) {
        val config = ConfigManager.moduleConfigHolder.get()
        val useFsm = config?.tt_ab_switch?.ab_live_use_new_fsm ?: true
        if (useFsm) {
            // 通过防抖策略调用
            runOnMainDelayed(getStopCooldownMillis()) {
                stopServiceInternal(context)
            }
            logFsm("-- stopForegroundService stopped")
        } else {
            // 直接停止前台服务
            stopServiceInternal(context)
            logFsm("-- stopForegroundService use old stopped")
        }
        lastStopTime = System.currentTimeMillis()
        state = SERVICE_STATE_STOPPED
    }

    /**
     * Stops the service by an explicit intent; any exception is logged and swallowed.
     */
    private fun stopServiceInternal(context: Context){
        LogFacade.info("FSM", "stopServiceInternal :: ")
        try {
            val intent = Intent(AppGlobals.appContext, LiveForegroundService::class.java)
            context.stopService(intent)
        } catch (e: Exception) {
            LogFacade.info("FSM", "stop service error : ${e.message}")
        }
    }

    /**
     * Logs only when LogManager supplies a LogWriter; otherwise the message is dropped.
     */
    private fun logInfo(msg: String) {
        LogManager.instance.getService(LogWriter::class.java)?.i("FSM", msg)
    }
}
