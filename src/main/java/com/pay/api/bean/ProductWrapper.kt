/*
 * Groups a category's Product lists with pay method keys; every field starts null.
 */
package com.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

class ProductWrapper : BaseBean() {
    var category: String? = null
    var default_pay_method: String? = null
    var products: ArrayList<Product>? = null
    var auto_products: ArrayList<Product>? = null
    /**
     * Plain strings, not PayMethod objects.
     */
    var pay_methods: Array<String>? = null
    var hide_methods: Array<String>? = null
}
