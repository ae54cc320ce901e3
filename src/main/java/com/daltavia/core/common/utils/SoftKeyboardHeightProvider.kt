/*
 * Measures the soft keyboard's height through a hidden popup. The popup is a zero-width,
 * full-height PopupWindow in adjust-resize mode that holds a blank view, and the view's
 * global-layout callback reads the window's visible frame. The tallest visible bottom seen so far
 * is taken as the keyboard-closed baseline, and the gap below it is stored in lastKeyboardHeight.
 * The popup is shown by init(), and the height stays -1 until a layout pass runs.
 */
package com.daltavia.core.common.utils

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import app.log6.LogFacade

class SoftKeyboardHeightProvider(context: Activity) : PopupWindow(context), ViewTreeObserver.OnGlobalLayoutListener {

    var mActivity: Activity? = null
    var rootView: View?
    var lastKeyboardHeight = -1
    var isFirstLayout = true
    var heightMax = 0
    var listener: KeyboardHeightListener?
        get() = null
        set(value) {}
    val key = "key_board_height"

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    init {
        mActivity = context
        rootView = View(context)
        contentView = rootView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT

        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    /**
     * 开启键盘高度监听
     */
    fun init() {
        if (!this.isShowing) {
            mActivity?.window?.decorView?.let { view ->
                view.post {
                    try {
                        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
                    } catch (e: Throwable) {
                        LogFacade.error("SoftKeyboardHeightProvider", Log.getStackTraceString(e))
                    }

                }
            }
        }
    }

    /**
     * 根据可视窗口的变化计算键盘高度
     */
    override fun onGlobalLayout() {
        // 布局变化后,矩形框即为可视窗口
        val rect = Rect()
        // 测量矩形框
        rootView?.getWindowVisibleDisplayFrame(rect)
        val bottom = rect.bottom
        // For example, bottoms of 2000 and then 1200 give heightMax 2000 and a height of 800. When
        // the keyboard closes, the bottom returns to 2000 and the height to 0.
        if (bottom > heightMax) heightMax = bottom
        // 得到键盘高度
        lastKeyboardHeight = heightMax - bottom
        isFirstLayout = false
    }

    /**
     * 键盘高度监听器
     */
    interface KeyboardHeightListener
}
