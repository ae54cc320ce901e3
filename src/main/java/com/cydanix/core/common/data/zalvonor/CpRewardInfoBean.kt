package com.cydanix.core.common.data.zalvonor

import com.daltavia.core.common.bean.BaseBean

/**
 * The rewards of a CP achievement: gold, a piece, a title and an avatar frame (played as the gift
 * frame2gift_id).
 */
class CpRewardInfoBean : BaseBean() {
    var gold_num: Int? = null
    var piece_icon: String? = null
    var piece_name: String? = null
    var piece_num: Int? = null
    var title_icon: String? = null
    var title_name: String? = null
    var frame_icon: String? = null
    var frame_name: String? = null
    var frame2gift_id: Int? = null
}
