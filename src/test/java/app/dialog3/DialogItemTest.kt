/*
 * Exercises the dialog queue: the first enqueued dialog shows at once and later ones wait. Each
 * dismissal shows the highest-priority waiting dialog whose canShow is true. Item is a test dialog
 * that records its name when shown. The queue managers are process-wide objects, so tearDown
 * clears both queues and resets state, keeping one test's waiting dialogs out of the next.
 */
package app.dialog3

import android.app.Application
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogItemTest {

    private val shown = mutableListOf<String>()

    /**
     * Inner so doShow can append to the test's shown list; name also serves as the display string
     * and the unique name.
     */
    private inner class Item(private val name: String, private val rank: Int, private val showable: Boolean = true) : DialogItem {
        override fun canShow() = showable
        override fun doShow() { shown += name }
        override fun getPriority() = rank
        override fun getString() = name
        override fun getUniqueName() = name
    }

    @After
    fun tearDown() {
        DialogQueueManager.clearQueue()
        DialogEnqueueManager.clearQueue()
        DialogEnqueueManager.resetState()
    }

    @Test
    fun dismissingTheShownDialogShowsTheHighestPriorityWaitingOne() {
        val first = Item("first", 1)
        DialogQueueManager.enqueue(first)
        DialogQueueManager.enqueue(Item("low", 1))
        val high = Item("high", 9)
        DialogQueueManager.enqueue(high)
        // Only first shows; low and high wait even though high, enqueued later, has rank 9.
        assertEquals(listOf("first"), shown)

        first.notifyDismiss()
        assertEquals(listOf("first", "high"), shown)
        high.notifyDismiss()
        assertEquals(listOf("first", "high", "low"), shown)
    }

    @Test
    fun dialogThatCannotShowYetStaysQueuedAndIsPassedOver() {
        val first = Item("first", 1)
        DialogQueueManager.enqueue(first)
        val blocked = Item("blocked", 9, showable = false)
        DialogQueueManager.enqueue(blocked)
        DialogQueueManager.enqueue(Item("ready", 1))

        first.notifyDismiss()
        // blocked has rank 9 but cannot show, so ready, rank 1, shows instead and blocked is left
        // alone in the queue.
        assertEquals(listOf("first", "ready"), shown)
        assertEquals(listOf(blocked), DialogQueueManager.getQueueList().toList())
    }
}
