/*
 * Wraps an inflated SVGA effect view in a RelativeLayout and plays a named effect on it. setSvg
 * must come first, because play, play(loops) and pause do nothing while no name is stored. Window
 * visibility changes drive playback: it resumes when both the window and this view are visible and
 * pauses otherwise.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGACallback
import com.daltavia.core.uikit.databinding.UikitViewSvgBinding

class UiKitSvgView : RelativeLayout {
    private var view: UikitViewSvgBinding? = null
    private var svg: String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        view = UikitViewSvgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSvg(svg: String) {
        this.svg = svg
        // This only shows the root view. Playback starts on the next play call or the next window
        // visibility change.
        view?.root?.visibility = View.VISIBLE
    }

    fun play() {
        if (svg != null) {
            view?.apply {
                svgImage?.setmLoops(0)
                svgImage?.showEffect(svg!!, PlayEffectCallback())
            }
        }
    }

    fun play(loops: Int) {
        if (svg != null) {
            view?.apply {
                svgImage?.setmLoops(loops)
                svgImage?.showEffect(svg!!, PlayLoopEffectCallback())
            }
        }
    }

    /**
     * Unlike pause, this runs even before setSvg is called, and it goes through stopAnimation
     * rather than stopEffect.
     */
    fun stopAnim() {
        view?.apply {
            svgImage?.stopAnimation(false)
        }
    }

    fun pause() {
        if (svg != null) {
            view?.apply {
                svgImage?.stopEffect()
            }
        }
    }

    fun setCallBack(callback: SVGACallback?) {
        // A null callback is ignored, so passing null cannot remove a callback that is already
        // set.
        if (callback == null) return
        view?.apply {
            svgImage?.callback = callback
        }
    }

    private class PlayEffectCallback : UiKitSVGAImageView.EffectCallback {
        override fun onSuccess(view: UiKitSVGAImageView) {
        }

        override fun onError() {
        }
    }

    private class PlayLoopEffectCallback : UiKitSVGAImageView.EffectCallback {
        override fun onSuccess(view: UiKitSVGAImageView) {
        }

        override fun onError() {
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE && this.visibility == View.VISIBLE && svg != null) {
            // Playback resumes through play(), so a loop count given to play(loops) goes back to 0
            // after the window is hidden and shown again.
            play()
        } else {
            pause()
        }
    }

    fun clear() {
        view?.apply {
            svgImage?.clear()
        }
    }
}
