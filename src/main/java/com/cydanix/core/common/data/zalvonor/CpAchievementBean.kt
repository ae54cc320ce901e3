package com.cydanix.core.common.data.zalvonor

import com.daltavia.core.common.bean.BaseBean

/**
 * A CP achievement reached, with its rewards.
 */
class CpAchievementBean : BaseBean() {
    var achievementId: Int? = null
    var level: Int? = null
    var title: String? = null
    var sub_title: String? = null
    var reward: CpRewardInfoBean? = null
}
