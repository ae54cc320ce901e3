/*
 * Gson-mapped data class holding a user's asset counts and wealth figures (class, level, current
 * and next value, progress). Each field is read from the JSON key named in its annotation and
 * starts at zero.
 */
package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
data class SelfAssetsBean(
    @SerializedName("total_count")
    var totalCount: Long = 0,
    @SerializedName("piglet_num")
    var pigletNum: Long = 0,
    @SerializedName("wealth_class")
    var wealthClass: Int = 0,
    @SerializedName("wealth_lv")
    var wealthLv: Long = 0,
    @SerializedName("wealth_value")
    var wealthValue: Long = 0,
    @SerializedName("next_wealth_value")
    var nextWealthValue: Long = 0,
    @SerializedName("current_wealth_progress")
    var currentWealthProgress: Float = 0f,
) : BaseBean()
