/*
 * Orders level info by need_score, so lower required scores sort first.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.LevelInfo

class LevelInfoComparator : Comparator<LevelInfo> {
    override fun compare(o1: LevelInfo, o2: LevelInfo) =
        compareValues(o1.need_score, o2.need_score)
}
