/*
 * Switches Android audio output between the loudspeaker and an attached headset. getInstance
 * builds one instance from the application context, which is held weakly. It then calls refresh on
 * every call, so each lookup resets the mode to MODE_NORMAL and picks the route again from
 * isHeadsetConnected.
 */
package app.res.stubs

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import java.lang.ref.WeakReference

/**
 * @description 音频路线管理
 */
class AudioRouteManager private constructor(context: Context) {

    private var audioManager: AudioManager? = null
    /**
     * Set to 1 by routeToEarpiece and 0 by routeToSpeaker before the speakerphone call, so it
     * changes even if that call throws.
     */
    private var routeState = 0

    private val contextRef = WeakReference(context)

    companion object {

        private val TAG = AudioRouteManager::class.java.simpleName

        @SuppressLint("StaticFieldLeak")
        private var instance: AudioRouteManager? = null

        fun getInstance(context: Context): AudioRouteManager {
            // The second check, inside the lock, stops two first callers from each building an
            // instance.
            val manager = instance ?: synchronized(AudioRouteManager::class.java) {
                instance ?: AudioRouteManager(context.applicationContext).also { instance = it }
            }

            manager.refresh()
            return manager
        }
    }

    /** 转耳机模式 */
    fun routeToEarpiece() {
        try {
            routeState = 1
            audioManager!!.isSpeakerphoneOn = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置路由到Speaker
     */
    fun routeToSpeaker() {
        try {
            routeState = 0
            audioManager!!.isSpeakerphoneOn = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新
     */
    private fun refresh() {
        try {
            if (audioManager == null) {
                // Fetched only once. If the weak context has been cleared, the !! throws into the
                // catch below and audioManager stays null.
                audioManager = getContext()!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            audioManager!!.mode = AudioManager.MODE_NORMAL

            if (!isHeadsetConnected()) {
                routeToSpeaker()
            } else {
                routeToEarpiece()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getContext(): Context? {
        return contextRef.get()
    }

    /**
     * 判断耳机是否已经插入
     *
     * @return true，已经插入耳机；false，未插入耳机
     */
    fun isHeadsetConnected(): Boolean {
        // Below API 23 only the wired-headset and A2DP flags count. From 23 on, any wired
        // headphone, wired headset, A2DP or SCO output gives true, and none gives false.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            audioManager!!.isWiredHeadsetOn || audioManager!!.isBluetoothA2dpOn
        } else {
            val audioDevices =
                audioManager!!.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (deviceInfo in audioDevices) {
                if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true
                }
            }
            false
        }
    }

}
