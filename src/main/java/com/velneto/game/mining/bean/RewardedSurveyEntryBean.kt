package com.velneto.game.mining.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

/**
 * canShowEntry is an Int, not a Boolean, and defaults to 0.
 */
data class RewardedSurveyEntryBean(
    @o000O00O_2("is_show")
    val canShowEntry: Int = 0
) : BaseBean()
