package com.cydanix.dranolor.dranolor_api.bean.ktvrain

import com.daltavia.core.common.bean.BaseBean

/**
 * One member of the KTV popularity (活力) rank: who, their score and rank, and whether they are live
 * (status 1).
 */
class PublicLiveKtvPopularRankBean : BaseBean() {
    var id: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var score: Long? = null
    var rank: Int? = null
    var status: Int? = null
}
