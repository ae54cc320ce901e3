package com.velneto.game.mining.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
/**
 * Gson-mapped survey entry flag, read as an Int and defaulting to 0.
 */
data class RewardedSurveyEntryBean(
    @SerializedName("is_show")
    val canShowEntry: Int = 0
) : BaseBean()
