package com.cydanix.core.common.data.skill

import com.daltavia.core.common.bean.BaseBean

/**
 * A skill buff shown on a mic: which effect (effect_id) and until when (deadline_timestamp, in
 * seconds).
 */
class SkillBuffBean : BaseBean() {
    var effect_id: Int = 0
    var deadline_timestamp: Long = 0L
}
