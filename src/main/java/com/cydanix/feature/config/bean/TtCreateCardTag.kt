/*
 * Identifies a tab by id plus tag_type_id and tag_id; selected and is_new are nullable, so null is
 * distinct from false.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A card classification tab (tt_card_classify_tabs). */
class TtCreateCardTag : BaseBean() {
    var id: Int? = null
    var name: String? = null
    var selected: Boolean? = null
    var icon: String? = null
    var is_new: Boolean? = null
    var tag_type_id: Int? = null
    var tag_id: Int? = null
}
