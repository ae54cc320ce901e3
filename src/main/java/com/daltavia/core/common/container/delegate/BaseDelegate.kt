/*
 * Backs the base fragments and dialogs. bind stores the host fragment, attaches the host
 * activity's window to a ThemeWrapper, and registers the delegate as a lifecycle observer. Status
 * bar calls go either to that wrapper or to ThemeManager. Back presses are routed through one
 * OnBackPressedCallback on the activity's dispatcher, which invokes the last registered lambda.
 * The callback is enabled on ON_RESUME and disabled on ON_PAUSE, so a paused host stops handling
 * back. bind must run before registerBackPressed, because getHost throws otherwise.
 */
package com.daltavia.core.common.container.delegate

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.lib.core.common.CommonModule
import app.lib.core.common.theme.ThemeManager
import app.lib.core.common.theme.ThemeWrapperFactory
import app.lib.core.common.theme.wrapper.ThemeWrapper

/**
 * description :
 *  1. 对状态栏颜色，字体颜色的统一管理
 *  2. 对 window 属性的统一管理
 *  3. 对于按键事件的统一管理
 */
@SuppressLint("ResourceType")
class BaseDelegate(
    val themeWrapper: ThemeWrapper = ThemeWrapperFactory.create()
) : LifecycleObserver {

    private var host: Fragment? = null
    private var callback: (() -> Unit)? = null
    /**
     * The callback reads callback each time it fires, so replacing the lambda changes what happens
     * without creating a new callback object.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            CommonModule.logger().v(describe, "onBackPressed")
            callback?.invoke()
        }
    }

    /**
     * Log tag: for example "BaseDelegate[HomeFragment]" once bound, or "BaseDelegate[unbind]"
     * before bind.
     */
    val describe: String
        get() = "${BaseDelegate::class.java.simpleName}[${host?.javaClass?.simpleName ?: "unbind"}]"

    // ========================== Invisible method ========================================
    // 注册一次者需要进行绑定一次，初始化自己的默认值
    fun bind(targetHost: Fragment) {
        host = targetHost
        val window = targetHost.requireActivity().window

        with(themeWrapper) {
            attachWindow(window)
        }

        // 注册状态监听事件来让在合适的时候操作相关的逻辑
        targetHost.lifecycle.addObserver(this)
    }

    // 获取绑定的 host，未绑定时抛出异常
    fun getHost(): Fragment =
        host ?: throw RuntimeException("must call BaseDelegate.bind(host) first, when construct an base class")

    // ====================================Accessible method===========================================================
    // 为 fragment 添加状态监听器
    fun attachFragment(fragment: Fragment) {
        ThemeManager.attachFragment(fragment)
    }

    // 更加新的 status 状态栏的颜色
    fun resetStatusBar() {
        ThemeManager.resetStatusBar()
    }

    // 注册一个 被按回调方法: 通过 activity 的 OnBackPressedDispatcher 使用一个 callback 来处理 back
    fun registerBackPressed(callbackFunc: () -> Unit) {
        callback = callbackFunc
        getHost().requireActivity().apply {
            // Passing the host as lifecycle owner lets the dispatcher remove the callback when the
            // host is destroyed.
            onBackPressedDispatcher.addCallback(getHost(), backPressedCallback)
        }
    }

    // 为状态栏设置颜色值
    fun setStatusBarColor(colorValue: Int) {
        // %06x sets a minimum of six hex digits, so opaque red 0xFFFF0000 still logs in full as
        // 0xffff0000.
        CommonModule.logger().v(describe, String.format("setStatusBarColor :: color = 0x%06x", colorValue))
        themeWrapper.setStatusBarColor(colorValue)
    }

    // ==================================== LifeCycle method =======================================================

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        backPressedCallback.isEnabled = false
        CommonModule.logger().v(describe, "onResume :: disable onBackPressedCallback")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        backPressedCallback.isEnabled = true
        CommonModule.logger().v(describe, "onResume :: enable onBackPressedCallback")
    }
}
