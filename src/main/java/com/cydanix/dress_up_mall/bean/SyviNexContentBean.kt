/*
 * Holds one mall item: its ids, name, icon, expiry, remaining count, type, price, in-use and
 * selected flags, and optional nickname colors kept as strings.
 */
package com.cydanix.dress_up_mall.bean

import android.graphics.Color
import com.daltavia.core.common.bean.BaseBean

class SyviNexContentBean : BaseBean() {
    var id: Int? = null
    var package_gift_id: Int? = null
    var name: String? = null
    var icon_url: String? = null
    var package_gift_expire: Long = -1

    var rest_count: Int = 0

    var gift_type: Int = 0

    var pkg_gift_price: Long = 0

    var is_using: Boolean = false

    // 是否被选中
    var selected: Boolean = false
    /**
     * Copies field by field; color_nick is assigned by reference, so both beans share the same
     * list object.
     */
    fun copy(): SyviNexContentBean {
        val bean = SyviNexContentBean()
        bean.id = id
        bean.package_gift_id = package_gift_id
        bean.name = name
        bean.icon_url = icon_url
        bean.package_gift_expire = package_gift_expire
        bean.rest_count = rest_count
        bean.gift_type = gift_type
        bean.pkg_gift_price = pkg_gift_price
        bean.is_using = this.is_using
        bean.selected = selected
        bean.color_nick = color_nick
        return bean
    }

    var color_nick: List<String>? = null
    /**
     * Parsed again on every read; Color.parseColor throws IllegalArgumentException on any string
     * it cannot parse.
     */
    val nickColors: List<Int>?
        get() = color_nick?.map { Color.parseColor(it) }

}
