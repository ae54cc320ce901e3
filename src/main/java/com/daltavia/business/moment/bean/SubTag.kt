/*
 * Nullable data holder pairing a list of Tag items with label fields.
 */
package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

data class SubTag(
    var e_type: String?,
    var multi_num: Int?,
    var show_name: String?,
    var tags: List<Tag>?
) : BaseBean()
