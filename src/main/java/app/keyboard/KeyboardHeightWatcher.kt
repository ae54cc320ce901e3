/*
 * Detects the soft keyboard showing and hiding by watching the activity window's visible height on
 * each global layout pass. attach stores the listener, removes any earlier registration and hooks
 * checkKeyboardHeight onto the decor view's tree observer; detach unhooks it. Each pass compares
 * the visible frame height with the last accepted height, tells the listener, and keeps the latest
 * keyboard height in persistent storage under one key.
 */
package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.storage2.StorageManager

/**
 * 键盘高度监听
 */
class KeyboardHeightWatcher(private val activity: Activity?) {
    companion object

    private val tag = KeyboardHeightWatcher::class.java.simpleName

    // 高度变化超过该值才视为键盘弹出或收起
    private val keyboardThreshold = 100

    private var decorView: View? = null
    private var lastHeight = 0
    private var listener: KeyboardListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun checkKeyboardHeight() {
        var currentHeight = 0
        val rect = Rect()
        decorView?.getWindowVisibleDisplayFrame(rect)
        currentHeight = rect.height()

        // The first pass only sets the baseline; detach does not reset lastHeight, so a later
        // attach keeps the old baseline.
        if (lastHeight == 0) { // 第一次获取的高度无效
            lastHeight = currentHeight
        } else if (lastHeight != currentHeight) {
            // Changes of 100 px or less leave lastHeight untouched, so small shifts add up against
            // the older baseline.
            if (lastHeight - currentHeight > keyboardThreshold) {
                var keyboardHeight = lastHeight - currentHeight
                val storeHeight = StorageManager.notClearStorage.getInt("pref_key_keyboard_height")
                // A drop under half the stored height is added to it: with 800 stored, a drop of
                // 300 reports 1100.
                if (keyboardHeight < storeHeight / 2) {
                    keyboardHeight += storeHeight
                }
                StorageManager.notClearStorage.putInt("pref_key_keyboard_height", keyboardHeight)
                listener?.onKeyboardShown(keyboardHeight)
                lastHeight = currentHeight
            } else if (currentHeight - lastHeight > keyboardThreshold) {
                val keyboardHeight = currentHeight - lastHeight
                val lastestHeight = StorageManager.notClearStorage.getInt("pref_key_keyboard_height")
                // A rise under half the stored height counts as the keyboard shrinking: with 800
                // stored, a rise of 200 reports shown with 600.
                if (keyboardHeight < lastestHeight / 2) {
                    val notHideHeight = lastestHeight - keyboardHeight
                    StorageManager.notClearStorage.putInt("pref_key_keyboard_height", notHideHeight)
                    listener?.onKeyboardShown(notHideHeight)
                    lastHeight = currentHeight
                } else {
                    listener?.onKeyboardHidden(keyboardHeight)
                    lastHeight = currentHeight
                }

            }
        }
    }

    fun attach(listener: KeyboardListener) {
        // The listener is set before detach so that detach's null check passes and any earlier
        // layout listener is removed.
        this.listener = listener
        detach()
        decorView = activity?.window?.decorView
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener(::checkKeyboardHeight)
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun detach() {
        if (listener != null) {
            decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        decorView = null
    }

    interface KeyboardListener {
        fun onKeyboardShown(keyboardHeight: Int)

        fun onKeyboardHidden(keyboardHeight: Int)
    }
}
