/*
 * Bridges an AndroidX Lifecycle to a LifecycleComponent. registerLifecycle attaches an anonymous
 * observer that forwards each lifecycle callback to the matching component method, so the
 * component follows its owner from creation to destruction without the caller relaying events.
 */
package com.alrivio.base.component.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle3.LifecycleComponent

object ComponentLifecycleManager {

    fun registerLifecycle(lifecycle: Lifecycle, component: LifecycleComponent) {
        // Each call adds a new observer, so registering the same component twice makes every
        // callback reach it twice.
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                component.create()
            }

            override fun onStart(owner: LifecycleOwner) {
                component.start()
            }

            override fun onResume(owner: LifecycleOwner) {
                component.resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                component.pause()
            }

            override fun onStop(owner: LifecycleOwner) {
                component.stop()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                component.destroy()
                // Stop observing once the owner is destroyed
                lifecycle.removeObserver(this)
            }
        })
    }
}
