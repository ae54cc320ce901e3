/*
 * Gives the volume keys back to the default stream; a null activity makes release do nothing.
 */
package app.dranolor.mic

import android.app.Activity
import android.media.AudioManager

/**
 * 麦位状态: 退出房间时由 DranoLorFloatHelper 释放, 音量键交还给系统默认音频流.
 */
object MicStateManager {

    fun release(activity: Activity?) {
        activity?.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
    }
}
