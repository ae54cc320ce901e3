package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The body of one pet feeding (/members/v1/pet/feed).
 */
class FeedRequestBean(
    var pet_id: Int? = null,
    var min_id: String? = null,
    var max_id: String? = null,
    var feed_type: Int? = null,
    var cost_type: Int? = null,
    var price: Int? = null
) : BaseBean()
