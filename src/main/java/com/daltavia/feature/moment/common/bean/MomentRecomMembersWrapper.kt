package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The row of recommended members placed into the recommend moment list. */
class MomentRecomMembersWrapper : BaseBean() {

    var recom_list: List<MomentMember>? = null
}
