package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The wedding relation wall of a couple (MomentApi getCpRelationWallData): its level (grade), the
 * blessing value (loves_val), the two partners, the background in use (cur_bg) and the
 * backgrounds the couple can pick from (unlock_bg).
 */
class CpRelationWallData : BaseBean() {

    var grade: Int? = null

    var loves_val: Int? = null

    var cur_bg: RelationBg? = null

    var unlock_bg: List<RelationBg>? = null

    var bride: Partner? = null

    var brideGroom: Partner? = null

    /** One wall background: preview_url in the list, detail_url on the wall, unlocked at rank. */
    class RelationBg : BaseBean() {
        var id: Int? = null
        var rank: Int? = null
        var preview_url: String? = null
        var detail_url: String? = null
        var is_unlock: Boolean = false
        var is_expire: Boolean = false
    }

    /** One partner shown on the wall. */
    class Partner : BaseBean() {
        var avatar: String? = null
        var nickname: String? = null
        var tittle: String? = null
    }
}
