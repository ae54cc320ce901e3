/*
 * Tracks soft keyboard visibility and height for one anchor view. It listens to layout changes on
 * the anchor's root view and compares the root's height with the window's visible frame.
 * attachSoftInput must be called first: it stores the anchor and listener and measures the
 * navigation bar height, which each layout pass uses to tell the bar's gap from the keyboard's.
 * The listener fires when visibility flips, or when the keyboard height changes while the keyboard
 * is shown. hideSoftInput works on its own with any view.
 */
package com.daltavia.business.moment.publish.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/***
 *
 * 键盘工具类，用于监听软键盘的显示和隐藏
 */
class SoftInputUtil {
    // 键盘高度是否发生变化，默认false
    private var keyboardOpen = false
    // 键盘的高度，默认值为0
    private var keyboardHeight = 0
    // 表示 buttonBar是否显示
    private var navigationBarVisible = false
    // 表示buttonBar高度
    private var navigationBarHeight = 0
    // 软键盘变化的监听，回调软键盘开关、软键盘高度和偏移量
    private var listener: OnSoftInputChangedListener? = null
    // 软键盘和anchor进行比较，anchor是输入方，比如EditText的输入方。
    private var anchorView: View? = null
    /**
     * Starts false, so a first layout pass with the keyboard hidden sends no callback.
     */
    private var lastImeVisible = false // 记录上一次键盘是否显示

    /**
     * 给当前的Activity添加软键盘监听
     * @param anchor 上下滑动锚，表示参考物体，是为了当键盘显示时候，某些页面可能会遮住的问题。
     * @param listener 监听
     */
    fun attachSoftInput(anchor: View?, listener: OnSoftInputChangedListener?) {
        // 没有参照物，是不需要监听的。
        if (anchor == null || listener == null) {
            return
        }
        val rootView = anchor.rootView ?: return
        // 获取虚拟按键的高度
        navigationBarHeight = calculateNavigationBarHeight(anchor.context)
        anchorView = anchor
        this.listener = listener
        // Every layout change of the root re-evaluates the state below. The listener stays
        // registered on the root view.
        rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val displayHeight = rootView.height
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect) // 获取窗口可见区域
                // 判断navigatorBar是否显示 //底部被遮挡的高度和虚拟按键的高度一样。
                if (displayHeight - rect.bottom == navigationBarHeight) {
                    navigationBarVisible = true
                    // 虚拟按键被隐藏
                } else if (displayHeight - rect.bottom == 0) {
                    navigationBarVisible = false
                }
                // 如果contentHeight大于rect.bottom，说明键盘显示
                val contentHeight = displayHeight - if (navigationBarVisible) navigationBarHeight else 0
                val isImeVisible: Boolean
                var imeHeight = 0
                if (contentHeight > rect.bottom) {
                    isImeVisible = true
                    // 键盘高度
                    imeHeight = contentHeight - rect.bottom
                    // 键盘高度发生变化时，也需要通知
                    if (keyboardHeight != imeHeight) {
                        keyboardOpen = true
                        keyboardHeight = imeHeight
                    } else {
                        keyboardOpen = false
                    }
                } else {
                    // When hidden, the listener receives height 0.
                    isImeVisible = false
                }
                //获取输入法弹出框的偏移量。
                val xy = IntArray(2)
                anchor.getLocationOnScreen(xy)
                // 键盘显示状态变化，或者键盘高度变化时通知
                if (lastImeVisible != isImeVisible || (isImeVisible && keyboardOpen)) {
                    // The offset is how far the anchor's bottom lies below the visible frame.
                    // Example: anchor top 1300, height 200, rect.bottom 1400 gives 100, meaning
                    // 100 pixels of the anchor are covered.
                    listener?.onSoftInputChanged(isImeVisible, imeHeight, xy[1] + anchor.height - rect.bottom)
                    lastImeVisible = isImeVisible
                }
            }
        })
    }

    /**
     * 计算当前buttonBar高度
     * @param context
     * @return buttonBar高度，context为空时返回0
     */
    fun calculateNavigationBarHeight(context: Context?): Int {
        val activity = context ?: return 0
        val resources = activity.resources
        // Pixels come from the platform's navigation_bar_height dimen, whether or not this device
        // shows a bar.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = resources.getDimensionPixelSize(resourceId)
        return navigationBarHeight
    }


    fun hideSoftInput(anchor: View?) {
        // Only the view's context and window token are used. Flags 0 hide the keyboard however it
        // was shown.
        val anchorActual = anchor ?: return
        val imm = anchor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(anchorActual.windowToken, 0)
    }

    /**
     * keyboardHeight is 0 whenever isOpen is false. offset is the anchor-bottom distance computed
     * in the layout listener.
     */
    interface OnSoftInputChangedListener {
        fun onSoftInputChanged(isOpen: Boolean, keyboardHeight: Int, offset: Int)
    }

}
