package com.daltavia.core.uikit.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Spins a view (a loading icon) round and round: one turn per [setDuration] ms, until stopped.
 */
class RotateAnimController(private var view: View?) {

    private var duration = 1000L
    private var animator: ObjectAnimator? = null

    fun setDuration(duration: Long) {
        this.duration = duration
        animator?.duration = duration
    }

    fun start() {
        val target = view ?: return
        val anim = animator ?: ObjectAnimator.ofFloat(target, View.ROTATION, 0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }.also { animator = it }
        anim.duration = duration
        if (!anim.isStarted) anim.start()
    }

    /** Stops the turning; [reset] also turns the view back upright. */
    fun stop(reset: Boolean) {
        animator?.cancel()
        if (reset) view?.rotation = 0f
    }

    fun release() {
        animator?.cancel()
        animator = null
        view = null
    }
}
