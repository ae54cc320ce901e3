package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The publish reward promotion the server answers for the moment tab's guide (MomentApi
 * getMomentAwardPromote): whether to show the pop, its text, and the reward shown on preview.
 */
class MomentRewardBean : BaseBean() {

    /** 1 shows the publish guide; any other value hides it. */
    var can_show_pop: Int? = null

    var pop_promote: String? = null

    var award_pic: String? = null

    var award_name: String? = null

    var time_promote: Int? = null

    var promote: String? = null
}
