package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

class SkillResultBean : BaseBean() {

    @o000O00O_2("succ_flag")
    var successFlag = false

    @o000O00O_2("hit_times")
    var hitTimes = 0

    /**
     * Stays null unless a reward is set, so callers must check before use.
     */
    @o000O00O_2("reward_info")
    var rewardInfo: String? = null
}
