/*
 * Plays a gift effect that pairs an optional transparent MP4 with an SVGA animation, into which
 * avatar images and nickname or announcement text are injected. setData records the configured
 * maximum duration, and showEffect then takes one of three paths: MP4 with the SVGA delayed by
 * svga_start_ms, SVGA alone, or an immediate stop. Every stop goes through postStopRunnable on
 * mHandler, which video end, SVGA finish, missing files and the play cap all share, and the latest
 * call replaces any earlier deadline. showEffectSync runs showEffect on the UI thread and blocks
 * its caller on lock. Each outcome is reported through GiftApmReporter under pageId, a timestamp
 * taken once per showing.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.effect.databinding.GiftEffectOfficialAnnouncementViewBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.view.effect.IEffectView
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.config6.ConfigManager
import app.util7.dp2px
import com.cydanix.dpToPx
import app.common.util.isNullish as isStrictEmpty
import app.log6.LogFacade
import app.res.values.GiftConfig
import gift.apm.GiftApmReporter
import app.common3.AppGlobals
import app.util.MainHandler as AsyncRunner
class GiftEffectAvatarNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {
    private val TAG = "GiftEffectAvatarNameView"
    private var pageId: String = ""
    /**
     * 25 seconds, i.e. 25000 ms, the lowest cap maxPlayDuration can return.
     */
    private val MP4_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(25L)
    private var _binding: GiftEffectOfficialAnnouncementViewBinding? = null
    /**
     * Non-null once init has inflated the layout, so reading it before that throws.
     */
    private val binding: GiftEffectOfficialAnnouncementViewBinding
        get() = _binding!!
    /**
     * Filled from giftLocalProperties.max_duration in setData, or 0 when absent, and read by
     * maxPlayDuration and showEffectSync.
     */
    private var videoMaxDuration: Long = 0

    /**
     * Uses the context's lifecycleScope when the context is a LifecycleOwner, so launched work is
     * cancelled with it; otherwise a fresh main-thread scope that no lifecycle cancels.
     */
    private fun getViewScope(): CoroutineScope {
        return (context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.Main + Job())
    }

    /**
     * Removing first keeps one pending stop at a time: postStopRunnable(0) after a 25000 ms cap
     * stops now and drops the cap.
     */
    private fun postStopRunnable(time: Long) {
        mHandler.removeCallbacks(stopRunnable);
        mHandler.postDelayed(stopRunnable, time);
    }

    /**
     * Never below 25000 ms: max_duration 10000 gives 25000, while 40000 gives 40000.
     */
    private val maxPlayDuration: Long get() :Long {
            return if (videoMaxDuration <= MP4_LONGEST_DURATION) {
                MP4_LONGEST_DURATION
            } else {
                videoMaxDuration
            }
        }

    // Shifts the video view on devices listed in the remote configuration
    private fun setMp4OffsetInSomeOppoDevices() {
        val model = Build.MODEL
        LogFacade.info(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        // Returns with the layout unchanged if the holder, its value or the device list is null;
        // otherwise isNeed is true only for an exact match with Build.MODEL.
        val isNeed = ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4?.any { it == model
        } ?: return
        LogFacade.info(TAG, "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4}")
        if (isNeed) {
            val params = binding.videoView.layoutParams as? ViewGroup.MarginLayoutParams
            // A negative end margin of 16 dp pushes the video view past its parent's end edge.
            params?.marginEnd = -dpToPx(16)
            // Reassigning the params is what makes the margin change take effect on the next
            // layout.
            binding.videoView.layoutParams = params
        }
    }

    private val svgaCallBack: IEffectView.EffectCallback = object : IEffectView.EffectCallback {
        override fun onSvgaAnimalFinished() {
            val mp4 = mData?.effect?.mp4EffectAbsPath
            val svga = mData?.effect?.svgaEffectAbsPath
            // 只有Svga的时候
            if (mp4.isStrictEmpty() && !svga.isStrictEmpty()) {
                // With an MP4 present, ending is left to the video end listener or the cap, so the
                // SVGA finishing first does not cut the video short.
                postStopRunnable(0)
                GiftApmReporter.reportGiftEffect(
                    errorTag = "/gift/effect/showSuccess/GiftEffectAvatarNameView",
                    pageId = "${pageId}",
                    giftSend = mData,
                    logTag = TAG,
                    msg = "GiftEffectAvatarNameView::onSvgaAnimalFinished"
                )
            }
        }

        // Only reports the failure; stopping is left to whatever stop is already pending.
        override fun onLoadError(detail: String) {
            super.onLoadError(detail)
            GiftApmReporter.reportGiftEffect(
                errorTag = "/gift/effect/error",
                pageId = "${pageId}",
                giftSend = mData,
                logTag = TAG,
                msg = "GiftEffectAvatarNameView::onLoadError, detail=$detail"
            )
        }
    }

    /**
     * Fills parallel lists on mData.effect after startMs on mHandler, then plays the SVGA from a
     * file or, when no path is set, from an asset.
     */
    private fun showAvatarNickNameSvga(startMs: Long) {
        val isOfficialAnnouncementGift = mData?.officialAnnouncementGift ?: false
        GiftConfig.getLogger().i(
            TAG,
            "showAvatarNickNameSvga :$startMs  isOfficialAnnouncementGift:$isOfficialAnnouncementGift"
        )
        mHandler.postDelayed({

            val localProperties = mData?.effect?.giftLocalProperties
            // Without giftLocalProperties every key is an empty string; with them, each missing
            // key falls back to its default name.
            val leftAvatarKey =
                if (localProperties != null) localProperties.key_left_avatar ?: "left_avatar" else ""
            val rightAvatarKey =
                if (localProperties != null) localProperties.key_right_avatar ?: "right_avatar" else ""
            val leftNameKey =
                if (localProperties != null) localProperties.key_left_name ?: "left_name" else ""
            val rightNameKey =
                if (localProperties != null) localProperties.key_right_name ?: "right_name" else ""
            // 是否显示昵称
            val show_nickname_in_effect =
                localProperties?.show_nickname_in_effect ?: false

            // 官方公告
            //{avatar1KEY},{avatar2KEY},{nickname1KEY},{nickname2KEY}
            //{avatar1URL},{avatar2URL},{nickname1},{nickname2}
            //0,0,1,1
            //白色,白色

            mData?.effect?.dynamicImageKeyList =
                mutableListOf(leftAvatarKey, rightAvatarKey).apply {
                    // Keys, URLs, setups and paints must stay index-aligned: nicknames shown gives
                    // four entries each, an announcement alone gives three with text in the third
                    // slot, and neither gives just the two avatars.
                    if (show_nickname_in_effect) {
                        add(leftNameKey)
                        add(rightNameKey)
                    } else if (isOfficialAnnouncementGift) {
                        add(leftNameKey)
                    }
                }


            // Announcement gifts take both avatars from the announcement fields instead of from
            // the sender and target.
            val leftAvatar = if (isOfficialAnnouncementGift) {
                mData?.officialAnnouncementLeftAvatar ?: ""
            } else {
                mData?.member?.avatar ?: ""
            }

            val rightAvatar = if (isOfficialAnnouncementGift) {
                mData?.officialAnnouncementRightAvatar ?: ""
            } else {
                mData?.target?.avatar ?: ""
            }

            val leftName = mData?.member?.nickname ?: ""
            val rightName = mData?.target?.nickname ?: ""


            mData?.effect?.dynamicImageUrlList =
                mutableListOf(leftAvatar, rightAvatar).apply {
                    if (show_nickname_in_effect) {
                        add(leftName)
                        add(rightName)
                    } else if (isOfficialAnnouncementGift) {
                        // In the announcement case the third slot holds the announcement text,
                        // paired with leftNameKey, not a nickname.
                        add(mData?.officialAnnouncementGiftTxt ?: "")
                    }
                }



            // Follows the 0,0,1,1 pattern noted above: 0 for each avatar slot and 1 for each text
            // slot.
            mData?.effect?.dynamicSetups =
                mutableListOf(0, 0).apply {
                    if (show_nickname_in_effect) {
                        add(1)
                        add(1)
                    } else if (isOfficialAnnouncementGift) {
                        add(1)
                    }
                }
            mData?.effect?.userCircleImage = true

            val paint = TextPaint().apply {
                val color = mData?.effect?.giftLocalProperties?.text_color
                // An empty text_color, or one parseColor rejects by throwing, falls back to white.
                this.color = if (color.isStrictEmpty()) Color.parseColor("#FFFFFF") else try {
                    Color.parseColor(color)
                } catch (e: Throwable) {
                    Color.parseColor("#FFFFFF")
                }
                val size = mData?.effect?.giftLocalProperties?.text_size_android ?: 8F
                // A zero or negative size becomes 8 before dp2px converts it, e.g. -2 is drawn as
                // dp2px(8).
                this.textSize = dp2px(if (size <= 0F) 8F else size).toFloat()
            }


            // The two default paints only fill the avatar slots; every text slot shares the one
            // configured paint.
            mData?.effect?.dynamicTextPaintList =
                arrayListOf(
                    TextPaint(),
                    TextPaint()
                )
                    .apply {
                        if (show_nickname_in_effect) {
                            add(paint)
                            add(paint)
                        } else if (isOfficialAnnouncementGift) {
                            add(paint)
                        }
                    }

            val svgaFile: File?
            val shouldLoadSvgaFromAsset = mData?.effect?.svgaEffectAbsPath?.isStrictEmpty() == true
            if (shouldLoadSvgaFromAsset) {
                svgaFile = null
            } else {
                val filePath = mData?.effect?.svgaEffectAbsPath ?: return@postDelayed
                val file = File(filePath)
                // A missing file is reported and logged, and the effect is stopped at once.
                if (!file.exists()) {
                    GiftApmReporter.reportGiftEffect(
                        errorTag = "/gift/effect/error",
                        pageId = "${pageId}",
                        giftSend = mData,
                        logTag = TAG,
                        msg = "svgaFile not exist filePath=$filePath"
                    )
                    GiftConfig.getLogger()
                        .e(TAG, "showEffect:: svgaFile not exist filePath=$filePath")
                    postStopRunnable(0)
                    return@postDelayed
                } else {
                    svgaFile = file
                }
            }


            // 以下是加载 SVGA
            if (svgaFile != null) {
                // Setups are narrowed to ints through Number, dropping other entries; note that
                // this call takes userCircleImage after the setups, while the asset call takes it
                // before them.
                binding.effectView.showEffectWithFile(
                    svgaFile,
                    mData?.effect?.dynamicImageKeyList?.toTypedArray(),
                    mData?.effect?.dynamicImageUrlList?.toTypedArray(),
                    mData?.effect?.dynamicTextPaintList?.let { ArrayList(it) },
                    mData?.effect?.dynamicSetups?.mapNotNull { (it as? Number)?.toInt() }?.toIntArray(),
                    mData?.effect?.userCircleImage,
                    svgaCallBack
                )
            } else {
                val svgaName = mData?.effect?.svgaName
                // With neither a file nor an svgaName, nothing is played and no stop is posted
                // here.
                if (!svgaName.isStrictEmpty()) {
                    binding.effectView.showEffectWithAsset(
                        mData?.effect?.svgaName!!,
                        mData?.effect?.dynamicImageKeyList?.toTypedArray(),
                        mData?.effect?.dynamicImageUrlList?.toTypedArray(),
                        mData?.effect?.dynamicTextPaintList?.let { ArrayList(it) },
                        mData?.effect?.userCircleImage,
                        mData?.effect?.dynamicSetups?.mapNotNull { (it as? Number)?.toInt() }?.toIntArray(),
                        svgaCallBack
                    )
                }
            }
        }, startMs)
    }

    /**
     * Capturing the duration here lets showEffectSync read it before its posted showEffect has
     * run.
     */
    override fun <T : GiftSend?> setData(data: T) {
        super.setData(data)
        videoMaxDuration =
            mData?.effect?.giftLocalProperties?.max_duration ?: 0
    }

    override fun showEffect() {
        // Refreshed on every call, so all reports from one showing share the same pageId.
        pageId = System.currentTimeMillis().toString()
        if (mData == null) {
            GiftApmReporter.reportGiftEffect(
                errorTag = "/gift/effect/error",
                pageId = "${pageId}",
                giftSend = mData,
                logTag = TAG,
                msg = "mData = null"
            )
            return
        }

        // Reached only with non-null data.
        super.showEffect()
        // 优先加载mp4

        LogFacade.info(TAG, "showEffect:: ${mData?.effect?.mp4EffectAbsPath} ")

        if (!mData?.effect?.mp4EffectAbsPath.isStrictEmpty()) {

            // The video is set up inside the coroutine and the cap is posted there, while the SVGA
            // at the end of this branch is scheduled at once without waiting for it.
            getViewScope().launchSafe {
                // 加载mp4

                val mContext = AppGlobals.appContext
                binding.videoView.setVideoFromUri(
                    mContext,
                    Uri.parse(mData?.effect?.mp4EffectAbsPath)
                )
                binding.videoView.setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
                    override fun onVideoSizeChanged(
                        videoWidth: Int,
                        videoHeight: Int
                    ) {
                        // An odd width or height is reported as an error while playback goes on;
                        // even dimensions are reported as a success.
                        if (videoWidth % 2 != 0 || videoHeight % 2 != 0) {
                            GiftApmReporter.reportGiftEffect(
                                errorTag = "/gift/effect/error",
                                pageId = "${pageId}",
                                giftSend = mData,
                                logTag = TAG,
                                msg = "videoWith or videoHeight is oddNumber, videoWidth=${videoWidth},videoHeight=${videoHeight}",
                            )
                        } else {
                            GiftApmReporter.reportGiftEffect(
                                errorTag = "/gift/effect/showSuccess/GiftEffectAvatarNameView",
                                pageId = "${pageId}",
                                giftSend = mData,
                                logTag = TAG
                            )
                        }
                    }

                    override fun onError(msg: String) {
                        GiftApmReporter.reportGiftEffect(
                            errorTag = "/gift/effect/error",
                            pageId = "${pageId}",
                            giftSend = mData,
                            logTag = TAG,
                            msg = "setVideoFromUri error, detail=" + msg
                        )
                    }
                })
                // The video ending stops the effect at once and replaces the pending cap.
                binding.videoView.setOnVideoEndedListener {
                    LogFacade.info(TAG, "OnVideoEnd ::")
                    postStopRunnable(0)
                }

                postStopRunnable(maxPlayDuration)
            }

            // The SVGA overlay starts svga_start_ms after this call, or immediately when unset.
            showAvatarNickNameSvga(mData?.effect?.giftLocalProperties?.svga_start_ms ?: 0)
        } else if (!mData?.effect?.svgaEffectAbsPath.isStrictEmpty()) {
            // SVGA-only: it starts now, with the cap as a backstop if onSvgaAnimalFinished never
            // posts the earlier stop.
            showAvatarNickNameSvga(0)
            postStopRunnable(maxPlayDuration)
        } else {
            GiftApmReporter.reportGiftEffect(
                errorTag = "/gift/effect/error",
                pageId = "${pageId}",
                giftSend = mData,
                logTag = TAG,
                msg = "mData?.effect?.mp4EffectAbsPath.isStrictEmpty()"
            )
            // With neither an MP4 nor an SVGA path, the effect stops straight away.
            postStopRunnable(0)
        }
    }

    override fun showEffectSync(timeOut: Long) {
        GiftConfig.getLogger()
            .i(TAG, "showEffectSync::id= " + hashCode() + " start count=" + mCount.get())
        AsyncRunner.runOnUiThread {
            showEffect()
        }
        var timeout = timeOut

        // Raised to videoMaxDuration, not maxPlayDuration: timeOut 5000 with max_duration 12000
        // waits on 12000.
        if (timeout < videoMaxDuration) {
            timeout = videoMaxDuration
        }

        GiftConfig.getLogger().i(TAG, "showEffectSync  ::id= " + hashCode() + " timeOut " + timeout)
        synchronized(lock) {
            // The wait is multiplied by the counter's value before the increment: 1 waits timeout,
            // 2 waits twice timeout; a product of 0 becomes wait(0), which blocks until notified.
            lock.wait(timeout * mCount.andIncrement)
            GiftConfig.getLogger().i(
                TAG,
                "showEffectSync:: id= " + hashCode() + " stop count=" + mCount.decrementAndGet()
            )
            // The stop is posted only when the decrement brings the counter back to 1, so
            // overlapping calls leave stopping to the one that does.
            if (mCount.get() == 1) {
                AsyncRunner.runOnUiThread {
                    stopEffect()
                }
            }
        }
    }

    override fun stopEffect() {
        super.stopEffect()
        // Stops the video and the SVGA together, in case only one of them was started.
        binding.videoView.stop()
        binding.effectView.stopEffect()
    }

    init {
        // Attaches the layout to this view, and must run before setMp4OffsetInSomeOppoDevices
        // because that reads binding.
        _binding = GiftEffectOfficialAnnouncementViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        setMp4OffsetInSomeOppoDevices()
    }
}
