package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A rose (coin) package on sale: price in yuan as text, sku_count roses, whether it is
 * preselected, the pay method chosen for it and the Alipay discount tag. itemType 1 is a card
 * row rather than a plain one.
 */
class Product : BaseBean() {
    var id: String? = null
    var price: String? = null
    var extra: String? = null
    var sku_type: Int = 0
    var sku_count: Int = 0
    var name: String? = null
    var desc: String? = null
    var default: Boolean = false
    var itemType: Int = 0
    var selected_pay_method: PayMethod? = null
    var discount: Discount? = null

    class Discount : BaseBean() {
        var ali_tag: String? = null
    }
}
