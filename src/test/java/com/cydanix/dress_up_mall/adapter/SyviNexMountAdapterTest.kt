/*
 * Exercises SyviNexMountAdapter in mall mode (true) and own-mounts mode (false). It covers the
 * action button's label and visibility from each mount's can_buy and is_using flags, and the
 * action code and position passed to the click listener. It also covers clearing with a null list
 * and selectItem keeping exactly one mount in use. The row helper builds the adapter with the
 * given gifts and a recording listener, and returns one item holder of view type 1 to bind rows
 * into. The click records accumulate in actions across each test.
 */
package com.cydanix.dress_up_mall.adapter

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyviNexMountAdapterTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each click is recorded as an (action, position) pair, in click order.
     */
    private val actions = mutableListOf<Pair<Int, Int>>()

    /**
     * Mounts differ only in their can_buy and is_using flags, so these flags alone decide each
     * row's button.
     */
    private fun mount(canBuy: Boolean = false, using: Boolean = false) = Gift().apply {
        name = "horse"; mount = Gift.Mount().apply { can_buy = canBuy; is_using = using }
    }

    private fun row(mallPage: Boolean, vararg gifts: Gift): Pair<SyviNexMountAdapter, SyviNexMountAdapter.ItemHolder> {
        val adapter = SyviNexMountAdapter(mallPage).apply {
            addGifts(gifts.toList(), true)
            setClickListener { action, position, _ -> actions += action to position }
        }
        // View type 1 yields an ItemHolder. The same holder is then rebound to different
        // positions, as RecyclerView would recycle it.
        return adapter to adapter.onCreateViewHolder(FrameLayout(app), 1) as SyviNexMountAdapter.ItemHolder
    }

    @Test
    fun mallOffersABuyButtonOnlyForAMountThatCanBeBought() {
        val (adapter, h) = row(true, mount(canBuy = true), mount(canBuy = false))
        adapter.onBindViewHolder(h, 0)
        assertEquals("购买", h.actionButton.text.toString())
        h.actionButton.performClick()
        // A buyable mount's button in the mall reports action 4 for position 0.
        assertEquals(listOf(4 to 0), actions)
        // Rebinding the same holder to an unbuyable mount must hide the button and show the hint,
        // even though the earlier bind showed the button.
        adapter.onBindViewHolder(h, 1)
        assertEquals(View.GONE, h.actionButton.visibility)
        assertEquals(View.VISIBLE, h.hintText.visibility)
    }

    @Test
    fun myMountsOfferTakeOffForTheOneInUseAndWearForTheRest() {
        val (adapter, h) = row(false, mount(using = true), mount())
        adapter.onBindViewHolder(h, 0)
        // In own-mounts mode, the mount in use is labelled take-off, and its click reports action
        // 2 for position 0.
        assertEquals("摘下", h.actionButton.text.toString())
        h.actionButton.performClick()
        val other = adapter.onCreateViewHolder(FrameLayout(app), 1) as SyviNexMountAdapter.ItemHolder
        adapter.onBindViewHolder(other, 1)
        assertEquals("佩戴", other.actionButton.text.toString())
        other.actionButton.performClick()
        // The mount not in use is labelled wear, and its click reports action 1 for position 1.
        assertEquals(listOf(2 to 0, 1 to 1), actions)
    }

    /** A refresh that clears and brings no list leaves no rows on the grid. */
    @Test
    fun aClearingRefreshWithNoListEmptiesTheGrid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (adapter, _) = row(false, mount())
        val grid = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        activity.setContentView(grid)
        ShadowLooper.idleMainLooper()
        assertEquals(1, grid.childCount)
        // A null list with the clearing flag removes the one row, leaving zero laid-out children
        // after the next layout.
        adapter.addGifts(null, true)
        ShadowLooper.idleMainLooper()
        assertEquals(0, grid.childCount)
    }

    @Test
    fun wearingOneMountTakesOffTheOthers() {
        val first = mount(using = true)
        val second = mount()
        val (adapter, _) = row(false, first, second)
        // Selecting position 1 sets is_using and selected on the second mount and clears both on
        // the first.
        adapter.selectItem(1)
        assertEquals(listOf(false, true), listOf(first.mount?.is_using, second.mount?.is_using))
        assertEquals(listOf(false, true), listOf(first.selected, second.selected))
    }
}
