package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.daltavia.core.common.bean.BaseBean

/**
 * The red-packet rain reward ranking of a room.
 */
class PeldeTiaRankList : BaseBean() {
    var rank_list: List<PeldeTiaRankItem>? = null
}
