package com.fennevik.skill.event

import com.cydanix.core.common.data.skill.SkillBuffBean
import com.daltavia.core.common.bean.BaseBean

/**
 * @Description: 技能buff到期通知
 */
data class SkillBuffFinishEvent(
        var buff: SkillBuffBean?) : BaseBean()
