/*
 * Watches the activity window's visible display frame through a global-layout listener and turns
 * changes in its height into keyboard shown and hidden callbacks. attachListener has to run first:
 * it stores the listener, removes any earlier registration and registers checkKeyboardVisibility
 * for each layout pass. Each pass compares the visible height with a baseline, reports a change
 * larger than the threshold and then moves the baseline. The last keyboard height is kept in
 * notClearStorage under key_board_height and used to correct small changes.
 */
package app.tracking3

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.spine.StatusBarUtils
import app.storage.ext.getIntValue
import app.storage2.StorageManager
import moment.common.commonCacheKey

/**
 * With a null activity, attachListener finds no decor view and registers nothing.
 */
class KeyboardHeightObserver(val activity: Activity?) {
    private val tag: String = KeyboardHeightObserver::class.java.simpleName
    /**
     * Changes of 100 or less in either direction fire no callback and leave the baseline where it
     * was.
     */
    private val KEYBOARD_VISIBLE_THRESHOLD_DP = 100
    private var rootView: View? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * 0 means no baseline yet; otherwise it holds the visible height at the last reported change.
     */
    private var rootViewVisibleHeight = 0
    private var listener: KeyboardHeightListener? = null

    fun checkKeyboardVisibility() {
        val r = Rect()
        // With no root view the Rect stays empty, its height is 0, and the pass only records 0 as
        // the baseline.
        rootView?.getWindowVisibleDisplayFrame(r)
        val visibleHeight: Int = r.height()

        commonCacheKey.i(tag,
                "keyboardVisibleObserve :: visibleHeight = $visibleHeight, mRootViewVisibleHeight = $rootViewVisibleHeight")

        // The first pass just records the baseline and reports nothing.
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight
            return
        }

        if (rootViewVisibleHeight == visibleHeight) {
            return
        }

        // 键盘弹出
        var showChangeHeight = rootViewVisibleHeight - visibleHeight
        commonCacheKey.i(tag,
                "keyboardVisibleObserve :: mRootViewVisibleHeight " + rootViewVisibleHeight + " showChangeHeight = " + showChangeHeight + ", KEYBOARD_VISIBLE_THRESHOLD_DP = " + KEYBOARD_VISIBLE_THRESHOLD_DP + " visibleHeight " + visibleHeight + "  navbarheight " + StatusBarUtils.getStatusBarHeight(
                        activity!!) + "}")
        // Example: a baseline of 2000 and a visible height of 1200 give 800, which is above 100,
        // so the keyboard counts as shown.
        if (showChangeHeight > KEYBOARD_VISIBLE_THRESHOLD_DP) {

            commonCacheKey.i(tag, "keyboardVisibleObserve :: keyboard is show!")
            val heightInt = StorageManager.notClearStorage.getIntValue("key_board_height")
            // A shrink below half the stored height is added to it: stored 900 and a shrink of 150
            // give 1050 as the reported height.
            if (showChangeHeight < heightInt / 2) {
                showChangeHeight += heightInt
            }
            commonCacheKey.i(tag, "keyboardVisibleObserve :: final showChangeHeight = $showChangeHeight")
            StorageManager.notClearStorage.putInt("key_board_height", showChangeHeight)
            listener?.onKeyboardShown(showChangeHeight)
            // The baseline moves only when a callback fires.
            rootViewVisibleHeight = visibleHeight
            return
        }

        // 键盘收起
        val hideChangeHeight = visibleHeight - rootViewVisibleHeight
        commonCacheKey.i(tag,
                "keyboardVisibleObserve :: hideChangeHeight = " + hideChangeHeight + ", KEYBOARD_VISIBLE_THRESHOLD_DP = " + KEYBOARD_VISIBLE_THRESHOLD_DP)
        // Growth above the threshold means the keyboard closed, or partly did.
        if (hideChangeHeight > KEYBOARD_VISIBLE_THRESHOLD_DP) {
            commonCacheKey.i(tag, "keyboardVisibleObserve :: keyboard is hide!")
            val heightInt = StorageManager.notClearStorage.getIntValue("key_board_height")
            // Growth below half the stored height means the keyboard is still shown, only smaller:
            // stored 1050 and growth 150 report 900 through onKeyboardShown.
            if (hideChangeHeight < heightInt / 2) {
                val finalShowChangeHeight = heightInt - hideChangeHeight
                commonCacheKey.i(tag,
                        "keyboardVisibleObserve :: final showChangeHeight = $finalShowChangeHeight")
                StorageManager.notClearStorage.putInt("key_board_height", finalShowChangeHeight)
                listener?.onKeyboardShown(finalShowChangeHeight)
                rootViewVisibleHeight = visibleHeight
                return
            }
            // Reports the growth itself as the hidden keyboard's height.
            listener?.onKeyboardHidden(hideChangeHeight)
            rootViewVisibleHeight = visibleHeight
            return
        }
    }

    /**
     * attach listener to activity
     * @param listener
     */
    fun attachListener(listener: KeyboardHeightListener) {
        // The listener is set first because detachListener removes the old registration only while
        // a listener is present.
        this.listener = listener
        detachListener()
        // A null activity or window leaves rootView null, so no listener is added.
        rootView = activity?.window?.decorView
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboardVisibility()
        }
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Removal needs both a listener and a root view; rootView is always cleared, while the
     * listener and the baseline are kept.
     */
    fun detachListener() {
        if (listener != null && rootView != null) {
            rootView!!.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        rootView = null
    }

    interface KeyboardHeightListener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden(keyboardHeight: Int)
    }
}
