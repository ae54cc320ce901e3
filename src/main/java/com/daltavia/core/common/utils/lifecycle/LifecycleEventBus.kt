/*
 * Event bus keyed by name: each name maps to one lazily created InnerWrapLivedata. Every observe
 * call counts an observer and watches the owner's lifecycle. When the owners' ON_DESTROY events
 * bring a name's count to zero, its entry is dropped from the map. The next lookup then builds a
 * fresh live data with no value or version held over.
 */
package com.daltavia.core.common.utils.lifecycle

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.log6.LogFacade

object LifecycleEventBus {
    val TAG = LifecycleEventBus::class.java.simpleName
    private val eventMap = HashMap<String, InnerWrapLivedata<*>>()

    @SuppressLint("NewApi")
    fun <T> getOrCreateLivedata(event: String): WrapLivedata<T> {
        // The cast is unchecked, so callers asking for different T under one name get the same
        // instance.
        var livedata: InnerWrapLivedata<T>? = eventMap[event] as? InnerWrapLivedata<T>
        if (livedata == null) {
            livedata = InnerWrapLivedata(event)
            eventMap[event] = livedata
        }
        return livedata
    }

    /** The event's live data, under the name the pages call it by. */
    fun <T> with(event: String): WrapLivedata<T> = getOrCreateLivedata(event)

    internal class InnerWrapLivedata<T>(
        var eventName: String
    ) : WrapLivedata<T>() {

        private var observerCount = 0

        private fun onLifecycleEvent(
            wrapper: InnerWrapLivedata<*>,
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // For example, two pages observing one name raise the count to 2. The first
                // destroy leaves 1, and the second reaches 0 and removes the entry.
                --wrapper.observerCount
                if (wrapper.observerCount == 0) {
                    LogFacade.info(TAG, "observerRemove :: 移除事件:" + wrapper.eventName + ",observerCount:" + wrapper.observerCount)
                    eventMap.remove(wrapper.eventName)
                }
            }
        }

        override fun observeSelectively(z: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
            // Counted once per call, because the parent's path ends in LiveData's own observe and
            // not in the override below.
            registerEventObserver(owner)
            super.observeSelectively(z, owner, observer)
        }

        private fun registerEventObserver(owner: LifecycleOwner) {
            observerCount += 1
            LogFacade.info(
                TAG,
                "observerRemove :: 注册事件:$eventName,observerCount:$observerCount"
            )
            val wrapper: InnerWrapLivedata<T> = this
            owner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
                    wrapper.onLifecycleEvent(wrapper, owner, event)
                })
        }


        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            registerEventObserver(owner)
            super.observe(owner, observer)
        }

    }
}
