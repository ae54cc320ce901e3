/*
 * Flies the gift bitmap to each target seat and can play an MP4 or SVGA effect over each seat.
 * showEffect first loads the bitmap, with a five-second cutoff. showMicEffect then asks the
 * inherited listener for the data member's seat point and for the target seat infos.
 * addMicEffectView flies the bitmap from that point to every seat. When the effect data has an MP4
 * or SVGA path, a view sized from the seat is added and played after the flight lands; otherwise
 * only the flight runs. Each seat reports completion, and once all have reported, onDestroy posts
 * the inherited stopRunnable, releases video views and removes this view from its parent.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.view.effect.EffectView
import com.daltavia.core.uikit.view.effect.IEffectView
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.common.util.isNullish
import app.util7.dp2px
import app.gift.util.GiftExecutor
import app.image2.ImageLoader
import app.gift.animation.StarFlyRotateAnimator
import com.cydanix.core.common.data.gift.MicPositionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 送礼，上麦会员fly特效
 */
class GiftEffectMicEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    companion object {
        private val DEBUG = false
        /**
         * Effect views are this many times the seat size on each side, kept centred on the seat.
         */
        const val MIC_EFFECT_VIEW_SCALE = 2
        /**
         * Upper bound of 20,000 ms for one SVGA or MP4 playback; after it, the slot counts as
         * finished even if the player never called back.
         */
        private val LONGEST_DURATION = TimeUnit.SECONDS.toMillis(20L)
        const val TAG = "GiftMicEffectView"

