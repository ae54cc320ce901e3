/*
 * Creates and binds one MomentSubTabAdapter row per tab. It checks each row's title, and checks
 * that the tab flagged tab_selected gets the default bold typeface.
 */
package com.daltavia.business.moment.ui.adapter

import android.app.Application
import android.graphics.Typeface
import android.widget.FrameLayout
import com.daltavia.business.moment.bean.MomentSecondTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentSubTabAdapterTest {

    /** The recommend page's second tabs: each row shows its title, the selected one in bold. */
    @Test
    fun tabRowsShowTheirTitlesAndTheSelectedOneBold() {
        val context = RuntimeEnvironment.getApplication()
        val tabs = listOf(MomentSecondTab().apply { tab_title = "推荐" }, MomentSecondTab().apply { tab_title = "同城"; tab_selected = true })
        val adapter = MomentSubTabAdapter(context, tabs)
        val parent = FrameLayout(context)
        // Each index gets its own view holder, so each row's text comes from its own bind.
        val rows = tabs.indices.map { i -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) } }
        assertEquals(listOf("推荐", "同城"), rows.map { it.titleView.text.toString() })
        // Only the second tab has tab_selected set, so only its row is checked for
        // Typeface.DEFAULT_BOLD; the first row's typeface is not asserted.
        assertEquals(Typeface.DEFAULT_BOLD, rows[1].titleView.typeface)
    }
}
