/*
 * Orders room members by ascending mic_num through compareValues, which puts nulls before any
 * value.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember

class MicNumComparator : Comparator<DranoLorMember> {
    override fun compare(p0: DranoLorMember, p1: DranoLorMember): Int {
        return compareValues(p0.mic_num, p1.mic_num)
    }

}
