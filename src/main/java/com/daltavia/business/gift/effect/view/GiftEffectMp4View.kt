/*
 * Plays a gift effect by streaming an MP4 file into a transparent video view. Each showEffect
 * stamps a new pageId, sends the path from mData to the video view and attaches success, error and
 * end listeners. It then arms a delayed stop through the inherited mHandler and stopRunnable.
 * Every outcome is reported to GiftApmReporter under that pageId. A missing path or a finished
 * video schedules the same stop with no delay.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.log6.LogFacade
import app.spine.dpToPx
import app.storage2.StorageManager
import com.daltavia.business.gift.effect.databinding.GiftSuperEffectMp4Binding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import gift.apm.GiftApmReporter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * 超级礼物：MP4动画
 */
class GiftEffectMp4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    /**
     * Reports pass pageId, set once per showEffect, so the reports of one show share an id.
     */
    internal val TAG = "GiftEffectMp4View"
    /**
     * Empty until the first showEffect, which sets it to the current epoch time in milliseconds as
     * a string.
     */
    private var pageId: String = ""
    /**
     * 20 seconds, which is 20000 ms; the delay after which a stop is forced if the video has not
     * ended first.
     */
    private val MP4_LONGEST_DURATION: Long = TimeUnit.SECONDS.toMillis(20)

    private var _binding: GiftSuperEffectMp4Binding? = null
    /**
     * Throws if read before inflation; init assigns _binding first, so every later read is
     * non-null.
     */
    private val binding get() = _binding!!

    init {
        _binding = GiftSuperEffectMp4Binding.inflate(LayoutInflater.from(context), this, true)
        // Must follow the inflate above, because it reads binding.videoView.
        setMp4OffsetInSomeOppoDevices()
    }

    /**
     * Recomputed on every read; when the context is not a LifecycleOwner, each read builds a new
     * Main-thread scope that no lifecycle cancels.
     */
    private val viewScope: CoroutineScope
        get() {
            return (context as? LifecycleOwner)?.lifecycleScope
                ?: CoroutineScope(Dispatchers.Main + Job())
        }

    /**
     * Removing first keeps at most one pending stop, so the latest call sets the deadline: a video
     * ending at 8 s posts 0 ms and replaces the 20000 ms stop posted earlier.
     */
    private fun postStopRunnable(delayMillis: Long) {
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, delayMillis)
    }

    /**
     * Does nothing if the configuration or its device list is null.
     */
    private fun setMp4OffsetInSomeOppoDevices() {
        val model = Build.MODEL
        LogFacade.info(TAG, "setMp4OffsetInSomeOppoDevices::model:${model}")
        ConfigManager.configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4?.let { list ->
            val isNeed: Boolean = list.any { it == model }
            LogFacade.info(
                TAG,
                "setMp4OffsetInSomeOppoDevices::isNeed:${isNeed},list=${
                    ConfigManager.configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4
                }"
            )
            if (isNeed) {
                // Pulls the video 16 dp past the end edge by giving it a negative end margin.
                binding.videoView.layoutParams =
                    (binding.videoView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        marginEnd = -dpToPx(16)
                    }
            }
        }
    }

    override fun showEffect() {
        pageId = System.currentTimeMillis().toString()
        // Returns before super.showEffect and before any stop is posted, so this path schedules
        // nothing.
        if (mData == null) {
            GiftApmReporter.reportGiftEffect(
                "/gift/effect/error", pageId, mData, detail = "mData = null", giftEffectTag = TAG
            )
            return
        }
        super.showEffect()
        val mp4EffectAbsPath = mData?.effect?.mp4EffectAbsPath
        LogFacade.info(TAG, "showEffect:: ${mp4EffectAbsPath} ")
        // Without a usable path, the else branch reports an error and stops at once.
        if (!mp4EffectAbsPath.isNullish()) {
            viewScope.launchSafe {
                binding.videoView.apply {
                    //from file
                    setVideoFromUri(
                        AppGlobals.appContext,
                        Uri.parse(mData?.effect?.mp4EffectAbsPath)
                    )
                    // Only mount effects touch the volume; a key that was never stored reads as
                    // true, so sound is on.
                    if (mData?.isMountEffect() == true) {
                        val isMountVoiceOpen =
                            StorageManager.defaultStorage
                                .getBoolean("PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", true)
                        LogFacade.info(
                            TAG,
                            "playMount  mp4EffectPath:${mData?.effect?.mp4EffectAbsPath},id:${mData?.gift?.id},isMountVoiceOpen:${isMountVoiceOpen}"
                        )
                        if (isMountVoiceOpen) {
                            resumeVolume()
                        } else {
                            mute()
                        }
                    }
                    setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
                        override fun onSuccess(videoWidth: Int, videoHeight: Int) {
                            // A width or height that is not even, for example 721x1280, is
                            // reported as an error instead of a success, but playback is not
                            // stopped.
                            if (videoWidth % 2 != 0 || videoHeight % 2 != 0) {
                                GiftApmReporter.reportGiftEffect(
                                    "/gift/effect/error",
                                    pageId,
                                    mData,
                                    detail = "videoWith or videoHeight is oddNumber, videoWidth=$videoWidth,videoHeight=$videoHeight",
                                    giftEffectTag = TAG
                                )
                            } else {
                                GiftApmReporter.reportGiftEffect(
                                    "/gift/effect/showSuccess/GiftEffectMp4View",
                                    pageId,
                                    mData,
                                    giftEffectTag = TAG
                                )
                            }
                            ttLog(TAG, "onSuccess::videoWidth=$videoWidth,videoHeight=$videoHeight")
                        }

                        override fun onError(msg: String) {
                            GiftApmReporter.reportGiftEffect(
                                "/gift/effect/error",
                                pageId,
                                mData,
                                detail = "setVideoFromUri error, detail=$msg",
                                giftEffectTag = TAG
                            )
                            ttLog(TAG, "onError::msg=$msg")
                        }
                    })
                    // A natural end stops at once, replacing the pending 20-second stop.
                    setOnVideoEndedListener {
                        LogFacade.info(TAG, "OnVideoEnd ::")
                        ttLog(TAG, "OnVideoEnd::")
                        postStopRunnable(0)
                    }
                }
                // Posted after the listeners are set, so a 30-second video is cut off at 20
                // seconds.
                postStopRunnable(MP4_LONGEST_DURATION)
            }
        }else{
            GiftApmReporter.reportGiftEffect(
                "/gift/effect/error", pageId, mData,
                detail = "mData?.effect?.mp4EffectAbsPath.isStrictEmpty()", giftEffectTag = TAG
            )
            postStopRunnable(0)
        }
    }

    /**
     * Runs the base stop before halting video playback.
     */
    override fun stopEffect() {
        super.stopEffect()
        binding.videoView.stop()
    }
}
