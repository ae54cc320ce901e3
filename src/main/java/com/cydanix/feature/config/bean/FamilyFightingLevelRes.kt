package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The resources of one family fighting level (family_fighting_level_res). */
class FamilyFightingLevelRes : BaseBean() {
    var name_plate: String? = null
    var icon: String? = null
    /** The family page background of this level. */
    var family_bg: String? = null
}
