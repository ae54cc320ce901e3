/*
 * Infers when the soft keyboard is shown or hidden from changes in the visible display frame
 * height of an activity's decor view, checked on every global layout pass. checkKeyboardVisibility
 * compares each new height with a stored baseline and calls onShow or onHide on the
 * KeyboardHeightListener. The last keyboard height is kept in StorageManager under
 * key_board_height, so it outlives this instance and shapes later reports.
 */
package com.daltavia.feature.moment.common.utils

import app.storage2.StorageManager
import app.log4.LoggerFactory
import lib.core.ui.common.utils.NavigationBarUtils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘高度监听
 */
class SoftKeyboardListener(private val activity: Activity?) {
    private val logTag: String = SoftKeyboardListener::class.java.simpleName
    private var rootView: View? = null// activity 的根视图
    /**
     * Zero means there is no baseline yet, so the first layout pass only records it.
     */
    private var rootViewVisibleHeight: Int = 0// 纪录根视图的显示高度

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var listener: KeyboardHeightListener? = null
    /**
     * A height change must exceed this value to count as a show or hide. Smaller changes leave the
     * baseline as it is, so they add up against it.
     */
    private val keyboardVisibleThresholdDp = 100

    private fun checkKeyboardVisibility() {
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height() // 当前可视区域
        LoggerFactory.defaultLogger.i(logTag, "keyboardVisibleObserve :: visibleHeight = $visibleHeight, mRootViewVisibleHeight = $rootViewVisibleHeight")
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight
            return
        }
        if (rootViewVisibleHeight == visibleHeight) return// 视图显示高度没变化，不处理
        // This value is positive when the visible area shrank. For example, a baseline of 2000 and
        // a visible height of 1200 give 800, which is above the threshold, so the keyboard counts
        // as shown.
        var showChangeHeight = rootViewVisibleHeight - visibleHeight
        LoggerFactory.defaultLogger.i(logTag, "keyboardVisibleObserve :: mRootViewVisibleHeight ${rootViewVisibleHeight}"
            + " showChangeHeight = $showChangeHeight, KEYBOARD_VISIBLE_THRESHOLD_DP = $keyboardVisibleThresholdDp"
            + " visibleHeight $visibleHeight"
            + "  navbarheight ${NavigationBarUtils.getNavigationBarHeight(activity!!)}"
            + "}")
        if (showChangeHeight > keyboardVisibleThresholdDp) {
            LoggerFactory.defaultLogger.i(logTag, "keyboardVisibleObserve :: keyboard is show!")
            val heightValue = StorageManager.defaultStorage.getInt("key_board_height")
            // 变化量不足已记录高度的一半时，补上已记录的高度
            if (showChangeHeight < heightValue / 2) {
                // For example, a stored height of 800 and a change of 300 give 1100, which is then
                // saved and reported.
                showChangeHeight += heightValue
            }
            LoggerFactory.defaultLogger.i(logTag, "keyboardVisibleObserve :: final showChangeHeight = $showChangeHeight")
            StorageManager.defaultStorage.putInt("key_board_height", showChangeHeight)

            listener?.onShow(showChangeHeight)
            rootViewVisibleHeight = visibleHeight
            return
        }
        val hideChangeHeight = visibleHeight - rootViewVisibleHeight
        LoggerFactory.defaultLogger.i(logTag, "keyboardVisibleObserve :: hideChangeHeight = $hideChangeHeight, KEYBOARD_VISIBLE_THRESHOLD_DP = $keyboardVisibleThresholdDp")
        if (hideChangeHeight > keyboardVisibleThresholdDp) {
            LoggerFactory.defaultLogger.i(logTag, "keyboardVisibleObserve :: keyboard is hide!")
            val heightValue = StorageManager.defaultStorage.getInt("key_board_height")
            // A growth smaller than half the stored height counts as the keyboard shrinking, not
            // closing. For example, a stored height of 1100 and a growth of 300 report onShow(800)
            // and save 800.
            if (hideChangeHeight < heightValue / 2) {
                val showChangeHeight = heightValue - hideChangeHeight
                LoggerFactory.defaultLogger.i(logTag, "keyboardVisibleObserve :: final showChangeHeight = $showChangeHeight")
                StorageManager.defaultStorage.putInt("key_board_height", showChangeHeight)

                listener?.onShow(showChangeHeight)
                rootViewVisibleHeight = visibleHeight
                return
            }
            listener?.onHide(hideChangeHeight)

            rootViewVisibleHeight = visibleHeight
        }
    }

    fun startListening(listener: KeyboardHeightListener) {
        this.listener = listener
        // The listener is set first because stopListening only unregisters while a listener is
        // present. This removes any earlier registration before the new one is added.
        stopListening()
        rootView = activity?.window?.decorView
        globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardVisibility() }
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun stopListening() {
        if (listener != null) {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        // The baseline height and the listener are kept, so a later startListening compares
        // against the old baseline.
        rootView = null
    }

    interface KeyboardHeightListener {
        fun onShow(height: Int)
        fun onHide(height: Int)
    }
}
