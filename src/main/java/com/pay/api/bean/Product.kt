package com.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * sku_type and sku_count default to 0, while price is kept as a String.
 */
class Product : BaseBean() {
    var id: String? = null
    var price: String? = null
    var extra: String? = null
    var sku_type: Int = 0
    var sku_count: Int = 0
    var name: String? = null
    var desc: String? = null
    var data: DataBean? = null
    var default: Boolean = false
    /** The pay method chosen when this product is shown; the Alipay discount tag depends on it. */
    var selected_pay_method: PayMethod? = null
    var discount: Discount? = null
    /** 1 marks an instruction row of the product list rather than a product. */
    var itemType: Int = 0

    class Discount : BaseBean() {
        var ali_tag: String? = null
    }
}
