/*
 * Groups a skill list or single skill with level and rate figures, each read from its annotated
 * JSON key.
 */
package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SkillWrapperBean : BaseBean() {

    @SerializedName("skill_list")
    var skillList: ArrayList<SkillBean>? = null

    @SerializedName("member_skill_lv")
    var memberSkillLv: Int? = null

    @SerializedName("target_skill_lv")
    var targetSkillLv: Int? = null

    /**
     * Unlike the other fields it is non-null and falls back to 0, while the rest stay null when
     * unset.
     */
    @SerializedName("extra_up_rate")
    var extraUpRate = 0

    @SerializedName("hit_rate")
    var hitRate: Int? = null

    @SerializedName("current_cp_lv")
    var currentCpLv: Int? = null

    @SerializedName("skill_data")
    var skillData: SkillBean? = null
}
