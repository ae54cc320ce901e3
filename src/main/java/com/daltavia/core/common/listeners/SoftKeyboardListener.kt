/*
 * Detects the soft keyboard appearing and disappearing by watching how the height of the
 * activity's visible display frame changes across layout passes. It saves the measured keyboard
 * height in default storage under pref_key_keyboard_height. setKeyboardListener stores the
 * callback and registers a global layout listener on the decor view. Each layout pass then runs
 * checkKeyboardHeight against the previously recorded height. Call detach to unregister.
 */
package com.daltavia.core.common.listeners

import app.storage2.StorageManager as PrefUtil
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyboardListener(private val activity: Activity?) {
    /**
     * Changes in visible height of this size or smaller are ignored and are not treated as
     * keyboard transitions.
     */
    private val keyboardThreshold = 100

    private var listener: KeyboardListener? = null

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * A value of 0 means nothing has been measured yet, so the first layout pass only records the
     * height.
     */
    private var previousHeight = 0

    private var decorView: View? = null

    fun setKeyboardListener(listener: KeyboardListener) {
        this.listener = listener
        // This runs after listener is assigned, because detach only unregisters when listener is
        // non-null. It removes the observer left by any earlier call.
        detach()
        decorView = activity?.window?.decorView
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboardHeight()
        }
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun detach() {
        if (listener != null) {
            decorView?.let {
                it.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            }
        }
        decorView = null
    }

    private fun checkKeyboardHeight() {
        val rect = Rect()
        decorView?.getWindowVisibleDisplayFrame(rect)
        val displayHeight = rect.height()
        val previousHeightCache = previousHeight
        if (previousHeightCache == 0) {
            // init previousHeight
            previousHeight = displayHeight
            return
        }

        // same height
        if (previousHeightCache == displayHeight) return

        // A drop in visible height of more than 100 reports onKeyboardShow. For example, going
        // from 2000 to 1200 gives a drop of 800.
        val hidden = previousHeightCache - displayHeight > keyboardThreshold
        if (hidden) {
            // 当前软件盘高度
            val currentKeyboardHeight = previousHeightCache - displayHeight
            //获取存储的软键盘高度。进行逻辑判断。
            val sp = PrefUtil.defaultStorage
            val lastStoreHeight = sp.getInt("pref_key_keyboard_height")
            // When the drop is under half the stored height, the drop is added to the stored
            // height. For example, stored 800 with a drop of 300 stores and reports 1100.
            // Otherwise the drop itself is stored and reported. A stored value of 0 always takes
            // the else branch.
            if (currentKeyboardHeight < lastStoreHeight / 2) {
                // 如果返回的高度小于之前的高度的一半以下。
                sp.putInt("pref_key_keyboard_height", currentKeyboardHeight + lastStoreHeight)
                listener?.onKeyboardShow(currentKeyboardHeight + lastStoreHeight)
            } else {
                sp.putInt("pref_key_keyboard_height", currentKeyboardHeight)
                listener?.onKeyboardShow(currentKeyboardHeight)
            }
            previousHeight = displayHeight
        } else {
            // A rise in visible height of more than 100 is handled here.
            val shown = displayHeight - previousHeightCache > keyboardThreshold
            if (shown) {
                // 当前软件盘高度
                val currentKeyboardHeight = displayHeight - previousHeightCache
                //获取存储的软键盘高度。进行逻辑判断。
                val sp = PrefUtil.defaultStorage
                val lastStoreHeight = sp.getInt("pref_key_keyboard_height")
                // When the rise is under half the stored height, onKeyboardShow reports the stored
                // height minus the rise. For example, stored 800 with a rise of 300 reports 500.
                // Otherwise onKeyboardHide receives the rise.
                if (currentKeyboardHeight < lastStoreHeight / 2) {
                    // 如果返回的高度小于之前的高度的一半以下。
                    sp.putInt("pref_key_keyboard_height", lastStoreHeight - currentKeyboardHeight)
                    listener?.onKeyboardShow(lastStoreHeight - currentKeyboardHeight)
                } else {
                    listener?.onKeyboardHide(currentKeyboardHeight)
                }
                // Changes of 100 or less leave previousHeight unchanged, so small shifts keep
                // adding up against the old baseline.
                previousHeight = displayHeight
            }
        }

    }

    interface KeyboardListener {
        fun onKeyboardShow(height: Int)
        fun onKeyboardHide(height: Int)
    }
}
