/*
 * Drives PublicLiveSingleTextAdapter's tag selection through taps on freshly bound rows. The limit
 * passed to the constructor sets the mode: 1 moves a single selection, 2 allows several up to that
 * count, and 0 ignores taps. Selection is read back from the IdAndName items' own selected flags,
 * and picked records what the click listener received.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.IdAndName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicLiveSingleTextAdapterTest {

    private val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }
    private val picked = mutableListOf<String?>()

    private fun tags(vararg names: String) = names.map { IdAndName().apply { name = it; selected = false } }

    private fun adapter(items: List<IdAndName>, limit: Int) =
        PublicLiveSingleTextAdapter(parent.context, items, limit).apply { setOnItemClickListener { picked += it?.name } }

    /**
     * Each tap inflates and binds a new holder for the position and clicks its itemView, so no
     * holder is reused between taps.
     */
    private fun PublicLiveSingleTextAdapter.tap(position: Int) =
        onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView.performClick()

    /**
     * Compares with == true because selected is nullable; a null flag counts as unselected.
     */
    private fun List<IdAndName>.selectedNames() = filter { it.selected == true }.map { it.name }

    @Test
    fun singleChoiceMovesTheSelectionToTheTappedTag() {
        val items = tags("聊天", "交友", "游戏")
        val adapter = adapter(items, 1)
        adapter.tap(0)
        adapter.tap(2)
        assertEquals(listOf("游戏"), items.selectedNames())
        // The listener fired for both taps, each time with the tag that was tapped.
        assertEquals(listOf("聊天", "游戏"), picked)
    }

    @Test
    fun multiChoiceStopsAtTheLimitAndKeepsTheLastSelectedTag() {
        val items = tags("a", "b", "c")
        val adapter = adapter(items, 2)
        adapter.tap(0); adapter.tap(1); adapter.tap(2)
        // With a limit of 2, the third tap on c is refused, so a and b stay selected.
        assertEquals(listOf("a", "b"), items.selectedNames())
        adapter.tap(0); adapter.tap(1)
        // Tapping a clears it, but tapping b, then the only selected tag, leaves it selected.
        assertEquals(listOf("b"), items.selectedNames())
        // Only the two taps that added a tag reached the listener; the refused tap and the taps on
        // already selected tags did not.
        assertEquals(listOf("a", "b"), picked)
    }

    @Test
    fun anyTagAndOtherTagsExcludeEachOtherEvenAtTheLimit() {
        val items = tags("不限", "a", "b")
        val adapter = adapter(items, 2)
        adapter.tap(0); adapter.tap(1)
        // Choosing a after 不限 clears 不限, so a stands alone.
        assertEquals(listOf("a"), items.selectedNames())
        adapter.tap(2)
        // Here a and b fill the limit of 2, yet tapping 不限 is accepted and clears both of them.
        adapter.tap(0)
        assertEquals(listOf("不限"), items.selectedNames())
    }

    @Test
    fun aLimitOfZeroIgnoresTaps() {
        val items = tags("a")
        // With a limit of 0, the tap sets no flag and reaches no listener.
        adapter(items, 0).tap(0)
        assertEquals(emptyList<String>(), items.selectedNames())
        assertEquals(emptyList<String?>(), picked)
    }
}
