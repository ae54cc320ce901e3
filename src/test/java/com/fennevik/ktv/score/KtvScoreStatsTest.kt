/*
 * Checks KtvScoreStats, which keeps recorded scores per member id in shared state; clear runs
 * after every test so no scores carry over.
 */
package com.fennevik.ktv.score

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class KtvScoreStatsTest {

    @After
    fun clear() = KtvScoreStats.clear()

    @Test
    fun eachSingersScoresAreCountedByLevel() {
        KtvScoreStats.recordScore("m1", 95)
        KtvScoreStats.recordScore("m1", 90)
        KtvScoreStats.recordScore("m1", 85)
        KtvScoreStats.recordScore("m2", 70)

        // Each answer depends on the singer's recorded scores and the score asked about; m2's
        // single 70 already counts.
        assertEquals(2, KtvScoreStats.getScoreLevel("m1", 99))
        assertEquals(1, KtvScoreStats.getScoreLevel("m1", 80))
        assertEquals(0, KtvScoreStats.getScoreLevel("m1", 75))
        assertEquals(1, KtvScoreStats.getScoreLevel("m2", 79))
    }

    @Test
    fun scoresBelow70AreNotCounted() {
        // A 69 is not counted, so m1 has nothing recorded and both queries give 0.
        KtvScoreStats.recordScore("m1", 69)
        assertEquals(0, KtvScoreStats.getScoreLevel("m1", 69))
        assertEquals(0, KtvScoreStats.getScoreLevel("m1", 70))
    }
}
