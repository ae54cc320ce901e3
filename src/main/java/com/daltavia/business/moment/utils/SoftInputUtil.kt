/*
 * Reports soft keyboard visibility and height by watching layout changes on an anchor view's root
 * view. attachSoftInput installs a layout listener that compares the root height with the visible
 * display frame, subtracts the navigation bar when one is judged present, and notifies the
 * SoftInputListener only when visibility flips or the height changes while shown. An attach-state
 * listener on the anchor removes the layout listener while the anchor is off the window and adds
 * it back on return. The fields carry visibility, height and bar state between layout passes, and
 * each new attachSoftInput call first detaches the listeners stored by the previous one.
 */
package com.daltavia.business.moment.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

/**
 * @brief 软键盘监听
 */
class SoftInputUtil() {
    private var navigationBarHeight: Int = 0
    /**
     * Sticky between passes: set only when the gap below the visible frame exactly equals the bar
     * height or is zero, and kept otherwise, as while the keyboard is open.
     */
    private var navigationBarPresent = false
    private var anchorView: View? = null
    private var softInputListener: SoftInputListener? = null
    private var keyboardVisible: Boolean = false
    private var keyboardHeight = 0
    private var keyboardHeightChanged = false
    /**
     * layoutRoot, layoutListener and attachListener record the current registration so
     * removeAttachedListeners can undo it.
     */
    private var layoutRoot: View? = null
    private var layoutListener: View.OnLayoutChangeListener? = null
    private var attachListener: View.OnAttachStateChangeListener? = null

    interface SoftInputListener {
        /**
         * @brief 软键盘状态变化回调
         * @param visible true-键盘可见，false-键盘不可见
         * @param height 键盘高度，键盘不可见时，注意重置为0
         * @param offsetY 输入框底部距离键盘顶端的距离
         */
        fun onSoftInputChanged(visible: Boolean, height: Int, offsetY: Int)
    }

    //注册软键盘监听器
    fun attachSoftInput(anchor: View?, listener: SoftInputListener?) {
        if (anchor == null || listener == null) return
        val decorView = anchor.rootView ?: return
        // Must run before anchorView is overwritten, because removal uses the previous anchor and
        // root.
        removeAttachedListeners()
        navigationBarHeight = resolveNavigationBarHeight(anchor.context)
        anchorView = anchor
        softInputListener = listener
        // Each call replaces the listener registered by the previous call on this instance.
        val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val rootViewHeight = decorView.height
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // For a 2400 px root with a 126 px bar, a bottom of 2274 marks the bar present and a
            // bottom of 2400 marks it absent; any other gap leaves the flag as last set.
            if (rootViewHeight - rect.bottom == navigationBarHeight) {
                navigationBarPresent = true
            } else if (rootViewHeight - rect.bottom == 0) {
                navigationBarPresent = false
            }
            val keyboardHeightTmp =
                if (navigationBarPresent) {
                    // With the bar present and a bottom of 1300, the keyboard height is 2400 - 126
                    // - 1300 = 974; zero or less means hidden.
                    rootViewHeight - navigationBarHeight - rect.bottom
                } else {
                    rootViewHeight - rect.bottom
                }
            val newKeyboardVisibility = keyboardHeightTmp > 0
            if (newKeyboardVisibility) {
                // keyboardHeight and keyboardHeightChanged are updated only while the keyboard is
                // visible, so a hidden keyboard keeps the last stored values.
                keyboardHeight = if (keyboardHeight != keyboardHeightTmp) {
                    keyboardHeightChanged = true
                    keyboardHeightTmp
                } else {
                    keyboardHeightChanged = false
                    keyboardHeightTmp
                }
            }
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val visible = newKeyboardVisibility
            // Fires on a visibility flip, or on each height change while visible; offsetY is the
            // anchor's bottom on screen minus the visible bottom, positive when the keyboard
            // covers the anchor.
            if (keyboardVisible != visible || visible && keyboardHeightChanged) {
                listener.onSoftInputChanged(
                    visible,
                    if (visible) keyboardHeight else 0,
                    location[1] + anchor.height - rect.bottom
                )
                keyboardVisible = visible
            }
        }
        val stateListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first keeps a reattach from registering the same listener twice.
                decorView.removeOnLayoutChangeListener(layoutChangeListener)
                decorView.addOnLayoutChangeListener(layoutChangeListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                decorView.removeOnLayoutChangeListener(layoutChangeListener)
            }
        }
        // Registered at once as well, because an anchor that is already attached gets no attach
        // callback.
        decorView.addOnLayoutChangeListener(layoutChangeListener)
        anchor.addOnAttachStateChangeListener(stateListener)
        layoutRoot = decorView
        layoutListener = layoutChangeListener
        attachListener = stateListener
    }

    private fun removeAttachedListeners() {
        layoutListener?.let { layoutRoot?.removeOnLayoutChangeListener(it) }
        attachListener?.let { anchorView?.removeOnAttachStateChangeListener(it) }
    }

    /**
     * Reads the framework navigation_bar_height dimen whether or not a bar is shown; a null
     * context gives 0.
     */
    fun resolveNavigationBarHeight(context: Context?): Int {
        context ?: return 0
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }
}
