package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The body of dressing the pet (/members/v1/pet/dress): the dresses worn and what they cost.
 */
class SyviNexPetRequestBean(
    var member_id: String? = null,
    var pet_id: Int? = null,
    var cost_gold: Int? = null,
    var cost_piglet: Int? = null,
    var dress_ids: List<Int>? = null
) : BaseBean()
