/*
 * Plays an SVGA animation decoded from an app asset and remembers which asset is loaded, so a
 * repeat init with the same name skips decoding. init wraps the decoded entity in an SVGADrawable,
 * sets it on the view, and then calls the caller's callback. The attach and detach overrides work
 * as a pair: an endlessly looping animation that was running when the view left the window starts
 * again when it is attached.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File

class UiKitSVGARecycledImageView : SVGAImageView {

    companion object {
        private const val TAG = "SVGARecycled"
        /**
         * infiniteLoop writes this loop count, and onAttachedToWindow treats any loops value of 0
         * or less as endless.
         */
        private const val INFINITE = 0
    }

    /**
     * Asset name of the last init request. It is set before decoding finishes, so a second init
     * with the same name while decoding is still running also calls back at once.
     */
    private var resource: String? = null
    private var parser = SVGAParser(context)

    /**
     * 当UiKitSVGARecycledImageView被detach时的状态
     */
    private var isAnimatingWhenDetachedFromWindow = false

    /**
     * 属性中定义的autoPlay
     */
    private var attrAutoPlay = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView)
        try {
            this.attrAutoPlay = typedArray.getBoolean(R.styleable.SVGAImageView_autoPlay, true)
        } finally {
            typedArray.recycle()
        }
    }

    fun infiniteLoop() {
        loops = INFINITE
    }

    fun init(assetsName: String, onInitComplete: (UiKitSVGARecycledImageView) -> Unit) {
        if (resource == assetsName) {
            onInitComplete(this)
            return
        }
        resource = assetsName

        parser.decodeFromAssets(assetsName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                setImageDrawable(drawable)
                onInitComplete(this@UiKitSVGARecycledImageView)
            }

            override fun onError() {
                // Cleared only if no newer init has replaced it, so a failed asset is decoded
                // again on its next init.
                if (resource == assetsName) {
                    resource = null
                }
            }
        }, object : SVGAParser.PlayCallback {
            override fun onPlay(file: List<File>) {
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loops <= 0 && visibility == VISIBLE && isAnimatingWhenDetachedFromWindow) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAnimatingWhenDetachedFromWindow = isAnimating
    }


}
