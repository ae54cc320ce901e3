/*
 * Lets a host fragment handle the activity's back press with a callback supplied by the caller.
 * Call bind first: it keeps a weak reference to the host and observes the host's lifecycle.
 * setOnBackListener then registers one shared OnBackPressedCallback with the activity's
 * dispatcher, scoped to the fragment. Once a listener is set, resume enables that callback and
 * pause disables it. Destroy clears the listener and removes the callback.
 */
package com.daltavia.core.uikit.containers.delegate

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.daltavia.core.uikit.containers.ExposeTrackable
import app.refresh.LoggerProvider.logger
import java.lang.ref.WeakReference

@SuppressLint("ResourceType")
class BaseDelegate : ExposeTrackable, LifecycleObserver {
    private val tag = BaseDelegate::class.java.simpleName

    /**
     * A weak reference keeps the delegate from holding the fragment alive. It is null before bind
     * and cleared after collection, so fragmentName then reads "unknown".
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    private var callback: (() -> Unit)? = null

    /**
     * It starts enabled. Registration and the later pause, resume and destroy toggles all act on
     * this single instance.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            logger.i(tag, "$fragmentName.onBackPressed")
            callback?.invoke()
        }
    }

    /**
     * 设置返回监听
     *
     * callback 返回时的回调函数
     */
    fun setOnBackListener(callback: () -> Unit) {
        this.callback = callback
        // Without a prior bind, the listener is stored but never registered, so back presses never
        // reach it.
        fragmentRef?.get()?.let { fragment ->
            logger.v(tag, "$fragmentName.setOnBackListener ::")
            fragment.requireActivity()
                .onBackPressedDispatcher
                .addCallback(fragment, onBackPressedCallback)
        } ?: run {
            logger.e(tag, "$fragmentName.setOnBackListener :: embed fragment not support this action")
        }
    }

    /**
     * 绑定 fragment
     *
     * host: 宿主 fragment
     */
    fun bind(host: Fragment) {
        this.fragmentRef = WeakReference(host)
        logger.v(tag, "$fragmentName.bind ::")
        host.lifecycle.addObserver(this)
    }

    private val fragmentName
        get() = fragmentRef?.get()?.javaClass?.simpleName ?: "unknown"

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clearing the listener turns any later onResume or onPause into a no-op.
        callback = null
        onBackPressedCallback.remove()
        logger.v(tag, "$fragmentName.onDestroy :: remove onBackPressedCallback")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // With no listener, the callback's enabled state stays untouched.
        if (callback != null) {
            onBackPressedCallback.isEnabled = true
            logger.v(tag, "$fragmentName.onResume :: enable onBackPressedCallback")
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (callback != null) {
            onBackPressedCallback.isEnabled = false
            logger.v(tag, "$fragmentName.onPause :: disable onBackPressedCallback")
        }
    }
}
