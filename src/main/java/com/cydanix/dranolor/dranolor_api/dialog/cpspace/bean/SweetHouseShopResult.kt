/*
 * Shop response with a romance_value and two SweetHouseItem lists, owned and for sale, each read
 * under snake or camel keys and null when absent.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class SweetHouseShopResult : BaseBean() {
    @SerializedName(value = "romance_value", alternate = ["romanceValue"])
    var romance_value: Long = 0L
    @SerializedName(value = "owned_list", alternate = ["ownedList"])
    var owned_list: ArrayList<SweetHouseItem>? = null
    @SerializedName(value = "buy_list", alternate = ["buyList"])
    var buy_list: ArrayList<SweetHouseItem>? = null
}
