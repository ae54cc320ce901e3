/*
 * Checks that FarmlandComponentViewModel.sortFarmlands, a suspend function run here with
 * runBlocking, puts unlocked lands before locked ones and keeps each group's original order.
 */
package com.velneto.game.mining.component.viewmodel

import com.google.gson.Gson
import com.velneto.game.mining.bean.GardenGameInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FarmlandComponentViewModelTest {

    @Test
    fun unlockedLandsComeFirstAndEachGroupKeepsItsOrder() {
        val garden = Gson().fromJson(
            """{"lands":[{"num":1,"is_locked":true},{"num":2,"is_locked":false},
               {"num":3,"is_locked":true},{"num":4,"is_locked":false}]}""",
            GardenGameInfoBean::class.java
        )
        val sorted = runBlocking { FarmlandComponentViewModel().sortFarmlands(garden.lands!!) }
        // Lands 1 to 4 are locked, unlocked, locked, unlocked, so the result lists 2 and 4 first,
        // then 1 and 3.
        assertEquals(listOf(2L, 4L, 1L, 3L), sorted.map { it.num })
    }
}
