/*
 * Carries a success flag, a hit count and the reward info as an unparsed string, each read from
 * its annotated JSON key.
 */
package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
class SkillResultBean : BaseBean() {

    @SerializedName("succ_flag")
    var successFlag = false

    @SerializedName("hit_times")
    var hitTimes = 0

    @SerializedName("reward_info")
    var rewardInfo: String? = null
}
