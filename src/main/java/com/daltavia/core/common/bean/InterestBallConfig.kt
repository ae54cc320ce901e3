/*
 * Plain config with an id, name, interest ids, source and leader details; needJoin defaults to
 * true and numbers default to 0.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class InterestBallConfig(
    var id: String? = null,
    var name: String? = null,
    var interestIds: List<String>? = null,
    var source: Int = 0,
    var needJoin: Boolean = true,
    var leaderAvatar: String? = null,
    var leaderAge: Int = 0,
    var leaderProvince: String? = null
) : BaseBean()
