/*
 * Measures the soft keyboard's height with a zero-width, full-height popup window that resizes
 * along with the input method, and reports how far the bottom of its visible frame has dropped.
 * The constructor builds the popup and registers the popup itself as the layout listener. init()
 * must then be called so the popup is actually shown over the activity's decor view. On each
 * global layout, the current visible bottom is compared with the largest bottom seen so far;
 * positive heights are stored, and changes are passed to the listener.
 */
package com.daltavia.feature.moment.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import app.log6.LogFacade
import app.storage2.StorageManager

class SoftKeyboardHeightProvider(context: Activity) : PopupWindow(context),
    ViewTreeObserver.OnGlobalLayoutListener {

    private val TAG = "SoftKeyboardHeightProvider"

    var mActivity: Activity? = context

    var rootView: View? = null

    var heightMax = 0

    var listener: SoftKeyboardHeightListener? = null

    /**
     * Starts at -1 and afterwards holds the height from the previous layout pass, so the listener
     * only hears about real changes.
     */
    var lastKeyboardHeight = -1

    interface SoftKeyboardHeightListener {
        fun onHeightChanged(height: Int)
    }

    init {
        rootView = View(context)
        contentView = rootView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        this.width = 0
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        // Resize mode together with INPUT_METHOD_NEEDED makes the popup's window shrink when the
        // keyboard opens, which is what moves the visible frame's bottom.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    fun init() {
        if (!isShowing && mActivity?.window?.decorView != null) {
            mActivity?.window?.decorView?.let { rootView ->
                rootView.post {
                    try {
                        showAtLocation(
                            rootView, Gravity.NO_GRAVITY, 0, 0
                        )
                    } catch (e: Exception) {
                        LogFacade.error(TAG,"init :: showAtLocation error $e")
                    }
                }
            }
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val bottom = r.bottom
        // heightMax keeps the tallest bottom ever seen, taken as the keyboard-closed baseline; for
        // example, a bottom of 2400 with no keyboard and 1500 with it gives 900.
        if (bottom > heightMax) {
            heightMax = bottom
        }
        val keyboardHeight: Int = heightMax - bottom

        // The first layout only records a baseline and never notifies.
        if (listener != null && keyboardHeight != lastKeyboardHeight && !isFirstLayout) {
            if (keyboardHeight > 0) {
                StorageManager.notClearStorage.putInt("key_board_height", keyboardHeight)
            }
            listener?.onHeightChanged(keyboardHeight)
        }
        lastKeyboardHeight = keyboardHeight
        isFirstLayout = false
    }

    var isFirstLayout = true

}
