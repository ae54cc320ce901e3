/*
 * Process-wide priority queue that shows one dialog at a time and remembers the last one shown.
 * enqueue sorts by descending priority and calls triggerQueue, which does nothing unless the state
 * is IDLE; it then shows the first showable item, removes it and sets LOOPING. onDialogClick
 * resets to IDLE and triggers again. onPause suspends the queue and marks it idle, and onResume
 * triggers only if the queue was suspended. onDestroy empties the queue and resets it to IDLE.
 */
package com.daltavia.core.uikit.DialogController

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dialog3.DialogItem
import app.dialog3.LoopMode
import com.daltavia.mvvm.IBaseLifeCycleObserver
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

object DialogQueueManager : IBaseLifeCycleObserver {

    /** The queue itself, for callers that reach it through an instance. */
    val instance: DialogQueueManager get() = this

    private val className = javaClass.simpleName

    val queue: LinkedList<DialogItem> by lazy { LinkedList() }

    // Higher priority first
    private var priorityComparator: Comparator<DialogItem> = Comparator { o1, o2 ->
        compareByPriority(o1, o2)
    }

    private var queueState = LoopMode.IDLE

    /**
     * Set only by suspendQueue and cleared by any triggerQueue call made while idle.
     */
    private var suspended = false

    fun compareByPriority(o1: DialogItem, o2: DialogItem) =
        o2.getPriority() - o1.getPriority()

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun enqueue(event: DialogItem) {
        queue.add(event)
        Collections.sort(queue, priorityComparator)
        if (queueState == LoopMode.IDLE) {
            triggerQueue()
        }
    }

    /** The dialog the queue showed last; dismissCurrent closes it. */
    private var currentDialog: DialogItem? = null

    /** Closes the dialog the queue showed last, when it is a DialogFragment still showing. */
    fun dismissCurrent() {
        (currentDialog as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
        // Cleared even when the item is not a DialogFragment, so a second call does nothing.
        currentDialog = null
    }

    fun clearQueue() {
        // Resetting to IDLE means the next enqueue after a destroy shows its dialog at once.
        queueState = LoopMode.IDLE
        queue.clear()
    }

    fun getQueueList(): LinkedList<DialogItem> {
        return queue
    }

    fun peekQueue(): LinkedList<DialogItem> {
        return queue
    }

    fun findShowableDialog(): DialogItem? {
        return queue.find {
            it.canShow()
        }
    }

    fun onDialogClick(dialogControllable: DialogItem) {
        queueState = LoopMode.IDLE
        triggerQueue()
    }

    fun suspendQueue() {
        suspended = true
        queueState = LoopMode.IDLE
    }

    fun resumeQueue() {
        // With no earlier pause this returns, so a first onResume shows nothing.
        if (!suspended) return
        triggerQueue()
    }

    fun triggerQueue() {
        if (queueState == LoopMode.IDLE) {
            // An enqueue or click while idle also lifts the suspension, so a later onResume will
            // not trigger until the next pause.
            suspended = false
            val currentDialogControllable = findShowableDialog()
            queueState = if (currentDialogControllable != null) {
                currentDialogControllable.run {
                    // Set before doShow so dismissCurrent can reach the dialog while it shows; it
                    // keeps its value when a later trigger finds nothing to show.
                    currentDialog = this
                    doShow()
                    getQueueList().remove(this)
                    LoopMode.LOOPING
                }
            } else {
                LoopMode.IDLE
            }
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
        suspendQueue()
    }

    override fun onStop() {
    }

}
