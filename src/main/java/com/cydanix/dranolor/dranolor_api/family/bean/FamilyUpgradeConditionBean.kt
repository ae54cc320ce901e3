/*
 * Six requirements share EventProcessBean's current-and-target shape, and benefit holds the
 * increases an upgrade adds. Every field is nullable and starts null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族升级条件、费用与升级后的权益。
 */
class FamilyUpgradeConditionBean : BaseBean() {
    var active_cps: EventProcessBean? = null
    var family_members: EventProcessBean? = null
    var family_hosts: EventProcessBean? = null
    var anchors: EventProcessBean? = null
    var week_flows: EventProcessBean? = null
    var cost_coin: EventProcessBean? = null
    var benefit: Benefit? = null
    var default_cost_type: Int? = null
    /**
     * is_can_click and is_can_upgrade are separate nullable flags, so a null flag is distinct from
     * false.
     */
    var is_can_click: Boolean? = null
    var is_can_upgrade: Boolean? = null

    class Benefit : BaseBean() {
        var grade_add: Int? = null
        var group_deputy_add: Int? = null
        var room_member_count_add: Int? = null
        var family_asset_add: Int? = null
    }
}
