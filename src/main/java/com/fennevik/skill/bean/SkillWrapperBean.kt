package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2
import java.util.ArrayList

/**
 * Level and rate fields are nullable, so an absent value differs from zero; only extraUpRate
 * defaults to zero.
 */
class SkillWrapperBean : BaseBean() {

    @o000O00O_2("skill_list")
    var skillList: ArrayList<SkillBean>? = null

    @o000O00O_2("member_skill_lv")
    var memberSkillLv: Int? = null

    @o000O00O_2("target_skill_lv")
    var targetSkillLv: Int? = null

    @o000O00O_2("extra_up_rate")
    var extraUpRate = 0

    @o000O00O_2("hit_rate")
    var hitRate: Int? = null

    @o000O00O_2("current_cp_lv")
    var currentCpLv: Int? = null

    @o000O00O_2("skill_data")
    var skillData: SkillBean? = null
}
