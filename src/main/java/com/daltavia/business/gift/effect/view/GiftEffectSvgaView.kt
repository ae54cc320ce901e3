/*
 * Plays a gift's SVGA animation, either from an absolute file path or, failing that, from a named
 * asset, passing the effect's dynamic image keys, URLs, text paints and setup types to the bound
 * effect view. Each showEffect stamps a fresh pageId that every error report of that show carries.
 * Stopping goes through the inherited mHandler and stopRunnable: it is posted at once when the
 * animation reports it has finished, and otherwise after a 20 second cap.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.common.util.isNullish
import app.log6.LogFacade
import app.res.values.GiftConfig
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.effect.databinding.GiftSuperSvgaBinding
import com.daltavia.core.uikit.view.effect.IEffectView
import gift.apm.GiftApmReporter
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Def 礼物特效SVGA实现： 1.负责SVGA动画所有的播放
 */
class GiftEffectSvgaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private val TAG: String = "GiftSvgaEffect"
    /**
     * Inflated and attached to this view during construction, so the effect view exists before any
     * show call.
     */
    private var _binding: GiftSuperSvgaBinding? = GiftSuperSvgaBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private val binding get() = _binding!!

    private var pageId = ""

    /**
     * The 20000 ms cap after which stopRunnable runs even if no finish callback arrives.
     */
    private val SVGA_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(20)

    /**
     * Returns null for null or empty keys; otherwise it returns a zero-filled array of the same
     * length, so three keys give [0, 0, 0].
     */
    private fun getImageSetupTypes(dynamicImageKeys: Array<String>?): IntArray? {
        val it: IntArray?
        it = if (dynamicImageKeys.isNullOrEmpty()) {
            null
        } else {
            IntArray(dynamicImageKeys.size)
        }
        if (it != null && it.isNotEmpty()) {
            for (index in it.indices) {
                it[index] = 0
            }
        }
        return it
    }

    private val svgaCallBack = object : IEffectView.EffectCallback {
        override fun onComplete(view: IEffectView?) {
            super.onComplete(view)
        }

        override fun onStep(counts: Int, duration: Double) {
            super.onStep(counts, duration)
        }

        // Cancels the pending timeout and posts the stop immediately, so stopRunnable is not left
        // queued for the full cap.
        override fun onSvgaAnimalFinished() {
            LogFacade.i(TAG, "onAnimalFinished::")
            mHandler.removeCallbacks(stopRunnable)
            mHandler.post(stopRunnable)
        }

        // The report uses the pageId and mData of the current show.
        override fun onLoadError(detail: String) {
            super.onLoadError(detail)
            GiftApmReporter.reportEffectError(
                "/gift/effect/error",
                getPageId(),
                mData,
                msg = "GiftEffectSvgaView::onLoadError, detail=" + detail,
                tag = TAG
            )
        }
    }

    private fun getPageId(): String? {
        // Set once per showEffect, so the reports of one show share an id.
        return pageId
    }

    private fun isThisSvga(path: String): Boolean {
        val effectDesc = mData?.effect ?: return false
        val svgaEffectAbsPath = effectDesc.svgaEffectAbsPath
        if (svgaEffectAbsPath != null && svgaEffectAbsPath.contains(path)) {
            return true
        }
        return false
    }

    override fun showEffect() {
        pageId = System.currentTimeMillis().toString()
        // Without an effect the method reports and returns before super.showEffect, so no timeout
        // is scheduled.
        if (mData?.effect == null) {
            GiftApmReporter.reportEffectError(
                "/gift/effect/error",
                getPageId(),
                mData,
                msg = "mData = null",
                tag = TAG
            )
            return
        }
        super.showEffect()
        if (mData?.effect?.svgaEffectAbsPath.isNullish().not()) {
            // This only matches a non-null list whose Number entries are all missing; for example,
            // ["a"] maps to empty and is replaced with one zero per image key. A null list is left
            // unchanged.
            if (mData?.effect?.dynamicSetups?.mapNotNull { (it as? Number)?.toInt() }?.toIntArray()?.isEmpty() == true) {
                mData?.effect?.dynamicSetups =
                    getImageSetupTypes(mData?.effect?.dynamicImageKeyList?.toTypedArray())?.toList()
            }

            val file = File(mData?.effect?.svgaEffectAbsPath ?: "")
            // A missing file is reported and logged but not played. The timeout below is still
            // posted.
            if (file.exists()) {
                binding.effectView.showEffectWithFile(file,
                    mData?.effect?.dynamicImageKeyList?.toTypedArray(),
                    mData?.effect?.dynamicImageUrlList?.toTypedArray(),
                    mData?.effect?.dynamicTextPaintList?.let { ArrayList(it) },
                    mData?.effect?.dynamicSetups?.mapNotNull { (it as? Number)?.toInt() }?.toIntArray(),
                    mData?.effect?.userCircleImage,
                    svgaCallBack
                )
            } else {
                GiftApmReporter.reportEffectError(
                    "/gift/effect/error",
                    getPageId(),
                    mData,
                    msg = "svgaFile not exist filePath=" + mData?.effect?.svgaEffectAbsPath,
                    tag = TAG
                )
                GiftConfig.logger.e(
                    TAG,
                    "showEffect:: svgaFile not exist filePath=" + mData?.effect?.svgaEffectAbsPath
                )
            }
        } else if (mData?.effect?.svgaName.isNullish().not()) {
            binding.effectView.showEffectWithAsset(mData?.effect?.svgaName!!,
                mData?.effect?.dynamicImageKeyList?.toTypedArray(),
                mData?.effect?.dynamicImageUrlList?.toTypedArray(),
                mData?.effect?.dynamicTextPaintList?.let { ArrayList(it) },
                mData?.effect?.userCircleImage,
                mData?.effect?.dynamicSetups?.mapNotNull { (it as? Number)?.toInt() }?.toIntArray(),
                svgaCallBack
            )
        }
        // Posted on every path past the null check, including when neither a path nor an asset
        // name was present.
        mHandler.postDelayed(stopRunnable, SVGA_LONGEST_DURATION)
    }

    /**
     * The superclass runs first, then the bound effect view is stopped.
     */
    override fun stopEffect() {
        super.stopEffect()
        binding.effectView.stopEffect()
    }

}
