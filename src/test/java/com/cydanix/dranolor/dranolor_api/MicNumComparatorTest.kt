/*
 * Checks that MicNumComparator sorts members by mic_num ascending, with a null seat before seat 1:
 * [3, null, 1, 2] becomes [null, 1, 2, 3].
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember
import org.junit.Assert.assertEquals
import org.junit.Test

class MicNumComparatorTest {

    @Test
    fun membersAreOrderedBySeatNumberWithSeatlessMembersFirst() {
        val members = listOf(3, null, 1, 2).map { seat -> DranoLorMember().apply { mic_num = seat } }
        assertEquals(listOf(null, 1, 2, 3), members.sortedWith(MicNumComparator()).map { it.mic_num })
    }
}
