/*
 * Holds one relation record between two users and derives the values shown for it: a badge text,
 * whether it is dissolved, and which time to display.
 */
package com.cydanix.member.api.bean

import com.daltavia.core.common.bean.BaseBean
import relation.RelationTypeNames

class FacilitateRelationBean : BaseBean() {

    var background_key = ""

    var created_at: Long = 0

    //  解除关系时间
    var dissolved_at: Long = 0

    //  关系id
    var id = 0

    //  关系等级
    var intimacy_level = 0

    //  当前关系类型
    var intimacy_relation = 0

    var intimacy_score_text: String? = null

    var max_user: FacilitateRelationUser? = null

    var min_user: FacilitateRelationUser? = null

    val relationTypeName: String
        get() = RelationTypeNames.getTypeLabel(intimacy_relation)

    var reward_amount = 0

    //  展示文本，为空时取关系类型名称
    fun getBadgeText(): String? {
        // isNullOrEmpty covers both null and an empty score text, so either case falls back to the
        // type label.
        return if (!intimacy_score_text.isNullOrEmpty()) intimacy_score_text else relationTypeName
    }

    fun isDissolved(): Boolean {
        // Any positive timestamp counts as dissolved, while zero or a negative value means the
        // relation still stands.
        return dissolved_at > 0
    }

    //  解除关系时间，未解除关系取created_at
    fun getDissolveDisplayTime(): Long {
        return if (dissolved_at <= 0) created_at else dissolved_at
    }
}
