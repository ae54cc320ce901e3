/*
 * Plays an official-announcement gift effect that puts a transparent MP4 video and a delayed SVGA
 * overlay into one inflated layout. showEffect stamps a new page id from the clock. It reports and
 * exits when the data or the MP4 path is missing. Otherwise it starts the video in a coroutine and
 * arms a single stop runnable, which fires at video end or after 20 seconds, whichever comes
 * first. After a configurable delay it fills the effect data with two avatar slots and one text
 * slot, then plays the SVGA from a file or, failing that, from a named asset.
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
import app.common.util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.log6.LogFacade
import app.res.values.GiftConfig
import com.cydanix.dpToPx
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.effect.databinding.GiftEffectOfficialAnnouncementViewBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.view.effect.IEffectView
import gift.apm.GiftApmReporter
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class GiftEffectOfficialAnnouncementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached at construction, before the init block runs, so
     * setMp4OffsetInSomeOppoDevices can already edit videoView.
     */
    private var _binding: GiftEffectOfficialAnnouncementViewBinding? =
        GiftEffectOfficialAnnouncementViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Throws if _binding is null; nothing in this class sets it to null.
     */
    private val binding get() = _binding!!

    /**
     * Reset to the current time in milliseconds on each showEffect, and attached to every error
     * report from this view and from VideoErrorListener.
     */
    private var pageId = ""
    fun getPageId() = pageId

    internal val TAG = "GiftEffectOAView"
    /**
     * 20 000 ms, the longest the MP4 phase runs before stopRunnable is forced.
     */
    private val MP4_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(20L)

    /**
     * Uses the lifecycle scope when the context is a LifecycleOwner; otherwise each read builds a
     * new main-dispatcher scope with its own Job.
     */
    private val viewScope: CoroutineScope
        get() = (context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.Main + Job())

    init {
        // Must come after the binding initializer, since it changes videoView layout params.
        setMp4OffsetInSomeOppoDevices()
    }

    /**
     * 配置列表中的机型，mp4 视图设置 -16dp 的 end 边距
     */
    private fun setMp4OffsetInSomeOppoDevices() {
        val model = Build.MODEL
        LogFacade.info(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        // Returns with no margin change when the configuration, the switch or the list is absent.
        val giftSpecialDeviceList =
            ConfigManager.configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4 ?: return
        // Exact, case-sensitive match against Build.MODEL.
        val isNeed = giftSpecialDeviceList.any { it == model }
        val list = ConfigManager.configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4
        LogFacade.info(TAG, "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=$list")
        if (isNeed) {
            (binding.videoView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // A negative end margin pushes the video 16 dp past its parent's end edge.
                marginEnd = -dpToPx(16)
            }.also {
                binding.videoView.layoutParams = it
            }
        }
    }

    /**
     * Passed to the SVGA view; only load errors are acted on, and they are reported with the
     * current page id.
     */
    private val svgaCallBack = object : IEffectView.EffectCallback {
        override fun onComplete(view: IEffectView?) {
        }

        override fun onLoadError(detail: String) {
            super.onLoadError(detail)
            GiftApmReporter.reportGiftEffect(
                path = "/gift/effect/error",
                page_id = getPageId(),
                data = mData,
                exception_detail = "GiftEffectSvgaView::onLoadError, detail=$detail",
                tag = TAG
            )
        }

        override fun onPause() {
            super.onPause()
        }

        override fun onFinished() {
            super.onFinished()
        }

        override fun onRepeat() {
            super.onRepeat()
        }

        override fun onStep(index: Int, progress: Double) {
            super.onStep(index, progress)
        }
    }

    override fun showEffect() {
        pageId = System.currentTimeMillis().toString()
        // With no data, it reports and returns before super.showEffect is called.
        if (mData == null) {
            GiftApmReporter.reportGiftEffect(
                path = "/gift/effect/error",
                page_id = getPageId(),
                data = mData,
                exception_detail = "mData = null",
                tag = TAG
            )
            return
        }
        super.showEffect()
        LogFacade.info(TAG, "showEffect:: ${mData?.effect?.mp4EffectAbsPath} ")
        // With no MP4 path, it reports, schedules an immediate stop and returns, so neither the
        // video nor the SVGA starts.
        if (mData?.effect?.mp4EffectAbsPath.isNullish()) {
            GiftApmReporter.reportGiftEffect(
                path = "/gift/effect/error",
                page_id = getPageId(),
                data = mData,
                exception_detail = "mData?.effect?.mp4EffectAbsPath.isStrictEmpty()",
                tag = TAG
            )
            // Even a zero delay goes through the handler, so the stop runs on a later message.
            postStopRunnable(0)
            return
        }
        // Video setup runs in a coroutine, and the SVGA scheduling below does not wait for it.
        viewScope.launchSafe {
            binding.videoView.setVideoFromUri(
                AppGlobals.appContext,
                Uri.parse(mData?.effect?.mp4EffectAbsPath)
            )
            // The listener reads pageId and mData from this view when an error fires, so it
            // reports whichever play is current at that moment.
            binding.videoView.setErrorListener(VideoErrorListener(this@GiftEffectOfficialAnnouncementView))
            binding.videoView.setOnVideoEndedListener {
                LogFacade.info(TAG, "OnVideoEnd ::")
                // Replaces the pending 20 s cap with an immediate stop.
                postStopRunnable(0)
            }
            // Sets the cap: if the end callback never fires, stopRunnable runs 20 000 ms after
            // setup.
            postStopRunnable(MP4_LONGEST_DURATION)
        }

        // 特效入场后开播
        val svgaCfg =
            (ConfigManager.configurationStore.get() as AppConfiguration?)?.announcement_effect_cfg
        // Delay in ms before the SVGA overlay starts; it is 7820 when the config or the field is
        // absent.
        val svgaEnterTs = svgaCfg?.svga_enter_ts ?: 7820L
        mHandler.postDelayed(
            {
                // The key, URL, setup and paint lists are matched by index: 0 is the left avatar,
                // 1 the right avatar, and 2 is the text slot "name1", which gets the gift text.
                mData?.effect?.dynamicImageKeyList = listOf(
                    "left_avatar2",
                    "right_avatar2",
                    "name1"
                )
                val giftText = mData?.officialAnnouncementGiftTxt ?: ""
                val leftAvatar = mData?.officialAnnouncementLeftAvatar ?: ""
                val rightAvatar = mData?.officialAnnouncementRightAvatar ?: ""
                mData?.effect?.dynamicImageUrlList = listOf(
                    leftAvatar, rightAvatar, giftText
                )
                // One setup value per slot in the same order: 0 for each avatar, 1 for the text
                // slot.
                mData?.effect?.dynamicSetups = listOf(
                    0,
                    0,
                    1
                )
                mData?.effect?.userCircleImage = true
                val textPaint = TextPaint()
                // Only the third paint, for the gift text, is styled, with a fixed color and 10 dp
                // converted to pixels; the avatar slots get default paints.
                textPaint.color = Color.parseColor("#3C3A68")
                textPaint.textSize = dpToPx(10).toFloat()
                mData?.effect?.dynamicTextPaintList = listOf(
                    TextPaint(), TextPaint(), textPaint
                )
                // A file path wins over an asset name; if neither is set, nothing plays and
                // nothing is reported.
                when {
                    mData?.effect?.svgaEffectAbsPath.isNullish().not() -> {
                        val svgaFile = mData?.effect?.svgaEffectAbsPath?.let {
                            File(it)
                        } ?: let {
                            // Leaves the delayed block without playing if the path reads null
                            // here.
                            return@postDelayed
                        }
                        if (svgaFile.exists()) {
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
                            // A missing file is reported and logged and the SVGA is skipped; the
                            // video and its stop timer carry on.
                            GiftApmReporter.reportGiftEffect(
                                path = "/gift/effect/error",
                                page_id = getPageId(),
                                data = mData,
                                exception_detail = "svgaFile not exist filePath=${mData?.effect?.svgaEffectAbsPath}",
                                tag = TAG
                            )
                            GiftConfig.logger.e(
                                TAG, "showEffect:: svgaFile not exist filePath=${mData?.effect?.svgaEffectAbsPath}"
                            )
                        }
                    }

                    mData?.effect?.svgaName.isNullish().not() -> {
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
            },
            svgaEnterTs
        )
    }

    /**
     * Removing first keeps at most one stopRunnable pending, so each call replaces the earlier
     * deadline; for example, a video ending at 9 s posts with 0 and cancels the 20 s one.
     */
    private fun postStopRunnable(delayMillis: Long) {
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, delayMillis)
    }

    /**
     * Runs the base stop first, then halts the video and the SVGA view.
     */
    override fun stopEffect() {
        super.stopEffect()
        binding.videoView.stop()
        binding.effectView.stopEffect()
    }
}
