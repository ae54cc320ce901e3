/*
 * Seven create conditions share the nested Condition shape, alongside descriptions and league.
 * Every field, top-level and nested, is nullable and starts null, so an omitted condition reads as
 * null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean
import com.quararo.cydanix.dranolor.common.bean.FamilyLeague

/**
 * 创建家族的各项条件；每项给出说明 desc 与是否已满足 is_pass。
 */
class FamilyCreateCondition : BaseBean() {
    var cond_risk: Condition? = null
    var cond_join: Condition? = null
    var cond_grade: Condition? = null
    var cond_live: Condition? = null
    var cond_game: Condition? = null
    var cond_garden: Condition? = null
    var cond_pay: Condition? = null
    var descriptions: String? = null
    var league: FamilyLeague? = null

    /**
     * Shared shape for all seven conditions; is_pass is a nullable Boolean, so null is distinct
     * from false.
     */
    class Condition : BaseBean() {
        var desc: String? = null
        var is_pass: Boolean? = null
        /** 财富等级 */
        var cur_grade: Int? = null
        /** 累计开播时长 */
        var cur_val: Long? = null
        /** 累计游戏局数 */
        var cur_ct_val: Int? = null
        /** 创建所需玫瑰与当前余额 */
        var need_rose: Int? = null
        var total_rose: Int? = null
    }
}
