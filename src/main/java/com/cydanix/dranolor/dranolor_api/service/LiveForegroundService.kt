/*
 * Keeps the app's process alive in the foreground while the user is in a room. A "start" intent
 * posts an ongoing notification through ForegroundServiceManager, and a "stop" intent ends the
 * service. On creation it makes a MediaPlayer and registers an ActivityTracker on the Application;
 * both are kept in companion state. The tracker loops a silent track and starts the RTC preview
 * when the app leaves the screen, and undoes both when an activity resumes. onDestroy releases the
 * player and unregisters the tracker.
 */
package com.cydanix.dranolor.dranolor_api.service

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import app.common3.AppGlobals
import app.foreground.ForegroundServiceManager
import app.dranolor.state.DranoLorState
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.notification.ChannelConfig
import app.notification.NotificationData
import com.cydanix.ExecutorHolder
import com.daltavia.core.rtc.RtcService
import app.rtc.types.RtcProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class LiveForegroundService : Service() {

    companion object {
        val TAG = LiveForegroundService::class.java.simpleName
        /**
         * Null outside the service's lifetime, so the safe calls in the play and stop helpers do
         * nothing when no service exists.
         */
        private var mediaPlayer: MediaPlayer? = null
        /**
         * Non-null means the tracker is registered, which blocks a second registration.
         */
        private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
        /**
         * Holds one name per activity instance resumed and not yet stopped; an empty set is read
         * as "app in background".
         */
        private var resumedActivityNames = HashSet<String>()

        // The identity hash tells apart two instances of one class, such as two route pages in
        // the same container activity, where the old one stops after the new one has resumed.
        private fun activityName(activity: Activity) =
            activity.javaClass.name + "@" + System.identityHashCode(activity)

        /**
         * The field is set before registering, so a repeated call from another onCreate returns
         * early.
         */
        private fun registerCallbacks() {
            if (lifecycleCallbacks != null) {//已注册
                return
            }
            val callbacks = ActivityTracker().also { lifecycleCallbacks = it }
            (AppGlobals.appContext as? Application)?.registerActivityLifecycleCallbacks(callbacks)
        }

        private fun unregisterCallbacks() {
            lifecycleCallbacks?.let {
                (AppGlobals.appContext as? Application)?.unregisterActivityLifecycleCallbacks(it)
                // Clearing the field lets a later onCreate register again.
                lifecycleCallbacks = null
            }
        }

        // Plays a silent looping track so the process stays active while the app is in the background
        private fun startPlaySong() {
            // Runs on the shared executor, away from the caller's thread. Reset returns the player
            // to Idle, the only state where setDataSource is allowed, so a repeated start replaces
            // the old source instead of throwing.
            GlobalScope.launch(ExecutorHolder.exe.asCoroutineDispatcher()) {
                try {
                    // use closes the asset descriptor when the block exits, whether or not
                    // setDataSource succeeded.
                    AppGlobals.appContext.assets.openFd("no_sound.mp3").use { afd ->
                        mediaPlayer?.reset()
                        mediaPlayer?.setDataSource(
                            afd.fileDescriptor,
                            afd.startOffset,
                            afd.length
                        )
                    }
                    // The listener is set before prepareAsync so the Prepared event is not missed;
                    // starting before preparation would fail.
                    mediaPlayer?.setOnPreparedListener {
                        it.isLooping = true
                        it.start()
                        log(TAG, "startPlaySong :: really start")
                    }
                    mediaPlayer?.prepareAsync()
                    log(TAG, "startPlaySong :: prepareAsync")
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(TAG, "startPlaySong::exception:$e")
                }
            }
        }

        private fun stopPlaySong() {
            GlobalScope.launch(ExecutorHolder.exe.asCoroutineDispatcher()) {
                try {
                    // Stopping a player that never reached Prepared can throw; the catch logs it,
                    // and the next start resets the player anyway.
                    mediaPlayer?.stop()
                    log(TAG, "stopPlaySong")
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(TAG, "stopPlaySong::exception:$e")
                }
            }
        }

        private fun log(tag: String, msg: String) {
            // If no LogWriter service is found, the message is dropped.
            LogManager.getService(LogWriter::class.java)?.i(tag, msg)
        }

        /**
         * Registered on the Application, so it sees every activity of the process.
         */
        class ActivityTracker : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                resumedActivityNames.add(activityName(activity))
                log(TAG, "onActivityResumed")
                // Runs on every resume, with or without a room, so coming back to the app always
                // ends the background loop and preview.
                stopPlaySong()
                Executors.newSingleThreadExecutor()
                // A null instance skips the preview call.
                val rtcService = RtcService.getInstance(
                    AppGlobals.appContext,
                    RtcProvider.ZEGO.value
                )
                rtcService?.stopPreview()
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                resumedActivityNames.remove(activityName(activity))
                // The silent loop and preview start only when no tracked activity is left and a
                // room is active, so leaving the app with no room does nothing. Removing on stop
                // rather than pause keeps an in-app move, where the next activity resumes before
                // this one stops, from counting as going to the background.
                if (resumedActivityNames.isEmpty() && DranoLorState.currentRoom != null) {
                    log(TAG, "onActivityStopped")
                    startPlaySong()
                    val rtcService = RtcService.getInstance(
                        AppGlobals.appContext,
                        RtcProvider.ZEGO.value
                    )
                    rtcService?.startPreview()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        }

    }

    /**
     * Adding the instance hash tells apart log lines from separate service instances.
     */
    private val logTag = TAG + hashCode()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The player is created before the tracker registers, so the tracker's callbacks find a
        // player to use.
        mediaPlayer = MediaPlayer()
        registerCallbacks()
        log(logTag, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlaySong()
        mediaPlayer?.release()
        mediaPlayer = null
        unregisterCallbacks()
        log(logTag, "onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log(logTag, "onStartCommand,action:" + intent?.action)
        // A null intent or an unknown action is only logged.
        when (intent?.action) {
            "start" -> {
                showNotification()
            }
            "stop" -> {
                stopSelf()
            }
            else -> {
            }
        }
        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Swiping the task away removes the notification, stops the service and ends the whole
        // process.
        stopForeground(true)
        stopSelf()
        Process.killProcess(Process.myPid())
    }

    fun showNotification() {
        val mNotificationIntent = Intent()
        mNotificationIntent.setClassName(AppGlobals.appContext, "com.cydanix.MainActivity")

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
        // Android 12 and newer require a mutability flag such as FLAG_IMMUTABLE.
        val mPendingIntent = PendingIntent.getActivity(
            AppGlobals.appContext,
            0,
            mNotificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val room = DranoLorState.currentRoom
        // For a room whose title_theme is X, the content is the template with X inside the
        // brackets. With no room, the content is empty.
        val msg = if (room != null) "房间名【${room.title_theme}】" else ""
        val notifyData = NotificationData(
            title = "正在房间中",
            content = msg,
            contentIntent = mPendingIntent,
            autoCancel = false,
            ongoing = true,
            priority = 2
        )
        ForegroundServiceManager.startForegroundWithFsm(
            this,
            notifyData,
            ChannelConfig.SUBSCRIBE.channelId
        )
    }
}
