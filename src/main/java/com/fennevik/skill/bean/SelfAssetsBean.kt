package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

/**
 * Every field defaults to zero, so a bean built without arguments holds zeros rather than nulls.
 */
data class SelfAssetsBean(
    @o000O00O_2("total_count")
    var totalCount: Long = 0,
    @o000O00O_2("piglet_num")
    var pigletNum: Long = 0,
    @o000O00O_2("wealth_class")
    var wealthClass: Int = 0,
    @o000O00O_2("wealth_lv")
    var wealthLv: Long = 0,
    @o000O00O_2("wealth_value")
    var wealthValue: Long = 0,
    @o000O00O_2("next_wealth_value")
    var nextWealthValue: Long = 0,
    @o000O00O_2("current_wealth_progress")
    var currentWealthProgress: Float = 0f,
) : BaseBean()
