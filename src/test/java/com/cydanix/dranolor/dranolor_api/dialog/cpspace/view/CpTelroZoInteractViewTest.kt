/*
 * Exercises CpTelroZoInteractView through its inflated binding. A click on imageView1 expands the
 * action panel and tells the expand listener. A click on the hug action reports its id and then
 * collapses the panel. bindActions takes its names and prices from a list of five actions, while a
 * list of one action falls back to the built-in labels and prices.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.view

import android.app.Application
import android.os.Looper
import android.view.View
import app.telrozo.bean.CpTelroZoInteractAction
import com.cydanix.dranolor.dranolor_api.databinding.CpTelroZoInteractViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CpTelroZoInteractViewTest {

    private val view = CpTelroZoInteractView(RuntimeEnvironment.getApplication())
    /**
     * The view's first child is its inflated layout, so binding it gives the test the same views
     * the view itself drives.
     */
    private val binding = CpTelroZoInteractViewBinding.bind(view.getChildAt(0))
    private val events = mutableListOf<String>()

    /**
     * One second of looper time lets any expand or collapse work posted on the main looper finish
     * before visibility is read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @Test
    fun theHeartOpensTheInteractionsAndChoosingOneReportsItAndClosesThem() {
        view.setOnExpandChangeListener { events += if (it) "open" else "close" }
        view.setOnActionClickListener { events += it.id }
        assertEquals(View.GONE, binding.flActionHug.visibility)

        binding.imageView1.performClick()
        settle()
        assertEquals(View.VISIBLE, binding.flActionHug.visibility)

        binding.flActionHug.performClick()
        settle()
        // The order is open, then the action id hug, then close, so the action is reported before
        // the panel closes.
        assertEquals(listOf("open", "hug", "close"), events)
        assertEquals(View.GONE, binding.flActionHug.visibility)
    }

    @Test
    fun pricedActionsShowTheirPriceAndAShortListFallsBackToTheDefaultFive() {
        // Before any bindActions call, hug shows the built-in price 10 with its price row visible.
        assertEquals("10", binding.tvPriceHug.text.toString())
        assertEquals(View.VISIBLE, binding.llPriceHug.visibility)

        // With five actions bound, the hug entry, whose third argument is 0, takes its name Hug
        // from the list and hides its price row.
        view.bindActions(listOf(
            CpTelroZoInteractAction("forehead", "a", 0, 0), CpTelroZoInteractAction("cheek", "b", 0, 0),
            CpTelroZoInteractAction("hug", "Hug", 0, 0), CpTelroZoInteractAction("head", "d", 5, 0),
            CpTelroZoInteractAction("hand", "e", 0, 0)))
        assertEquals("Hug", binding.tvNameHug.text.toString())
        assertEquals(View.GONE, binding.llPriceHug.visibility)

        // A one-action list is not applied: hug returns to the built-in name 拥抱 and its price row
        // shows again.
        view.bindActions(listOf(CpTelroZoInteractAction("hug", "Hug", 0, 0)))
        assertEquals("拥抱", binding.tvNameHug.text.toString())
        assertEquals(View.VISIBLE, binding.llPriceHug.visibility)
    }
}
