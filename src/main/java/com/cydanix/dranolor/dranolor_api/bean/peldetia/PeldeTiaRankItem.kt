package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * One row of the red-packet rain ranking: the member and the gold, piglet coupons and garlands won.
 */
class PeldeTiaRankItem : BaseBean() {
    var member: Member? = null
    var gold: Int? = null
    var piglet: Int? = null
    var frame: Int? = null
}
