package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** One level of the CP cat's magic pool: its name and the score it needs. */
class LevelInfo : BaseBean() {
    var level_name: String? = null
    var need_score: Int? = null
    var level_id: Int? = null
    var rewards: List<LevelReward>? = null
}
