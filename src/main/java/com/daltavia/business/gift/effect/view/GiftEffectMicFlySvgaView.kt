/*
 * Plays a gift SVGA animation from a local file or an asset, shows a scaled-in count label when
 * the targets' gift total exceeds one, then, once the SVGA finishes, shrinks the label and flies
 * the preloaded gift icon toward positions supplied by the listener. showEffect must run first: it
 * stamps pageId, starts playback through onStartShowEffect (which also starts loading the icon
 * into micFlyGiftBmp) and posts stopRunnable as a 20-second fallback. svgaCallBack drives the
 * second phase. A missing mic position list or bitmap posts stopRunnable at once, while a started
 * flight schedules onDestroy, which stops the effect and detaches the view.
 */
package com.daltavia.business.gift.effect.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.effect.databinding.GiftMicFlySvgaBinding
import com.daltavia.core.uikit.view.effect.IEffectView
import java.io.File
import java.util.concurrent.TimeUnit
import app.util7.dp2px
import app.common.util.isNullish
import app.log6.LogFacade
import gift.apm.GiftApmReporter
import app.gift2.GiftNumberImages
import app.gift.animation.StarFlyAnimator
import app.image2.ImageLoader

/**
 * 礼物特效 - mic飞行svga 礼物效果
 *
 * 整体流程：
 *  1，将svga文件播放出来，同时显示礼物数量标签
 *  2，svga 播放结束后，收起数量标签
 *  3，礼物图片从中心点向麦上飞
 */
class GiftEffectMicFlySvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private val TAG: String = "GiftEffectMicFlySvgaView"
    private var pageId: String = ""
    /**
     * 20 seconds, i.e. 20000 ms: the delay of the fallback stopRunnable posted at the end of
     * showEffect.
     */
    private val SVGA_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(20)
    /**
     * Filled asynchronously by preloadGiftPngAssets; if it is still null when the SVGA ends, the
     * flight is skipped and the effect stops.
     */
    private var micFlyGiftBmp: Bitmap? = null // 飞行动画 礼物图片的 bitmap

    /**
     * Inflated and attached to this view during construction; the binding getter uses !!, so it
     * throws if _binding is null.
     */
    private var _binding: GiftMicFlySvgaBinding? =
        GiftMicFlySvgaBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding get() = _binding!!

    private fun getPageId(): String {
        return pageId
    }

    /**
     * Removing before posting makes stopRunnable run once soon, instead of again when the pending
     * 20-second fallback fires.
     */
    private fun onDestroy() {
        // 立即执行 stopRunnable
        mHandler.removeCallbacks(stopRunnable)
        mHandler.post(stopRunnable)
        micFlyGiftBmp = null
        destroyView()
    }

    private fun destroyView() {
        // If the view has no ViewGroup parent, nothing is removed.
        val viewGroup = parent as? ViewGroup
        viewGroup?.removeView(this)
    }

    /**
     * Finishing starts the flight phase; a load error is only reported, so the fallback timer
     * still ends the effect.
     */
    private val svgaCallBack = object : IEffectView.EffectCallback {
        override fun onSvgaAnimalFinished() {
            LogFacade.i(TAG, "onAnimalFinished::")
            onShowFlyMicAnim()
        }

        override fun onLoadError(svgaFilePath: String) {
            super.onLoadError(svgaFilePath)
            GiftApmReporter.reportGiftEffect(
                "/gift/effect/error",
                getPageId(),
                mData,
                error = "onLoadError, detail=$svgaFilePath",
                tag = TAG
            )
        }
    }

    /**
     * Returns null for null or empty keys, otherwise one 0 per key, e.g. three keys give [0, 0,
     * 0].
     */
    private fun getImageSetupTypes(keys: Array<String>?): IntArray? {
        val result = keys?.takeIf { it.isNotEmpty() }?.run {
            IntArray(this.size)
        }
        result?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, _ ->
            result[index] = 0
        }
        return result
    }

    /**
     * 显示礼物飞麦特效
     */
    override fun showEffect() {
        // The timestamp identifies this run in every APM report made through getPageId.
        pageId = System.currentTimeMillis().toString()
        // Returning before super.showEffect means no fallback timer is posted for a missing
        // effect.
        if (mData?.effect == null) {
            GiftApmReporter.reportGiftEffect(
                "/gift/effect/error",
                getPageId(),
                mData,
                error = "mData = null",
                tag = TAG
            )
            return
        }
        super.showEffect()

        binding.effectView?.visibility = View.VISIBLE

        // 开始解析本地礼物飞屏svga文件
        if (!mData?.effect?.svgaEffectAbsPath.isNullish()) {
            // 没有需要动态替换的图片，需初始化空数组
            if (mData?.effect?.dynamicSetups?.isEmpty() == true) {
                // Only an empty list is replaced, with one zero per dynamic image key; a null list
                // stays null.
                mData?.effect?.dynamicSetups = getImageSetupTypes(mData?.effect?.dynamicImageKeyList?.toTypedArray())?.toList()
            }
            val filePath = mData?.effect?.svgaEffectAbsPath
            val svgaFile = File(filePath)
            // A missing file is logged and reported without playback, but the fallback timer below
            // is still posted.
            if (svgaFile.exists()) {
                onStartShowEffect()
                // Setup values are kept only if they are Numbers and are converted to ints;
                // non-numeric entries are dropped.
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
                LogFacade.logger.e(TAG, "showEffect:: svgaFile not exist filePath=${mData?.effect?.svgaEffectAbsPath}")
                GiftApmReporter.reportGiftEffect(
                    "/gift/effect/error",
                    getPageId(),
                    mData,
                    error = "svgaFile not exist filePath=${mData?.effect?.svgaEffectAbsPath}",
                    tag = TAG
                )
            }
            // 开始解析 assets 中的礼物svga
        } else if (!mData?.effect?.svgaName.isNullish()) {
            onStartShowEffect()
            // The !! relies on the isNullish check above having passed for svgaName.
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

        // 使用handler兜底
        mHandler.postDelayed(stopRunnable, SVGA_LONGEST_DURATION)
    }

    /**
     * Also cancels any running icon flights started through StarFlyAnimator.
     */
    override fun stopEffect() {
        super.stopEffect()
        binding.effectView.stopEffect()
        StarFlyAnimator.cancelAnimation()
    }


    /**
     * svga 开始播放，需要做的事
     */
    private fun onStartShowEffect() {

        // Loading starts before playback so the bitmap has the length of the SVGA to arrive.
        preloadGiftPngAssets()

        // 有多人，就要显示礼物图片+数值
        val targets = mData?.targets
        // Sums gift_num over targets, counting null as 1; targets with 2, null and 3 give 6, and a
        // single target with 1 gift gives 1, so no label.
        var targetsCount = 0
        if (mData != null && targets != null) {
            targets.forEach {
                targetsCount += it.gift_num ?: 1
            }
        }
        if(targetsCount > 1) {
            // 根据参数生成数字图片
            val bitmapList = GiftNumberImages.createNumberImages(
                targetsCount,
                context,
                GiftNumberImages.GiftImageType.YELLOW,
                size = 15
            )

            // Clears digits left from an earlier run before adding new ones.
            binding.llGiftNum.removeAllViews()

            for (index in bitmapList.indices) {
                binding.llGiftNum.addView(bitmapList[index])
            }

            startShowGiftNumAnim() // 开始显示数字标签动画
        }
    }


    /**
     * 数字标签的 dismiss 收缩动画
     */
    private fun startShowDismissNumAnim() {
        // Scales the label from 1 to 0 over 150 ms, decelerating, and sets it GONE when the
        // animation ends.
        val dismissAnimator = AnimatorSet()
        val dismissAnimatorX = ObjectAnimator.ofFloat(binding.llGiftNum, "scaleX", 1f, 0f)
        val dismissAnimatorY = ObjectAnimator.ofFloat(binding.llGiftNum, "scaleY", 1f, 0f)

        dismissAnimator.duration = 150
        dismissAnimator.interpolator = DecelerateInterpolator()
        dismissAnimator.play(dismissAnimatorX).with(dismissAnimatorY)
        dismissAnimator.start()
        dismissAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.llGiftNum.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })

    }

    private fun preloadGiftPngAssets() {
        mData?.gift?.icon_url?.let {
            ImageLoader.loadUrlBitmap(context, it, isCircle = false, callback = { bitmap ->
                micFlyGiftBmp = bitmap
            })
        }
    }

    /**
     * 展示数字标签的入场动画
     */
    private fun startShowGiftNumAnim() {
        // Made visible first so the 0-to-1 bounce scale over 300 ms can be seen.
        binding.llGiftNum.visibility = View.VISIBLE

        val showAnimator = AnimatorSet()
        val showAnimatorX = ObjectAnimator.ofFloat(binding.llGiftNum, "scaleX", 0f, 1f)
        val showAnimatorY = ObjectAnimator.ofFloat(binding.llGiftNum, "scaleY", 0f, 1f)

        showAnimator.duration = 300
        showAnimator.interpolator = BounceInterpolator()
        showAnimator.play(showAnimatorX).with(showAnimatorY)
        showAnimator.start()
    }

    /**
     * 开始礼物飞行，同时收起数字标签
     */
    private fun onShowFlyMicAnim() {
        // The dismiss animation runs on every call, before the checks that may end the effect
        // early.
        startShowDismissNumAnim()

        val positions = mData?.micPositions
        // Without positions, the effect ends right away through stopRunnable.
        if (positions.isNullOrEmpty()) {
            LogFacade.i(TAG, "onShowFlyMicAnim: mic positions is null , return")
            mHandler.removeCallbacks(stopRunnable)
            mHandler.post(stopRunnable)
            return
        }

        val bmp = micFlyGiftBmp
        if (bmp == null) {
            LogFacade.i(TAG, "onShowFlyMicAnim: bmp == null , return")
            mHandler.removeCallbacks(stopRunnable)
            mHandler.post(stopRunnable)
            return
        }

        // Hides the SVGA view so only the flying icons remain.
        binding.effectView.visibility = View.GONE

        // Start point sits a dp2px(68) box's half-size left of centre and 40 dp higher; with width
        // 1080 and dp2px(68) equal to 204, x = 540 - 102 = 438.
        val startPoint = PointF().apply {
            x = width / 2f - dp2px(68) / 2f
            y = height / 2f - dp2px(68) / 2f - dp2px(40)
        }
        // A null or empty result starts no flight and schedules no onDestroy, leaving the
        // 20-second fallback to stop the effect.
        val endPoints: List<PointF>? = mListener?.getPositions(mData?.targets)

        endPoints?.forEachIndexed { index, pointF ->
            StarFlyAnimator.startFlyAnimation(binding.frameLayout, bmp, startPoint, pointF) { }
            // Only the last index schedules onDestroy, once, 1000 ms after its flight starts.
            if (index == endPoints.size - 1) {
                mHandler.postDelayed({ onDestroy() }, 1000)
            }
        }
    }

}
