/*
 * Holds a nullable list of Gift rewards, keyed by the field name.
 */
package com.fennevik.skill.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

class SkillRewardBean : BaseBean() {

    var rewards: List<Gift>? = null
}