        fun log(msg: String) {
        }
    }

    /**
     * 添加飞行view 并播放mp4或者svga
     */
    private fun addMicEffectView(
        micIndex: Int,
        micPositionInfo: MicPositionInfo,
        bitmap: Bitmap,
        startPoint: PointF,
        startCb: (Int) -> Unit
    ) {
        // A missing slot position still reports completion, so the caller's count check runs even
        // when this slot shows nothing.
        val position = micPositionInfo.position ?: run {
            log("addMicEffectView micPosition:$micIndex position == null")
            startCb(micIndex)
            return
        }
        // MP4 wins over SVGA when both paths are present; whether a path counts as present is
        // decided by isNullish.
        val hasMp4 = !mData?.effect?.mp4EffectAbsPath.isNullish()
        val hasSvga = !mData?.effect?.svgaEffectAbsPath.isNullish()
        log("addMicEffectView hasMp4:$hasMp4 hasSvga:$hasSvga")
        val view = when {
            hasMp4 -> {
                GiftTransparentVideoViewV2(context)
            }
            hasSvga -> {
                EffectView(context)
            }
            else -> {
                // With neither file, no view is added: only the bitmap flight to the seat's own
                // position runs, and its end reports the slot finished.
                log("addMicEffectView hasMp4:false hasSvga:false")
                StarFlyRotateAnimator.startFlyAnimation(
                    this,
                    bitmap,
                    startPoint,
                    position,
                ) {
                    startCb(micIndex)
                }
                return
            }
        }
        // DEBUG is false, so this tinting of the effect bounds does not run.
        if (DEBUG) {
            when (view) {
                is GiftTransparentVideoViewV2 -> {
                    view.setOpaque(true)
                }
                else -> {
                    view.setBackgroundColor(Color.parseColor("#99FF0000"))
                }
            }
        }
        val viewWidth = micPositionInfo.width * MIC_EFFECT_VIEW_SCALE
        val viewHeight = micPositionInfo.height * MIC_EFFECT_VIEW_SCALE
        // A seat size of zero or less falls back to a 68 dp square.
        val viewWidthAfter = if (viewWidth > 0) viewWidth else dp2px(68)
        val viewHeightAfter = if (viewHeight > 0) viewHeight else dp2px(68)
        // Shifts the enlarged view back by half its growth so it stays centred on the seat. For
        // example, a 60x60 seat at (100, 200) gives a 120x120 view at (70, 170).
        val x = position.x - (viewWidthAfter - micPositionInfo.width) / 2
        val y = position.y - (viewHeightAfter - micPositionInfo.height) / 2
        log(
            "addMicEffectView micPosition:$micIndex width:$viewWidthAfter height:$viewHeightAfter, x:$x y:$y, originX:${position.x} originY:${position.y}"
        )
        view.layoutParams = ViewGroup.MarginLayoutParams(viewWidthAfter, viewHeightAfter)
        view.x = x
        view.y = y
        addView(view)
        // The flight ends at the point that centres a 68 dp square on the seat. For example, if
        // dp2px(68) were 204, a 60-wide seat at x 100 gives 100 + (60 - 204) / 2 = 28.
        val endPoint = PointF().apply {
            this.x = (position.x + (micPositionInfo.width - dp2px(68)) / 2)
            this.y = (position.y + (micPositionInfo.height - dp2px(68)) / 2)
        }
        StarFlyRotateAnimator.startFlyAnimation(
            this,
            bitmap,
            startPoint,
            endPoint,
        ) {
            // Playback starts only after the flight lands, and the slot's completion comes from
            // the player, so a slot is finished once its media ends, fails or times out.
            when (view) {
                is GiftTransparentVideoViewV2 -> {
                    playVideo(view) {
                        startCb(micIndex)
                    }
                }
                is EffectView -> {
                    playSvga(view) {
                        startCb(micIndex)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * destroy
     */
    private fun destroyView() {
        // Video children are stopped and released on GiftExecutor, while the removal from the
        // parent below runs at once on the calling thread; other child types are left alone.
        GiftExecutor.runAsync {
            try {
                for (index in 0 until childCount) {
                    (getChildAt(index) as? GiftTransparentVideoViewV2)?.run {
                        stop()
                        release()
                    }
                }
            } catch (e: Throwable) {
                log("destroyView failed:" + Log.getStackTraceString(e))
            }
        }
        (parent as? ViewGroup)?.run {
            removeView(this@GiftEffectMicEffectView)
        }
    }

    /**
     * 获取当前页面活跃的协程
     */
    private fun getViewScope(): CoroutineScope {
        // Uses the host's lifecycle scope when the context is a LifecycleOwner; otherwise each
        // call creates a new main-thread scope with its own Job.
        return (context as? LifecycleOwner)?.run {
            lifecycleScope
        }
            ?: CoroutineScope(Dispatchers.Main + Job())
    }

    /**
     * 加载图片完成后才动画
     */
    private fun loadBmp(cb: (Bitmap?) -> Unit) {
        log("start loadBmp ..")
        // hasLoadBitmap lets cb run once. Whichever of the timeout or the loader finishes first
        // delivers, and the other returns early.
        var hasLoadBitmap = false
        // After 5000 ms with no bitmap, cb gets null, which showEffect treats as failure and
        // destroys the view.
        mHandler.postDelayed({
            if (hasLoadBitmap) {
                log("loadBmp.. hasLoadBitmap postDelayed")
                return@postDelayed
            }
            log("loadBmp.. finished postDelayed")
            cb(null)
            hasLoadBitmap = true
        }, 5000L)
        val imgFile =
            mData?.effect?.pngAbsPath?.run {
                return@run if (isNullish()) {
                    null
                } else {
                    File(this)
                }
            }
        // A local PNG from the effect data is preferred. With no path, a blank path or a missing
        // file, the gift's icon URL is loaded instead.
        if (imgFile != null && imgFile.exists()) {
            ImageLoader.loadBitmapWithSize(context, imgFile, circle = false) {
                if (hasLoadBitmap) {
                    log("loadBmp.. hasLoadBitmap pngFile")
                    return@loadBitmapWithSize
                }
                log("loadBmp.. finished pngFile")

                cb(it)
                hasLoadBitmap = true
            }
        } else {
            ImageLoader.loadUrlBitmap(
                context,
                mData?.gift?.icon_url,
                circle = false
            ) {
                if (hasLoadBitmap) {
                    log("loadBmp.. hasLoadBitmap icon_url")
                    return@loadUrlBitmap
                }
                log("loadBmp.. finished icon_url")

                cb(it)
                hasLoadBitmap = true
            }
        }
    }

    /**
     * 播放结束后清理一下
     */
    private fun onDestroy() {
        // Removing before posting leaves a single pending stopRunnable, queued behind what is
        // already on mHandler.
        mHandler.removeCallbacks(stopRunnable)
        mHandler.post(stopRunnable)
        destroyView()
    }

    /**
     * 播放Svga动画
     */
    private fun playSvga(view: EffectView, finishCb: () -> Unit) {
        var hasPlayFinish = false
        // A missing path or file reports the slot finished at once, so the count in showMicEffect
        // can still reach its total.
        val effectAbsPath = mData?.effect?.svgaEffectAbsPath ?: run {
            log("svga path == null,return")
            finishCb()
            return
        }
        val file = File(effectAbsPath)
        if (!file.exists()) {
            log("svga file not exits,return")
            finishCb()
            return
        }
        // Dynamic setups keep only Number entries, converted with toInt. Other entries are
        // dropped, so that array can be shorter than the source list.
        view.showEffectWithFile(
            file,
            mData?.effect?.dynamicImageKeyList?.toTypedArray(),
            mData?.effect?.dynamicImageUrlList?.toTypedArray(),
            mData?.effect?.dynamicTextPaintList?.let { ArrayList(it) },
            mData?.effect?.dynamicSetups?.mapNotNull { (it as? Number)?.toInt() }?.toIntArray(),
            mData?.effect?.userCircleImage, object : IEffectView.EffectCallback {
                // The finish and load-error callbacks share hasPlayFinish with the timeout below,
                // so finishCb runs at most once per playback.
                override fun onSvgaAnimalFinished() {
                    log("playSvga onAnimalFinished")
                    if (hasPlayFinish) {
                        log("playSvga onAnimalFinished hasPlayFinish")
                        return
                    }
                    finishCb()
                    hasPlayFinish = true
                }

                override fun onLoadError(detail: String) {
                    super.onLoadError(detail)
                    log("playSvga onLoadError:$detail")
                    if (hasPlayFinish) {
                        log("playSvga onLoadError hasPlayFinish")
                        return
                    }
                    finishCb()
                    hasPlayFinish = true
                }

                override fun onComplete(view: IEffectView?) {
                    super.onComplete(view)
                }

                override fun onStep(frame: Int, percentage: Double) {
                    super.onStep(frame, percentage)
                }
            })
        // Posted right after playback is requested. If no callback has fired within
        // LONGEST_DURATION, the slot is finished anyway.
        mHandler.postDelayed({
            if (hasPlayFinish) {
                log("playSvga postDelayed hasPlayFinish")
                return@postDelayed
            }
            finishCb()
            hasPlayFinish = true
        }, LONGEST_DURATION)
    }

    /**
     * 播放MP4 视频
     */
    private fun playVideo(videoView: GiftTransparentVideoViewV2, finishCb: () -> Unit) {
        var hasPlayFinish = false
        if (context == null) {
            log("playVideo context == null finish cb")
            finishCb()
            return
        }
        context?.run {
            // Source and listeners are set inside a coroutine on the view scope, while the timeout
            // below is posted at once, so the 20 s count starts before setup runs.
            getViewScope().launchSafe {
                videoView.setVideoFromUri(
                    this@GiftEffectMicEffectView.context,
                    Uri.parse(mData?.effect?.mp4EffectAbsPath)
                )
                // Error, normal end and the timeout all check hasPlayFinish, so finishCb fires
                // once.
                videoView.setErrorListener(object : GiftTransparentVideoViewV2.VideoListener {
                    override fun onVideoSize(videoWidth: Int, videoHeight: Int) {
                        // Odd video dimensions are only logged; playback goes on.
                        if (videoWidth % 2 != 0 || videoHeight % 2 != 0) {
                            log("playVideo onSuccess videoWidth:$videoWidth videoHeight:$videoHeight")
                        }
                    }

                    override fun onError(msg: String) {
                        log("playVideo onError finish cb $msg")
                        if (hasPlayFinish) {
                            log("playVideo onError hasPlayFinish")
                            return
                        }
                        finishCb()
                        hasPlayFinish = true
                    }
                })
                videoView.setOnVideoEndedListener {
                    log("playVideo finished")
                    if (hasPlayFinish) {
                        log("playVideo onFinish hasPlayFinish")
                        return@setOnVideoEndedListener
                    }
                    log("playVideo OnVideoEndedListener finish cb")
                    finishCb()
                    hasPlayFinish = true
                }
            }
        }
        mHandler.postDelayed({
            if (hasPlayFinish) {
                log("playVideo postDelayed hasPlayFinish")
                return@postDelayed
            }
            log("playVideo postDelayed finish cb")
            finishCb()
            hasPlayFinish = true
        }, LONGEST_DURATION)
    }

    /**
     * 展示上麦会员特效
     */
    private fun showMicEffect(targetList: List<Member>, bitmap: Bitmap) {
        // The data's own seat list only gates the effect; the seats actually used come from the
        // listener below.
        val micInfoList = mData?.micPositionInfoList
        if (micInfoList.isNullOrEmpty()) {
            log("showMicEffect micInfoList is null or empty, destroy")
            onDestroy()
            return
        }
        // Without a start point or target seats, nothing is shown and the view is destroyed at
        // once.
        val startPoint = mListener?.getMicPosition(mData?.member) ?: run {
            log("showMicEffect starPoint == null, destroy")
            onDestroy()
            return
        }
        log("showMicEffect start fly anim, startPoint:$startPoint")
        val infoList = mListener?.getMicPositionInfos(targetList)
        if (infoList.isNullOrEmpty()) {
            log("showMicEffect infoList is null or empty, destroy")
            onDestroy()
            return
        }
        // Only the callback that completes the last unfinished slot triggers onDestroy.
        // Callbacks from other slots are only logged.
        var finishedCount = 0
        // Slot indices follow the listener's list order. Each slot has to call back once for
        // finishedCount to reach infoList.size.
        infoList.forEachIndexed { micIndex, micPositionInfo ->
            addMicEffectView(micIndex, micPositionInfo, bitmap, startPoint) {
                finishedCount++
                log("showMicEffect play_finish:$micIndex, finishedCount:$finishedCount")
                if (finishedCount == infoList.size) {
                    log("finishedCount == infoList.size, destroy")
                    onDestroy()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the bitmap flight through StarFlyRotateAnimator when this view leaves the window.
        StarFlyRotateAnimator.cancelAnimation()
    }

    /**
     * 展示特效
     */
    override fun showEffect() {
        // Every failure path from here ends in onDestroy, so the view is not left attached with no
        // effect.
        if (mData != null) {
            loadBmp {
                if (it == null) {
                    log("showEffect bitmap == null")
                    onDestroy()
                    return@loadBmp
                }
                // targets wins over the single target, which is wrapped in a one-item list; with
                // neither, the view is destroyed.
                val targetList = mData?.targets ?: mData?.target?.let { target -> mutableListOf(target) }
                if (targetList == null) {
                    log("showEffect targets == null")
                    onDestroy()
                    return@loadBmp
                }
                showMicEffect(targetList, it)
            }
        } else {
            log("showEffect gift == null")
            onDestroy()
        }
    }
}
