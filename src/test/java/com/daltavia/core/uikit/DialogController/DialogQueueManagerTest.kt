package com.daltavia.core.uikit.DialogController

import android.app.Application
import app.dialog3.DialogItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogQueueManagerTest {

    private val shown = mutableListOf<String>()

    private inner class Item(val name: String, val rank: Int, var showable: Boolean = true) : DialogItem {
        override fun canShow() = showable
        override fun doShow() { shown += name }
        override fun getPriority() = rank
        override fun getString() = name
        override fun getUniqueName() = name
    }

    @Before
    fun emptyQueue() = DialogQueueManager.clearQueue()

    @Test
    fun oneDialogShowsAtATimeAndTheHighestPriorityGoesNext() {
        val first = Item("first", 0)
        val low = Item("low", 1)
        val high = Item("high", 5)
        DialogQueueManager.enqueue(first)
        DialogQueueManager.enqueue(low)
        DialogQueueManager.enqueue(high)
        assertEquals(listOf("first"), shown)
        first.notifyDismiss()
        assertEquals(listOf("first", "high"), shown)
        high.notifyDismiss()
        assertEquals(listOf("first", "high", "low"), shown)
    }

    @Test
    fun aDialogThatCannotShowYetWaitsForTheScreenToResume() {
        val waiting = Item("waiting", 0, showable = false)
        DialogQueueManager.enqueue(waiting)
        waiting.showable = true
        DialogQueueManager.onResume()
        assertEquals(emptyList<String>(), shown)
        DialogQueueManager.onPause()
        DialogQueueManager.onResume()
        assertEquals(listOf("waiting"), shown)
    }
}
