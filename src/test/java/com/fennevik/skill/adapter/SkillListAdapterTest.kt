/*
 * Tests SkillListAdapter with a header item (viewType 0) followed by two skills (viewType 1). View
 * holders are created and bound directly rather than through layout. The tests check that the span
 * lookup gives the header a whole row, that the header's upgrade click reports the first skill or
 * nothing when there are no skills, and that levels are looked up by skill id.
 */
package com.fennevik.skill.adapter

import android.app.Application
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennevik.skill.bean.SkillBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkillListAdapterTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The RecyclerView serves only as the parent passed to onCreateViewHolder.
     */
    private val list = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 4) }
    private val header = SkillBean().apply { viewType = 0 }
    private val shield = SkillBean().apply { skillId = 1; name = "Shield"; level = 2; viewType = 1 }
    private val heal = SkillBean().apply { skillId = 2; name = "Heal"; level = 5; viewType = 1 }
    private val adapter = SkillListAdapter(0).apply { setSkills(listOf(header, shield, heal), 3) }
    /**
     * Records each click's skill and position in order.
     */
    private val clicks = mutableListOf<Pair<SkillBean, Int>>().also { c -> adapter.setItemClickListener { s, p -> c += s to p } }

    /**
     * Creates a holder for the view type at `position` and binds it, with no layout pass.
     */
    private fun bound(position: Int): RecyclerView.ViewHolder =
        adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun theUpgradeHeaderSpansTheRowAndOpensTheFirstSkill() {
        val grid = GridLayoutManager(context, 4)
        adapter.attachSpanSizeLookup(grid)
        // In a 4-column grid, the header spans all 4 columns and each skill takes 1.
        assertEquals(4, grid.spanSizeLookup.getSpanSize(0))
        assertEquals(1, grid.spanSizeLookup.getSpanSize(1))

        (bound(0) as SkillListAdapter.UpgradeViewHolder).binding.upgradeText.performClick()
        // The header's upgrade click reports shield, the first skill after the header, with
        // position 0.
        assertSame(shield, clicks.single().first)
        assertEquals(0, clicks.single().second)
    }

    @Test
    fun theUpgradeHeaderWithNoSkillsOpensNothing() {
        // With only the header in the list, the upgrade click must report nothing.
        adapter.setSkills(listOf(header), 3)
        (bound(0) as SkillListAdapter.UpgradeViewHolder).binding.upgradeText.performClick()
        assertEquals(emptyList<Pair<SkillBean, Int>>(), clicks)
    }

    @Test
    fun skillLevelsAreFoundById() {
        // Id 2 gives Heal's level, 5; an unknown id, 9, gives null; a null id gives -1.
        assertEquals(5, adapter.getSkillLevelById(2))
        assertEquals(null, adapter.getSkillLevelById(9))
        assertEquals(-1, adapter.getSkillLevelById(null))
    }
}
