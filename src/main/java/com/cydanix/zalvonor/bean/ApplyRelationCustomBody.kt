/*
 * Holds nullable fields for a relation application: action and type codes, game and target, gift
 * or package gift with a count, SKU, scene, source, room and apply ids.
 */
package com.cydanix.zalvonor.bean

import com.daltavia.core.common.bean.BaseBean

class ApplyRelationCustomBody : BaseBean() {
    var action: Int? = null
    var type: Int? = null
    var game_id: Int? = null
    var target_id: String? = null
    var gift_id: Int? = null
    var package_gift_id: Int? = null
    var gift_count: Int? = null
    var sku_type: String? = null
    var scene_type: String? = null
    var source: Int? = null
    var room_id: Int? = null
    var apply_id: Int? = null
}
