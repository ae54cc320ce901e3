package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The CP pair's relation in the CP space: days together, intimacy and its pictures. */
class CPSpaceCatCPRelation : BaseBean() {
    var has_been_day: Int? = null
    var intimacy_score: Int? = null
    var intimacy_score_7days: Int? = null
    var intimacy_connect_line: String? = null
    var intimacy_score_icon: String? = null
}
