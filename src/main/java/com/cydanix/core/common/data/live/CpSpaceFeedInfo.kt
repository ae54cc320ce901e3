package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** Feeding the CP cat: the piglets the member has and what one, ten or a hundred feeds cost. */
class CpSpaceFeedInfo : BaseBean() {
    var my_piglet: Int? = null
    var feed_one_config: FeedConfig? = null
    var feed_multi_config: FeedConfig? = null
    var feed_multi_100_config: FeedConfig? = null
}
