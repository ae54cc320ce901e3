package com.cydanix.core.common.data.zalvonor

import com.daltavia.core.common.bean.BaseBean

/**
 * A relation that can be bound (CP 1, and the friend kinds 2 to 4), and whether it is the one
 * selected.
 */
class RelationBean(
    var selected: Boolean = false,
    var relationName: String? = null,
    var type: Int = 0
) : BaseBean()
