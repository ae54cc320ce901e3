package com.cydanix.feature.common.bean.event

import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.daltavia.core.common.bean.BaseBean

/**
 * The popup events of a recommend/jump page: each event is one dialog to queue.
 */
class RecommendPopData : BaseBean() {
    var events: List<DialogEventBean>? = null
}
