/*
 * Decodes SVGA animations from app assets through one lazily created parser that every call
 * shares. load sets the loop count, decodes, shows frame 0 and installs a finish listener.
 * loadIfHidden does the same, but only for a view that is not currently visible. preload decodes
 * without touching the view. Results reach the caller through LoadCallback.
 */
package app.svga2

import android.content.Context
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

object SvgaLoader {

    /**
     * Created from the context of the first load or preload and reused afterwards, so contexts
     * passed on later calls are not used.
     */
    var parser: SVGAParser? = null

    /**
     * 加载并且显示, 只有提前是不显示的
     */
    fun loadIfHidden(
        context: Context?,
        svgaRes: String,
        animationView: SVGAImageView?,
        loopCount: Int?,
        callback: LoadCallback?
    ) {
        if (animationView == null) {
            return
        }
        // A visible view is taken as already showing, so nothing is decoded or restarted.
        if (animationView.visibility == View.VISIBLE) {
            return
        }
        load(context, svgaRes, animationView, loopCount, callback)
    }

    fun load(
        context: Context?,
        svgaRes: String,
        animationView: SVGAImageView?,
        loopCount: Int?,
        callback: LoadCallback?
    ) {
        // A null loop count becomes 1; a null view skips this and every later view step, but the
        // decode and callbacks still run.
        animationView?.loops = loopCount ?: 1
        if (parser == null) {
            parser = SVGAParser(context)
        }
        parser?.decodeFromAssets(
            svgaRes, object : SVGAParser.ParseCompletion {
                override fun onError() {
                    callback?.onLoaded(false)
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    animationView?.setVideoItem(videoItem)
                    // Moves to the first frame and starts playing at once.
                    animationView?.stepToFrame(0, true)
                    callback?.onLoaded(true)
                    // This is installed after onLoaded fires and replaces any earlier SVGACallback
                    // on the view; onFinished is only ever called with true.
                    animationView?.callback = object : SVGACallback {
                        override fun onFinished() {
                            callback?.onFinished(true)
                        }

                        override fun onPause() {}

                        override fun onRepeat() {}

                        override fun onStep(frame: Int, percentage: Double) {}
                    }
                }
            }, null
        )
    }

    /**
     * Decodes the animation ahead of its first show, without playing it; the view is left as it is.
     * onLoaded reports the decode.
     */
    fun preload(
        context: Context?,
        svgaRes: String,
        animationView: SVGAImageView?,
        loopCount: Int?,
        callback: LoadCallback?
    ) {
        if (parser == null) {
            parser = SVGAParser(context)
        }
        parser?.decodeFromAssets(
            svgaRes, object : SVGAParser.ParseCompletion {
                override fun onError() {
                    callback?.onLoaded(false)
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    callback?.onLoaded(true)
                }
            }, null
        )
    }

    /**
     * onLoaded reports whether the decode succeeded; onFinished is only called for views set up by
     * load, when playback ends.
     */
    interface LoadCallback {
        fun onLoaded(loaded: Boolean)
        fun onFinished(finished: Boolean)
    }
}
