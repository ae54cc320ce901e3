package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A page of moments (MomentApi getMomentList and the recommend and close-friend lists): the
 * moments, and for the close-friend list how many close friends the member has, whether they
 * published or all turned on publish notices, and their nicknames.
 */
class RecommendMoment : BaseBean() {

    var moment_list: List<Moment>? = null

    var friend_nums: Int? = null

    var friends_pulished: Boolean? = null

    var all_friends_pushed: Boolean? = null

    var friends_nickname: List<String>? = null
}
