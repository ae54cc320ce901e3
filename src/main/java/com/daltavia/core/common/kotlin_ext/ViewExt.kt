/*
 * Click helpers for views: a press animation that shrinks a view to 80% and back, and extension
 * functions that install a NoDoubleClickListener built with the given delay. That listener can
 * play the animation and then runs the caller's lambda with the clicked view as receiver. The two
 * named wrappers differ only in the effect flag they pass.
 */
package com.daltavia.core.common.kotlin_ext

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * Each half of the animation lasts 80 ms, so one press takes about 160 ms. A null view does
 * nothing.
 */
fun playClickEffect(view: View?) {
    view?.animate()
        ?.scaleX(0.8f)
        ?.scaleY(0.8f)
        ?.setDuration(80)
        ?.withEndAction { resetScale(view) }
        ?.start()
}

fun resetScale(view: View?) {
    view?.animate()
        ?.scaleX(1.0f)
        ?.scaleY(1.0f)
        ?.setDuration(80)
        ?.start()
}

fun View.setOnNoDoubleClickListener(
    showClickEffect: Boolean = false,
    minClickDelay: Long = 1000L,
    onClick: View.() -> Unit
) {
    this.setOnClickListener(object :
        NoDoubleClickListener(minClickDelay) {
        override fun onNoDoubleClick(view: View?) {
            // The animation is started but not awaited, so onClick runs at once while the view is
            // still shrinking.
            if (showClickEffect) {
                view?.let {
                    playClickEffect(view)
                }
            }
            view?.onClick()

        }
    })
}


fun View.setOnNoDoubleClickListenerWithEffect(minClickDelay: Long = 1000L, onClick: View.() -> Unit) =
    this.setOnNoDoubleClickListener(true, minClickDelay, onClick)

/** The no-double-click listener without the click effect, under the name some callers use. */
fun View.setOnClickListenerWithDelay(minClickDelay: Long = 1000L, onClick: View.() -> Unit) =
    this.setOnNoDoubleClickListener(false, minClickDelay, onClick)
