package com.fennevik.ktv

import android.app.Application
import android.content.Context
import app.apm.ApmSdk
import app.session.AuthSession
import app.task3.Threads
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.enjoycommon.util.T
import im.zego.ktv.chorus.manager.UserManager
import im.zego.ktv.chorus.rtc.RTCSDKManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager
import im.zego.zegoexpress.constants.ZegoFeatureType
import ktv.log.KtvLogger

object KtvCopyrightedMusic {
    private val logTag = KtvCopyrightedMusic::class.java.simpleName
    private var config: KtvConfig = KtvConfig()
    private var initialized = false
    private var application: Application? = null
    /**
     * Keyed by name, so queuing a second task under an existing name replaces the first; only the
     * last runnable per name ever runs.
     */
    private val pendingTasks = HashMap<String, Runnable>()

    /**
     * Returns the live map rather than a copy, so callers can change the queue directly.
     */
    fun getPendingTasks(): HashMap<String, Runnable> {
        return pendingTasks
    }

    private fun onInitResult(code: Int) {

        when (code) {
            0 -> {
                initialized = true
                if (pendingTasks.isNotEmpty()) {
                    // The copy is needed because pendingTasks is cleared at the end of this
                    // method, before the delayed block fires; iterating the original map there
                    // would find it empty.
                    val tasks = HashMap(pendingTasks)
                    Threads.runOnMainDelayed {
                        tasks.forEach {
                            val runnable = it.value
                            runnable.run()
                        }
                    }
                }
            }

            1017041 -> {
                T.show("当前 appID 尚未开通版权音乐功能，请联系 ZEGO 技术支持")
            }
        }

        ApmSdk.getStorage().track("/feature_cydanix/dranolor/ktv") {
            put("action", "initCopyrightedMusic")
            put("success", if (code == 0) "true" else "false")
            put("error_code", code.toString())
            put("error_msg", if (code == 0) "init success" else "init fail")
        }
        // Runs for every code, so after a failed init the queued tasks are dropped, not kept for a
        // retry.
        pendingTasks.clear()
    }

    fun initCopyrightedMusic(context: Context) {
        val accountInfo = AuthSession.getMember()
        UserManager.getInstance().setUserInfo(
            accountInfo?.member_id?.toLong() ?: 0L,
            accountInfo?.id,
            accountInfo?.nickname ?: "",
            accountInfo?.avatar ?: ""
        )
        if (!RTCSDKManager.getInstance()
                .isFeatureSupported(ZegoFeatureType.COPY_RIGHTED_MUSIC)
        ) {
            // On an unsupported SDK the method returns without calling onInitResult, so
            // initialized stays as it was and queued tasks remain pending.
            KtvLogger.log(
                logTag,
                "The current version of RTC SDK doesn\\'t support copyrighted music function"
            )

            ApmSdk.getStorage().track("/feature_cydanix/dranolor/ktv") {
                put("action", "initCopyrightedMusic")
                put("success", "false")
                put("error_code", "-1")
                put(
                    "error_msg",
                    "The current version of RTC SDK doesn\\'t support copyrighted music function"
                )
            }
            return
        }
        ZGKTVCopyrightedMusicManager.getInstance()
            .init(context, UserManager.getInstance().getUserID()) { errorCode ->
                onInitResult(errorCode)
            }
    }

    data class KtvConfig(
        var zegoAppId: String = "",
        var zegoSign: String = "",
    )

    fun configure(init: KtvConfig.() -> Unit): KtvConfig {
        /**
         * Mutates the single shared config in place, so repeated calls accumulate changes instead
         * of starting from defaults.
         */
        config.init()
        return config
    }

    fun init(application: Application, init: KtvCopyrightedMusic.KtvConfig.() -> Unit) {
        configure(init)
        KtvCopyrightedMusic.application = application
    }

    fun runAfterInit(name: String, runnable: Runnable) {
        if (initialized) {
            ZegoAppLog.i(logTag, "runAfterKtvInited:: run")
            runnable.run()
        } else {
            ZegoAppLog.i(logTag, "runAfterKtvInited:: add to queue")
            pendingTasks[name] = runnable
        }
    }

    fun uninit() {
        ZegoAppLog.i(logTag, "initCopyrightedMusic uninit")
        // A failing manager uninit is printed and swallowed, so the tracking and the flag reset
        // below still run.
        try {
            ZGKTVCopyrightedMusicManager.getInstance().uninit()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        ApmSdk.getStorage().track("/feature_cydanix/dranolor/ktv") {
            put("action", "unInitCopyrightedMusic")
            put("success", "true")
            put("error_code", "1")
            put("error_msg", "success")
        }
        // From here runAfterInit queues tasks again until the next successful init.
        initialized = false
    }
}
