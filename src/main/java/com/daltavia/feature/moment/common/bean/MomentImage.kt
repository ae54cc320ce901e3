package com.daltavia.feature.moment.common.bean

import com.cydanix.dp2px
import com.daltavia.core.common.bean.BaseBean
import java.io.Serializable

/**
 * {url: '', corners: 12, width: 189, height: 189}
 */
class MomentImage(
        var url: String?,
        var created_at: String? = null,
        var moment_type: String? = null,
        var width: Int = 0,
        var height: Int = 0,
        var saveHeight: Int = 0,
        var corners: Int? = dp2px(12)
): BaseBean(), Serializable
