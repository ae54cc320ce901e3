/*
 * Process-wide priority queue that shows one dialog at a time. enqueue adds an item, re-sorts by
 * descending priority and, when idle, shows the first showable item, removes it from the queue and
 * marks the state LOOPING. onDialogClick returns the state to IDLE and shows the next item. As a
 * lifecycle observer, pause marks the queue idle, resume shows the next item and destroy empties
 * the queue.
 */
package com.daltavia.core.uikit.DialogController

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dialog3.DialogItem
import app.dialog3.PlaybackState
import com.daltavia.mvvm.IBaseLifeCycleObserver
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

object DialogEnqueueManager : IBaseLifeCycleObserver {

    private val className = javaClass.simpleName

    val queue: LinkedList<DialogItem> by lazy { LinkedList() }

    // Higher priority first
    private var priorityComparator: Comparator<DialogItem> = Comparator { o1, o2 ->
        compareByPriority(o1, o2)
    }

    private var queueState = PlaybackState.IDLE

    /**
     * Subtracting lets the higher priority sort first: priorities 3 and 5 give 5 - 3 = 2, so the 5
     * comes before the 3.
     */
    fun compareByPriority(o1: DialogItem, o2: DialogItem) =
        o2.getPriority() - o1.getPriority()

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun enqueue(event: DialogItem) {
        queue.add(event)
        Collections.sort(queue, priorityComparator)

        if (queueState == PlaybackState.IDLE) {
            showNextDialog()
        }
    }

    fun clearQueue() {
        queue.clear()
    }

    fun peekQueue(): LinkedList<DialogItem> {
        return queue
    }

    fun findShowableDialog(): DialogItem? {
        // Takes the first item in priority order whose canShow is true, so a higher item that
        // cannot show is skipped rather than waited on.
        return queue.find {
            it.canShow()
        }
    }

    fun showNextDialog() {
        val currentDialogControllable = findShowableDialog()

        queueState = if (currentDialogControllable != null) {
            currentDialogControllable.run {
                doShow()
                // Removing the item after doShow keeps it from being shown again by the next call.
                peekQueue().remove(this)
                PlaybackState.LOOPING
            }
        } else {
            PlaybackState.IDLE
        }

    }

    fun onDialogClick(dialogControllable: DialogItem) {
        queueState = PlaybackState.IDLE
        showNextDialog()
    }

    fun resetState() {
        queueState = PlaybackState.IDLE
    }

    fun resumeQueue() {
        if (queueState == PlaybackState.IDLE) {
            showNextDialog()
        }
    }

    override fun onAny(lifeSource: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onDestroy() {
        clearQueue()
    }

    override fun onResume() {
        resumeQueue()
    }

    override fun onPause() {
        // Going back to IDLE lets the next onResume or enqueue show another dialog even if the
        // current one was never clicked.
        resetState()
    }

    override fun onStop() {
    }

}
