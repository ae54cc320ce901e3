/*
 * Ascending mic_num ordering for mic state entries, based on compareValues; entries with the same
 * number return 0.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import java.util.Comparator

class MicNumComparator3 : Comparator<PublicLiveMicStateInfo> {

    override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
        return compareValues(o1.mic_num, o2.mic_num)
    }

}
