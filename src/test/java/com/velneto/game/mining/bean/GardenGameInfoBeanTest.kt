/*
 * Parses GardenGameInfoBean from JSON with Gson and checks its derived rules: grade, gold rate,
 * whether the player can claim, plant or upgrade, growth progress and the flower-type lookup.
 * Claim and plant look only at the first unlocked land, and upgrade compares gold_val with
 * upgrade_cost.
 */
package com.velneto.game.mining.bean

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GardenGameInfoBeanTest {

    private fun garden(json: String) = Gson().fromJson(json, GardenGameInfoBean::class.java)

    /**
     * Builds one land's JSON; a null status leaves the land_status key out entirely, so a missing
     * status can be tested.
     */
    private fun land(locked: Boolean, status: Int?) =
        """{"num":1,"is_locked":$locked${if (status == null) "" else ",\"land_status\":$status"}}"""

    @Test
    fun theGardenFromTheServerDecidesClaimPlantAndUpgradeByItsFirstUnlockedLand() {
        val g = garden(
            """{"grade":3,"gold_val":50,"upgrade_cost":80,"earnings":{"gold_val":7},
               "lands":[${land(true, 4)},${land(false, 4)},${land(false, 0)}]}"""
        )
        // The first unlocked land has status 4, so the garden can claim but cannot plant, even
        // though a later unlocked land has status 0. Gold 50 is below the cost of 80 and blocks
        // the upgrade, while 80 against 80 allows it.
        assertEquals(3, g.currentGrade())
        assertEquals(7, g.goldRatePerSecond())
        assertTrue(g.canClaim())
        assertFalse(g.canPlant())
        assertFalse(g.canUpgrade())
        assertTrue(garden("""{"gold_val":80,"upgrade_cost":80}""").canUpgrade())
    }

    @Test
    fun landStatusRules() {
        assertTrue(garden("""{"lands":[${land(false, 3)}]}""").canClaim())
        assertFalse(garden("""{"lands":[${land(false, 1)}]}""").canClaim())
        assertTrue(garden("""{"lands":[${land(false, 2)}]}""").canPlant())
        assertTrue(garden("""{"lands":[${land(false, null)}]}""").canPlant())
    }

    @Test
    fun allLockedOrNoLandsAllowsNothing() {
        val locked = garden("""{"lands":[${land(true, 0)}]}""")
        assertNull(locked.getAnyUnlockLand())
        assertFalse(locked.canPlant())
        assertFalse(garden("""{"lands":null}""").canClaim())
    }

    @Test
    fun growthProgressIsTheElapsedShareOfThePlantToRipeSpan() {
        val now = System.currentTimeMillis() / 1000
        // Planted 300 s ago and ripe in 300 s puts the garden halfway through its span, so
        // progress is 50. The 49..51 range allows for the clock ticking before the call, and equal
        // plant and ripe times give 0.
        val half = garden("""{"plant_time_s":${now - 300},"ripening_time_s":${now + 300}}""")
        assertTrue(half.getCurrentProcess() in 49..51)
        assertTrue(half.remainRipeSeconds() in 298..300)
        assertEquals(0, garden("""{"plant_time_s":$now,"ripening_time_s":$now}""").getCurrentProcess())
    }

    @Test
    fun flowerTypeFallsBackToUndefined() {
        assertEquals(GardenGameInfoBean.FlowerType.Lavender, GardenGameInfoBean.FlowerType.fromValue(5))
        assertEquals(GardenGameInfoBean.FlowerType.Undefined, GardenGameInfoBean.FlowerType.fromValue(99))
        assertEquals(GardenGameInfoBean.FlowerType.Undefined, GardenGameInfoBean.FlowerType.fromValue(null))
    }
}
