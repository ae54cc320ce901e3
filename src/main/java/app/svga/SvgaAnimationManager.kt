/*
 * Drives SVGA playback on the image views held by SVGAMapBean objects. startAnimation may drop the
 * current beans first, then records each new bean, binds a player callback to it and plays it. A
 * view that already holds an SVGADrawable is restarted by startPlayback; otherwise loadAnimation
 * decodes it, and the completion from createParseCompletion sets the video and starts it. Both
 * paths choose their mode from the shared parseCallbackType, while the player callback keeps
 * bean.state, lastFrame and hasNotifyFinish up to date for later playback.
 */
package app.svga

import android.util.Log
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.utils.SVGARange
import com.cydanix.svga.SVGAMapBean
import com.cydanix.svga.State
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * SVGA 动画管理器（object）
 * - 支持多种播放模式
 * - 内置并发安全的回调映射
 */
object SvgaAnimationManager {
    /**
     * 正在播放的动画集合
     */
    private var svgList: ArrayList<SVGAMapBean> = ArrayList()
    /**
     * Selects the mode for both startPlayback and createParseCompletion; startAnimation resets it
     * to 0, which selects the play-from-start branch in each.
     */
    private var parseCallbackType: Int = 0

    /**
     * 每个动画完成、暂停、循环时的回调
     */
    private val completeCallbacks: ConcurrentHashMap<SVGAMapBean, PlayCallback> by lazy { ConcurrentHashMap() }

    /**
     * 每个动画解析完成或失败的回调
     */
    private val frameCallbacks: ConcurrentHashMap<SVGAMapBean, SvgaLoadCallback> by lazy { ConcurrentHashMap() }

    // ======================== 加载 & 回调绑定 ========================

    /**
     * 加载 SVGA 动画并绑定到 ImageView
     */
    private fun loadAnimation(bean: SVGAMapBean) {
        // A bean without a view is skipped silently, and its state is left unchanged.
        val imageView = bean.imageView ?: return

        // An exception while building the parser or the URL is swallowed, so no error listener
        // runs and the bean keeps its previous state.
        try {
            val appContext = imageView.context
            val parser = SVGAParser(appContext)
            // 1：从 assets 加载，2：从网络地址加载
            when (bean.type) {
                // A parseCallback already set on the bean takes precedence over the completion
                // built from parseCallbackType.
                1 -> {
                    parser.decodeFromAssets(bean.assetName, bean.parseCallback ?: createParseCompletion(parseCallbackType, bean))
                }

                2 -> {
                    parser.decodeFromURL(URL(bean.urlPath), bean.parseCallback ?: createParseCompletion(parseCallbackType, bean))
                }

                else -> {}
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces any existing view callback and maps player events to this bean's PlayCallback:
     * finish goes to onStart, pause goes to onProgress and repeat goes to onEnd.
     */
    private fun bindCallback(bean: SVGAMapBean) {
        bean.imageView?.let { iv ->
            iv.callback = object : SVGACallback {
                override fun onFinished() {
                    // Finish is reported at most once per cycle: hasNotifyFinish blocks duplicates
                    // until onRepeat clears it, and a bean set to IDLE reports nothing.
                    if ((bean.state == State.PLAYING) && !bean.hasNotifyFinish) {
                        completeCallbacks[bean]?.onStart()
                        bean.hasNotifyFinish = true
                        bean.state = State.FINISH
                    }
                }

                override fun onPause() {
                    completeCallbacks[bean]?.onProgress(bean.lastFrame)
                }

                override fun onStep(frame: Int, percentage: Double) {
                    // Later pause reports and the lastFrame-based modes resume from this value.
                    bean.lastFrame = frame

                }

                override fun onRepeat() {
                    bean.hasNotifyFinish = false
                    bean.state = State.REPEAT
                    completeCallbacks[bean]?.onEnd()
                }
            }
        }
    }

    /**
     * Mode 3 plays bean.range, mode 2 starts from stepToFrame, mode 1 starts from lastFrame, and
     * any other value plays the whole clip. Each mode marks the bean PLAYING, shows the view and
     * notifies frameCallbacks.
     */
    private fun createParseCompletion(type: Int, bean: SVGAMapBean): SVGAParser.ParseCompletion {
        // 定义不同类型的解析完成回调
        val defaultCallback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                bean.state = State.PLAYING
                bean.imageView?.apply {
                    visibility = View.VISIBLE
                    setVideoItem(videoItem)
                    startAnimation()
                    frameCallbacks[bean]?.onComplete(videoItem)
                }
            }

            override fun onError() {
                // This stops every bean in svgList, not only the one that failed, and it does so
                // before the error listener runs.
                stopAllAnimations()
                frameCallbacks[bean]?.onError()
            }
        }

        // 定义 "paramsCallback" 类型的回调
        val paramsCallback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                bean.state = State.PLAYING
                bean.imageView?.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(SVGADrawable(videoItem))
                    startAnimation(bean.range, bean.reverse)
                    frameCallbacks[bean]?.onComplete(videoItem)
                }
            }

