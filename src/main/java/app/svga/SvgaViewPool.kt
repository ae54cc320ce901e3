/*
 * Keeps a pool of three single-loop SVGAImageViews and lends one out for each startAnimation call.
 * startAnimation stores the asset and type in shared fields and takes a free view. prepareView
 * binds a callback that returns the view to the queue when it finishes. The view is then restarted
 * if it already holds that asset, or decoded otherwise. Error paths also return the view, and when
 * all three views are in use the caller gets null.
 */
package app.svga

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cydanix.ApplicationUtils
import com.cydanix.makeVisible
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object SvgaViewPool {
     /**
      * loops = 1 makes each play end in onFinished, which puts the view back in the queue.
      */
     val preloadedView1 = SVGAImageView(ApplicationUtils.get()).apply {
        loops = 1
        clearsAfterStop = true
    }

     val preloadedView2 = SVGAImageView(ApplicationUtils.get()).apply {
        loops = 1
        clearsAfterStop = true
    }
     val preloadedView3 = SVGAImageView(ApplicationUtils.get()).apply {
        loops = 1
        clearsAfterStop = true
    }

    private val viewQueue: ConcurrentLinkedQueue<SVGAImageView> by lazy { ConcurrentLinkedQueue() }

    /**
     * Records the asset each view last decoded, so the same request can skip parsing.
     */
    private val loadedAssets = ConcurrentHashMap<SVGAImageView, String>()

    init {
        viewQueue.offer(preloadedView1)
        viewQueue.offer(preloadedView2)
        viewQueue.offer(preloadedView3)
    }

    /**
     * These values are shared by all views: startAnimation sets them, and resumeView and loadAsset
     * read them.
     */
    private var pendingAsset: String = ""
    private var pendingType: Int? = 1

     private fun bindRecycleCallback(view: SVGAImageView) {
        // 设置回调，播放完成后回到队列
        view.callback = object : SVGACallback {
            override fun onFinished() {
                // A played view is put back in the queue here.
                viewQueue.offer(view)
            }

            override fun onPause() {
                // 不操作
            }

            override fun onRepeat() {
                // 不操作
            }

            override fun onStep(frame: Int, percentage: Double) {
                // 不操作
            }
        }
    }

    private fun prepareView(view: SVGAImageView?) {
        view?.let {
            bindRecycleCallback(view)
            resumeView(it)

        }
    }

     private fun resumeView(view: SVGAImageView) {
        // Reuse needs both a decoded drawable and a matching asset name.
        val isPlayable = view.drawable is SVGADrawable && loadedAssets[view] == pendingAsset
        if (isPlayable) {
            view.startAnimation()
        } else {
            loadAsset(view, pendingAsset)
        }
    }

    fun stopView(svgImageView: SVGAImageView) {
        svgImageView.stopAnimation()
    }

    fun loadAsset(svgImageView: SVGAImageView, pendingAsset: String) {
        try {
            val parser = SVGAParser(svgImageView.context)
            // Only type 1 is decoded; any other value, including null, returns the view unplayed.
            when (pendingType) {
                1 -> {
                    parser.decodeFromAssets(pendingAsset, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            svgImageView.makeVisible()
                            svgImageView.setVideoItem(videoItem)
                            loadedAssets[svgImageView] = pendingAsset
                            svgImageView.startAnimation()
                        }

                        override fun onError() {
                            stopView(svgImageView)
                            viewQueue.offer(svgImageView)
                        }

                    })
                }
                // 这里可以添加其他类型的解析逻辑
                else -> {
                    // 其他类型不处理
                    viewQueue.offer(svgImageView)
                }
            }
        } catch (e: Exception) {
            // 忽略解析异常
            viewQueue.offer(svgImageView)
        }
    }

     fun startAnimation(assetName: String, pendingType: Int? = 1): SVGAImageView? {
        this.pendingAsset = assetName
        this.pendingType = pendingType

        // 从队列中取出可用视图，没有可用视图时为 null
        var inUseView :SVGAImageView? =  viewQueue.poll()
        // A null poll means every view is in use, so prepareView does nothing.
        prepareView(inUseView)

        return inUseView
    }

}
