/*
 * Plays short sound effects from asset files, choosing a playback path by whether a shared RTC
 * service instance is available. With a service, the effect is passed to its playEffect on one
 * dedicated single-thread dispatcher. Without one, a SoundPlayer is created on the main thread,
 * loads the asset, plays it from the load callback, and is released after a fixed delay. Each path
 * attaches its own exception handler, which prints the stack trace.
 */
package app.garden.ui2

import android.content.Context
import android.media.SoundPool
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay

object SoundEffectPlayer {

    class PlayExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    class LoadExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * 使用一个固定的单线程来处理
     */
    @JvmField
    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * [seconds] 播放音效时长(秒),本地播放时会在 seconds + 1 秒后释放
     */
    fun playAsset(scope: CoroutineScope, context: Context?, assetFileName: String, seconds: Int) {
        RtcService.getSharedInstance()?.let {
            playViaZego(scope, context, assetFileName, seconds, it)
        } ?: run {
            playLocal(scope, context, assetFileName, seconds)
        }
    }

    /**
     *  使用即构播放
     */
    fun playViaZego(scope: CoroutineScope, context: Context?, assetFileName: String, seconds: Int, it: IRtcService) {
        scope.launchSafe(this.dispatcher + PlayExceptionHandler()) {
            // The effect id is the hash of the asset path, so repeated plays of the same file
            // reuse one id.
            it.playEffect("/assets/$assetFileName".hashCode(), "/assets/$assetFileName", 0, false)
        }
    }

    /**
     * 使用本地播放
     */
    fun playLocal(scope: CoroutineScope, context: Context?, assetFileName: String, seconds: Int) {
        // Local playback needs a Context, so a null context means nothing is played.
        if (null == context) {
            return
        }
        scope.launchSafe(Dispatchers.Main + Job() + LoadExceptionHandler()) {
            val player = SoundPlayer(context)
            player.loadSound(assetFileName) { soundPool, sampleId, status -> onSoundLoaded(scope, player, assetFileName, soundPool, sampleId, status) }
            // Release waits one second longer than the requested length, e.g. seconds = 3 gives
            // 4000 ms, whether or not loading or playback has finished by then.
            delay((seconds + 1) * 1000L)
            player.release()
        }
    }

    /**
     * Called from the load callback, it only starts playback by asset name on the main thread and
     * does not check the load status.
     */
    private fun onSoundLoaded(scope: CoroutineScope,
                              player: SoundPlayer,
                              assetFileName: String,
                              soundPool: SoundPool,
                              sampleId: Int,
                              status: Int) {
        scope.launchSafe(Dispatchers.Main) {
            player.playSound(assetFileName)
        }
    }

}
