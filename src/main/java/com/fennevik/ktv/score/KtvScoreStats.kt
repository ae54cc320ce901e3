/*
 * Counts, per member id, how many scores fell into the bands 90 and up, 80 to 89 and 70 to 79, in
 * a shared map kept until clear.
 */
package com.fennevik.ktv.score

object KtvScoreStats {
    val scoreCounts = HashMap<String, HashMap<Int, Int>>()

    /**
     * 'scoreType' is the local score levels, where:
     *  - 1:90-
     *  - 2:80-89
     *  - 3:70-79
     */
    fun getScoreLevel(id: String, score: Int): Int {
        val scoreType = when {
            score >= 90 -> 1
            score >= 80 -> 2
            score >= 70 -> 3
            else -> -1
        }
        val memberInfo = scoreCounts[id]
        // Scores below 70 map to -1, never stored, so return 0; after recordScore("a", 85) twice,
        // getScoreLevel("a", 82) returns 2.
        return memberInfo?.get(scoreType) ?: 0
    }

    fun recordScore(id: String, score: Int) {
        val scoreType = when {
            score >= 90 -> 1
            score >= 80 -> 2
            score >= 70 -> 3
            else -> return
        }
        val memberInfo = scoreCounts.getOrPut(id) { HashMap() }
        val count = memberInfo[scoreType] ?: 0
        memberInfo[scoreType] = count + 1
    }

    fun clear() {
        scoreCounts.clear()
    }
}
