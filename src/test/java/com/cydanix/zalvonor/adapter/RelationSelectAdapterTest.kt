/*
 * Binds one RelationSelectAdapter row and taps it to check single selection. The bean that was
 * selected loses its flag, the tapped bean gains it, and the click listener receives the tapped
 * bean's type.
 */
package com.cydanix.zalvonor.adapter

import android.app.Application
import android.widget.FrameLayout
import com.cydanix.core.common.data.zalvonor.RelationBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelationSelectAdapterTest {

    @Test
    fun tappedRelationIsTheOnlySelectedOneAndGoesToTheListener() {
        val app: Application = RuntimeEnvironment.getApplication()
        // cp starts selected so the test can see the tap clear it.
        val cp = RelationBean(selected = true, relationName = "CP", type = 1)
        val bestie = RelationBean(relationName = "闺蜜", type = 2)
        val picked = mutableListOf<Int>()
        val adapter = RelationSelectAdapter().apply {
            addData(listOf(cp, bestie))
            setOnItemClickListener { picked += it.type }
        }
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0) as RelationSelectAdapter.RelationSelectViewHolder
        // Position 1 binds the second bean, so the row shows its name and a tap refers to it.
        adapter.onBindViewHolder(row, 1)
        assertEquals("闺蜜", row.nameView.text.toString())
        row.itemView.performClick()
        assertEquals(listOf(false, true), listOf(cp.selected, bestie.selected))
        assertEquals(listOf(2), picked)
    }
}
