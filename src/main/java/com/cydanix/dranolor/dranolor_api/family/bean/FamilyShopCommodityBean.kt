/*
 * Numeric fields default to 0 and text fields start null when absent.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族商店的一件商品；cost_type 6 表示用家族币购买。
 */
class FamilyShopCommodityBean : BaseBean() {
    var id: Int = 0
    var name: String? = null
    var icon: String? = null
    var cost: Int = 0
    var cost_type: Int = 0
}
