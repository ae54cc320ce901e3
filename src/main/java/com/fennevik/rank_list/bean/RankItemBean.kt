package com.fennevik.rank_list.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * One row of the CP rank: the pair (firstUser, secondUser), their place (rank), their intimacy
 * score (addingScore) with its icon, and how far they are from the pair above (levelUpScore).
 * itemViewType 0 is the header row holding the top three (headerData); any other value is a plain
 * row, which is what the server's rows keep.
 */
class RankItemBean : BaseBean() {

    var rank: Int? = null

    var firstUser: Member? = null

    var secondUser: Member? = null

    var addingScore: Long = 0

    var levelUpScore: Long? = null

    var intimacyScoreIcon: String? = null

    var headerData: HeaderItemBean? = null

    var itemViewType: Int = 1
}
