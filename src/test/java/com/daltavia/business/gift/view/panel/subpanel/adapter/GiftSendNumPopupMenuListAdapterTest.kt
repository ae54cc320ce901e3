/*
 * Binds one GiftSendNumPopupMenuListAdapter row for a count item. It checks that the count and its
 * name reach the row's two text views, and that tapping the row hands the same item to the click
 * listener.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.app.Application
import android.widget.FrameLayout
import com.cydanix.feature.config.bean.GiftNumSelectItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftSendNumPopupMenuListAdapterTest {

    /** The gift panel's count menu: a row shows the count and its name, and a tap hands the item on. */
    @Test
    fun countRowShowsItsNumberAndNameAndReportsTheTap() {
        val context = RuntimeEnvironment.getApplication()
        val item = GiftNumSelectItem().apply { num = 99; name = "长长久久" }
        val adapter = GiftSendNumPopupMenuListAdapter(context, mutableListOf(item), null)
        // Holds the item seen by the click listener; it stays null if the tap never reports.
        var picked: GiftNumSelectItem? = null
        adapter.setOnItemClickListener(object : GiftSendNumPopupMenuListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: GiftNumSelectItem?) { picked = item }
        })
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 0)
        // The Int count 99 is shown as the text "99".
        assertEquals("99", row.numView.text.toString())
        assertEquals("长长久久", row.nameView.text.toString())
        row.itemView.performClick()
        // The listener must receive the bound item itself, compared by equals.
        assertEquals(item, picked)
    }
}
