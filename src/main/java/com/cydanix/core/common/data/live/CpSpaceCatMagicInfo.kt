package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The CP cat's magic draws: the draws of this and the next round, the pool score and its levels. */
class CpSpaceCatMagicInfo : BaseBean() {
    var next_round_draw_times: Int? = null
    var this_round_total_draw_times: Int? = null
    var this_round_pool_score: Int? = null
    var level_info: List<LevelInfo>? = null
}
