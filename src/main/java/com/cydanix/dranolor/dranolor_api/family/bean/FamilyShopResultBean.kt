/*
 * coin is a nullable Long, so an absent balance is null, not 0.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族商店：coin 为家族币余额。
 */
class FamilyShopResultBean : BaseBean() {
    var coin: Long? = null
    var list: List<FamilyShopCommodityBean>? = null
}
