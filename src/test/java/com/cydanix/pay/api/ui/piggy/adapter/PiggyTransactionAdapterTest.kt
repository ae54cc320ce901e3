/*
 * Checks that PiggyTransactionAdapter shows a record's signed amount and description in a row. It
 * also checks that updateItems appends a page when its second argument is false and replaces all
 * rows when it is true.
 */
package com.cydanix.pay.api.ui.piggy.adapter

import android.app.Application
import android.widget.FrameLayout
import com.cydanix.pay.api.bean.PiggyTransactionDetailBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PiggyTransactionAdapterTest {

    /**
     * Only amount and desc vary between records; createdTs is the same for every one.
     */
    private fun record(amount: Long, desc: String) = PiggyTransactionDetailBean().apply {
        this.amount = amount; this.desc = desc; createdTs = 1_700_000_000L
    }

    @Test
    fun incomeShowsAPlusAndSpendingItsMinus() {
        val app: Application = RuntimeEnvironment.getApplication()
        // With true the list starts fresh: income lands at position 0 and spending at position 1.
        val adapter = PiggyTransactionAdapter(0).apply { updateItems(listOf(record(5, "in"), record(-3, "out")), true) }
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        // Amount 5 at position 0 is shown with a plus sign in titleText, and its description goes
        // to amountText.
        assertEquals("+5", row.binding.titleText.text.toString())
        assertEquals("in", row.binding.amountText.text.toString())
        // The same holder is rebound to position 1; the minus in -3 comes from the negative
        // amount.
        adapter.onBindViewHolder(row, 1)
        assertEquals("-3", row.binding.titleText.text.toString())
    }

    @Test
    fun nextPageIsAppendedAndARefreshReplacesTheRows() {
        val adapter = PiggyTransactionAdapter(0)
        // Refresh, then next page: after this the list holds a and b in that order.
        adapter.updateItems(listOf(record(1, "a")), true)
        adapter.updateItems(listOf(record(2, "b")), false)
        assertEquals(listOf("a", "b"), adapter.items.map { it.desc })
        adapter.updateItems(listOf(record(3, "c")), true)
        assertEquals(listOf("c"), adapter.items.map { it.desc })
    }
}
