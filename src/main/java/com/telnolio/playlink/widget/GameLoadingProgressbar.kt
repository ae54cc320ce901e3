/*
 * A horizontal loading bar inflated from a layout. It shows progress by clipping the inner
 * viewProgress to a rounded rectangle whose width is a percent of the view's width. setProgress
 * sets the width at once. changeProgress animates it over 300 ms by giving a ProgressOutline a new
 * percent on each animation frame. Values above 100 are capped at 100 in both paths. The corner
 * radius is 6 dp, converted with the system display metrics.
 */
package com.telnolio.playlink.widget

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.annotation.Keep

import res.R

@Keep
class GameLoadingProgressbar : FrameLayout {


    private lateinit var viewProgress: View

    //	当前的进度条进度
    private var progress = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        //	创建子布局
        LayoutInflater.from(context).inflate(R.layout.game_loading_progressbar, this, true)
        //	获取操作布局
        viewProgress = findViewById(R.id.view_progress)
        //	设置默认进度
        setProgress(0)
    }

    fun changeProgress(from: Int, to: Int, listener: Animator.AnimatorListener) {
        val form = if (from > 100) 100 else from
        val tor = if (to > 100) 100 else to
        this.progress = tor
        viewProgress.animate().apply {
            // Makes the bar fully opaque in the same 300 ms animation as the width change.
            alpha(1F)
            setDuration(300)
            setListener(listener)
            val provider = ProgressOutline(form)
            setUpdateListener { animation ->
                provider.progressPercent = form + (animation.animatedFraction) * (tor - form)
                // The provider is assigned on every frame so the outline picks up the new percent;
                // clipping is what hides the bar beyond that width.
                viewProgress.outlineProvider = provider
                viewProgress.clipToOutline = true
            }
            start()
        }
    }

    fun progress() = progress

    fun setProgress(progress: Int) {
        this.progress = if (progress > 100) 100 else progress
        viewProgress.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val h = view
                // Reads the progress field when the outline is computed, not when it was set; e.g.
                // progress 25 on a 400 px wide view gives a 100 px wide clip.
                val offsetPercent = ((if (this@GameLoadingProgressbar.progress <= 100) this@GameLoadingProgressbar.progress else 100) / 100F * view.width).toInt()
                outline.setRoundRect(0, 0, offsetPercent, h.height, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, Resources.getSystem().displayMetrics))
            }
        }
        viewProgress.clipToOutline = true
    }

    /**
     * Unlike the provider in setProgress, it holds a float percent that the animation updates
     * frame by frame.
     */
    inner class ProgressOutline(progress: Int) : ViewOutlineProvider() {

        var progressPercent = progress.toFloat()

        override fun getOutline(view: View, outline: Outline) {
            val wFloat = view.width.toFloat()
            val offsetPercent = (progressPercent / 100F * wFloat).toInt()
            outline.setRoundRect(0, 0, offsetPercent, view.height, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, Resources.getSystem().displayMetrics))
        }
    }

}
