/*
 * Detects the soft keyboard from the window's visible frame on each global layout. The first
 * layout that has a root view records a baseline height. Later jumps past the threshold call
 * listener with true or false and reset the baseline. clear drops both references so callbacks
 * return early.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardLayoutObserver(var rootView: View? = null) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()

    private var lastHeight = 0
    var listener: ((Boolean) -> Unit)? = null

    /**
     * lastHeight is kept, so a reattached rootView is compared with the old baseline.
     */
    fun clear() {
        rootView = null
        listener = null
    }

    override fun onGlobalLayout() {
        val rootView = this.rootView ?: return
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        if (lastHeight == 0) {
            lastHeight = visibleFrame.height()
        } else {
            // A change of more than 200px in the visible height counts as the keyboard showing or hiding
            val dHeight = lastHeight - visibleFrame.height()
            when {
                dHeight > 200 -> {
                    listener?.invoke(true)
                    lastHeight = visibleFrame.height()
                }
                dHeight < -200 -> {
                    listener?.invoke(false)
                    lastHeight = visibleFrame.height()
                }
                else -> Unit
            }
        }
    }
}
