/*
 * Tests RecomGiftListAdapter with Gift objects built in place. One view holder is created, bound
 * at one position after another, and its binding's views are read or clicked.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.app.Application
import android.widget.FrameLayout
import com.cydanix.core.common.data.gift.Gift
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecomGiftListAdapterTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * costType picks the currency suffix checked in the price test; selected sets the starting
     * selection.
     */
    private fun gift(name: String, price: Int, costType: Int, selected: Boolean = false) = Gift().apply {
        this.name = name; this.price = price; cost_type = costType; this.selected = selected
    }

    @Test
    fun tappedGiftBecomesTheOnlySelectedOne() {
        // rose starts selected so the test can see the selection move off it.
        val rose = gift("rose", 10, 0, selected = true)
        val ring = gift("ring", 99, 1)
        val adapter = RecomGiftListAdapter(app, listOf(rose, ring))
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 1)
        // The row is bound at position 1, so this click selects ring and clears rose. assertSame
        // checks for the same object, not an equal one.
        row.binding.root.performClick()
        assertSame(ring, adapter.getSelectedGift())
        assertEquals(listOf(false, true), listOf(rose.selected, ring.selected))
    }

    @Test
    fun priceReadsInCoinsOrPiggyTickets() {
        val adapter = RecomGiftListAdapter(app, listOf(gift("rose", 10, 0), gift("ring", 99, 1)))
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals("rose", row.binding.tvDiamondGiftName.text.toString())
        // A cost_type of 0 appends 金币 to the price and 1 appends 小猪券, with no space. Rebinding the
        // one holder shows both.
        assertEquals("10金币", row.binding.tvGiftDiamonds.text.toString())
        adapter.onBindViewHolder(row, 1)
        assertEquals("99小猪券", row.binding.tvGiftDiamonds.text.toString())
    }
}
