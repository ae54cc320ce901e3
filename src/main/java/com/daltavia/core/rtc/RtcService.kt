/*
 * Keeps one process-wide RTC engine and pauses or resumes its camera as the app moves between
 * background and foreground. initialize must run first: it stores the application weakly, applies
 * the Config builder, and registers this object for activity lifecycle callbacks, which drive
 * onAppBackground and onAppForeground. getInstance creates the engine lazily and getSharedInstance
 * returns it. The uid from login is kept so that an engine built later also receives it. destroy
 * clears the shared engine, so the next getInstance builds a new one from the current config.
 */
package com.daltavia.core.rtc

import android.app.Application
import android.content.Context
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import app.res.stubs.RtcEventDispatcher
import app.lifecycle4.ForegroundTracker
import app.res.ids2.RtcLogger
import app.rtc.types.RtcProvider
import app.rtc.config.RtcConfig
import app.task3.Threads
import java.lang.ref.WeakReference

/**
 * RTC 引擎统一管理类
 */
object RtcService : ForegroundTracker() {

    const val LAUGHTER_ID = 10002
    const val LAUGHTER_PATH = "/assets/laughter.mp3"

    const val APPLAUSE_ID = 10003
    const val APPLAUSE_PATH = "/assets/applause.mp3"

    private val TAG = RtcService::class.java.simpleName

    /**
     * Holds the application weakly, so context returns null if that object has been collected.
     */
    private var mContextRef : WeakReference<Context>? = null

    /**
     * Marked volatile so that a reference set or cleared on one thread is seen by other threads.
     */
    @Volatile
    private var zegoInstance: IRtcService? = null

    internal var config = Config()

    val context: Context?
        get() = mContextRef?.get()

    private var rtcServiceType = RtcProvider.ZEGO

    private val mHandler = RtcEventDispatcher()
    /**
     * Stays empty until login is called, and is passed to each engine that getInstance creates.
     */
    private var mUid = ""

    var currentRtc: String? = null

    /**
     * Destroy the RTC engine instance
     */
    @JvmStatic
    fun destroy(source: String) {
        RtcLogger.logger().infoReport(TAG, "destroy ::", true)
        // The engine is cleared here, so getInstance builds a new one, and the old engine is
        // destroyed off the calling thread.
        val oldInstance = zegoInstance
        zegoInstance = null
        Threads.runInBackground {
            oldInstance?.destroy()
        }
    }

    /**
     * Create IRtcService instance
     */
    @JvmStatic
    @JvmOverloads
    fun getInstance(context: Context, rtc: String, uid: Int = 0): IRtcService? {
        // Records the requested provider name, although the engine that is built is always of the
        // same type.
        currentRtc = rtc
        if (RtcProvider.AGORA.value == rtc) {
            RtcLogger.logger().w(TAG, "getInstance :: Agora has been removed, using ZEGO instead")
        }
        // Only the first call after startup or after destroy builds an engine. Later calls return
        // the existing engine and do not use their context argument.
        if (zegoInstance == null) {
            RtcLogger.logger().i(TAG, "getInstance :: create ZEGO engine")
            zegoInstance = RtcServiceImpl(context, mHandler, RtcProvider.ZEGO, config.rtcConfig)
            zegoInstance?.setUid(mUid)
        }
        rtcServiceType = RtcProvider.ZEGO
        return zegoInstance
    }

    @JvmStatic
    fun getSharedInstance(): IRtcService? {
        return zegoInstance
    }

    @JvmStatic
    fun login(uid: String) {
        RtcLogger.logger().i(TAG,"login :: uid = $uid")
        mUid = uid
        // When no engine exists yet, the uid is only stored, and getInstance applies it when it
        // creates the engine.
        zegoInstance?.setUid(uid)
    }

    /**
     * Initialize instance config
     */
    fun config(init: Config.() -> Unit): Config {
        return config.apply(init)
    }

    /**
     * Initialize context, register ActivityLifecycleCallbacks
     */
    fun initialize(application: Application, init: Config.() -> Unit) {
        mContextRef = WeakReference(application)
        config(init)
        // Registering this object is what makes the background and foreground hooks below run.
        application.registerActivityLifecycleCallbacks(this)
        // The app sign is a secret and stays out of the log
        RtcLogger.logger().i(TAG, "initialize :: config = ${config.copy(zegoSign = "***")}")
    }

    /**
     * RTC Service Configuration
     */
    data class Config(
        var debug: Boolean = false,
        var enableTrace: Boolean = false,
        var agoraAppId: String = "",
        var zegoAppId: String = "",
        var zegoSign: String = "",
        var rtcConfig: RtcConfig = RtcConfig()
    ) {
        /** Extra hooks: frameProcessorProvider hands the custom-capture camera its frame processor (none by default). */
        var options: Options = Options()
    }

    class Options {
        var frameProcessorProvider: () -> Any? = { null }
    }

    override fun onAppBackground() {
        // The camera is paused only when the engine captures video itself, which means custom
        // video capture is turned off.
        if (!config.rtcConfig.enableCustomVideoCapture) {
            zegoInstance?.getCamera()?.pause()
        } else {
            zegoInstance?.getVideoSource()
        }
    }

    override fun onAppForeground() {
        if (!config.rtcConfig.enableCustomVideoCapture) {
            zegoInstance?.getCamera()?.resume()
        } else {
            zegoInstance?.getVideoSource()
        }
    }
}
