/*
 * Nullable data holder pairing an integer id with a name.
 */
package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

data class Tag(
    var id: Int?,
    var name: String?
) : BaseBean()
