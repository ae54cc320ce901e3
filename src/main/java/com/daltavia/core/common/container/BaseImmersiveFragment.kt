/*
 * Makes a fragment immersive through the delegate's themeWrapper, logging each step under
 * themeTag. On create it saves the current theme under its class name, it enables immersive mode
 * once the view exists, and it restores that saved theme when the view is destroyed.
 */
package com.daltavia.core.common.container

import android.os.Bundle
import android.view.View
import app.lib.core.common.CommonModule

/**
 * 沉浸栏的 fragment 无需设置状态栏了
 */
abstract class BaseImmersiveFragment : BaseFragment() {

    /**
     * For example, a subclass named HomeFragment gets the tag
     * "BaseImmersiveFragment[HomeFragment]".
     */
    protected val themeTag = "${BaseImmersiveFragment::class.java.simpleName}[${javaClass.simpleName}]"

    // ======================================= override method ===========================

    override fun onCreate(savedInstanceState: Bundle?) {
        // super binds the delegate and calls restoreTheme, so that restore runs before the
        // saveTheme below.
        super.onCreate(savedInstanceState)

        // 保存退出界面的时候恢复的模式
        delegate.themeWrapper.saveTheme(javaClass.name)
        CommonModule.logger().v(themeTag, "onCreate :: save theme")
    }

    /**
     * 设置沉浸栏模式
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        delegate.themeWrapper.enableImmersive()
        CommonModule.logger().v(themeTag, "onViewCreated :: enableImmersive")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        delegate.themeWrapper.restoreTheme(javaClass.name)
        CommonModule.logger().v(themeTag, "onCreate :: onDestroyView :: restore theme")
    }
}
