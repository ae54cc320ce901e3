package com.daltavia.feature.moment.common.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** The members recommended to the close-friend list (MomentApi getRecommendUsers). */
class RecommendUserBean : BaseBean() {

    var users: List<Member>? = null
}