            override fun onError() {
                stopAllAnimations()
                frameCallbacks[bean]?.onError()
            }
        }

        // 定义 "stepFrame" 类型的回调
        val stepFrame = bean.stepToFrame
        val stepFrameCallback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                bean.state = State.PLAYING
                bean.imageView?.apply {
                    visibility = View.VISIBLE
                    setVideoItem(videoItem)
                    if (bean.range != null) {
                        // The second SVGARange argument is the range end minus the start frame;
                        // for example, location 10, length 30 and stepFrame 5 give SVGARange(5,
                        // 35).
                        val endFrame = bean.range!!.location + bean.range!!.length - stepFrame
                        startAnimation(SVGARange(stepFrame, endFrame), bean.reverse)
                    } else {
                        stepToFrame(stepFrame, bean.stepFrameAutoPlay)
                    }
                    frameCallbacks[bean]?.onComplete(videoItem)
                }
            }

            override fun onError() {
                stopAllAnimations()
                frameCallbacks[bean]?.onError()
            }
        }

        // 定义 "lastFrame" 类型的回调
        val lastFrame = bean.lastFrame
        // lastFrame is captured when this completion is built, not when parsing finishes.
        val lastFrameCallback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                bean.state = State.PLAYING
                bean.imageView?.apply {
                    visibility = View.VISIBLE
                    setVideoItem(videoItem)
                    if (bean.range != null) {
                        val endFrame = bean.range!!.location + bean.range!!.length - lastFrame
                        startAnimation(SVGARange(lastFrame, endFrame), bean.reverse)
                    } else {
                        stepToFrame(lastFrame, bean.stepFrameAutoPlay)
                    }
                    frameCallbacks[bean]?.onComplete(videoItem)
                }
            }

            override fun onError() {
                stopAllAnimations()
                frameCallbacks[bean]?.onError()
            }
        }

        return when (type) {
            3 -> paramsCallback
            2 -> stepFrameCallback
            1 -> lastFrameCallback
            else -> defaultCallback
        }
    }

    private fun clearViews() {
        if (svgList.isNotEmpty()) {
            svgList.map {
                it.imageView?.let { iv ->
                    iv.setImageDrawable(null)
                }
            }
            svgList.clear()
        }
    }

    /* -------------------- 播放控制 --------------------- */

    private fun startPlayback(type: Int, bean: SVGAMapBean) {
        // PLAYING is set first so that the one-shot finish notification can fire; this path reuses
        // the drawable already on the view instead of decoding it again.
        bean.state = State.PLAYING
        when (type) {
            1 -> {
                bean.imageView?.apply {
                    visibility = View.VISIBLE
                    stepToFrame(bean.lastFrame, bean.stepFrameAutoPlay)
                }
            }

            3 -> {
                bean.imageView?.apply {
                    // Without a range, mode 3 only sets the state; the view is neither shown nor
                    // started.
                    if (bean.range != null) {
                        visibility = View.VISIBLE
                        val startFrame = bean.lastFrame
                        // This resumes from the last stepped frame; for example, a range of 10
                        // plus 30 with lastFrame 12 gives SVGARange(12, 28).
                        val endFrame = (bean.range!!.location + bean.range!!.length) - bean.lastFrame
                        startAnimation(SVGARange(startFrame, endFrame), bean.reverse)
                    }
                }
            }

            2 -> {
                bean.imageView?.apply {
                    visibility = View.VISIBLE
                    val startFrame = bean.stepToFrame
                    stepToFrame(startFrame, bean.stepFrameAutoPlay)
                }
            }

            else -> {
                bean.imageView?.apply {
                    visibility = View.VISIBLE
                    startAnimation()
                }
            }
        }
    }

    /**
     * 播放 SVGA 动画
     * @param bean 包含 SVGA 动画配置的 Bean
     */
    fun playAnimation(bean: SVGAMapBean) {
        val animationView = bean.imageView ?: return

        val isPlayable = animationView.drawable is SVGADrawable
        if (isPlayable) {
            startPlayback(parseCallbackType, bean)
        } else {
            loadAnimation(bean)
        }
    }

    /**
     * 添加动画并自动播放（可一次性添加多个）
     */
    private fun addBeans(vararg beans: SVGAMapBean) {
        // The callback is bound before playback starts, so the first finish or repeat event is
        // caught.
        for (b in beans) {
            svgList.add(b)
            bindCallback(b)
            playAnimation(b)
        }
    }

    fun putCompleteCallback(bean: SVGAMapBean, callback: PlayCallback?) {
        // A null callback keeps the existing registration; a non-null callback replaces it.
        callback?.let { completeCallbacks[bean] = it }
    }

    /**
     * 停止所有动画
     */
    fun stopAllAnimations() {
        // Setting IDLE means any later onFinished for these beans reports nothing, because that
        // notification requires PLAYING.
        svgList.map {
            it.state = State.IDLE
            it.imageView?.stopAnimation()
            Log.d("TAG", "setNewLaudButton stopAnimation ..state=${it.state}")
        }
    }

    fun startAnimation(beans: Array<out SVGAMapBean>, isClear: Boolean?) {
        // A null isClear throws a NullPointerException.
        if (isClear!!) {
            // Only beans missing from the new batch lose their listeners, but every view is still
            // cleared and svgList is emptied.
            svgList.filter { it !in beans }.forEach { completeCallbacks.remove(it); frameCallbacks.remove(it) }
            clearViews()
        }
        parseCallbackType = 0
        addBeans(*(beans)) // 动画可批量添加
    }

}
