package com.daltavia.core.common.container

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.daltavia.core.common.container.delegate.BaseDelegate

/**
 * description : 基础 Fragment 简化 Fragment 使用
 * 该 Fragment 会帮助开发者处理如何切换状态栏等功能，避免 Fragment 切换时候造成状态栏颜色 不正常的问题
 */
abstract class BaseFragment(val delegate: BaseDelegate = BaseDelegate()) : Fragment() {

    // ================================ Accessible method ===================================

    // 注册一个返回按钮事件的回调
    open fun setBackPressedCallback(callback: () -> Unit) =
        delegate.registerBackPressed(callback)

    // 设置状态栏颜色
    open fun setStatusBarColor(@ColorInt colorValue: Int) =
        delegate.setStatusBarColor(colorValue)

    // 更新状态栏颜色的影响
    open fun resetStatusBar() = delegate.resetStatusBar()

    // 交由 delegate 处理目标 fragment
    open fun attachFragment(targetFragment: Fragment) = delegate.attachFragment(targetFragment)


    // ================================ override method ======================================
    /**
     * onCreate 时候绑定 delegate 并恢复主题
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.bind(this)
        // Restores the theme saved under this class name. BaseImmersiveFragment saves only after
        // this super call returns, so for it the restore here comes before its own save.
        delegate.themeWrapper.restoreTheme(javaClass.name)
    }

    /**
     * 在 onDestroyView 时候将 view 从父布局中移除
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // A fragment without a layout has a null view and is skipped. Removing the view from its
        // parent lets the same View be added to another parent later without the "already has a
        // parent" error.
        view?.apply {
            val viewParent = parent
            if (viewParent is ViewGroup) {
                viewParent.removeView(this)
            }
        }
    }
}
