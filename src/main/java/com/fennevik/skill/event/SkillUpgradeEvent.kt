package com.fennevik.skill.event

import com.daltavia.core.common.bean.BaseBean

/**
 * @Description: 技能升级通知
 */
class SkillUpgradeEvent(var skillId: Int?) : BaseBean()
