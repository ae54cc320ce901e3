package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveBannerActivityData : BaseBean() {
    var type: String? = null
    var text: String? = null
    /** The label of the collapsed banner's expand button. */
    var toExpendTxt: String? = null
    /** The banner icon's size in px, and its image. */
    var width: Int? = null
    var height: Int? = null
    var bgUrl: String? = null
    /** Where a click goes: the H5 page first, else the app route. */
    var jump_h5_url: String? = null
    var android_jump_route: String? = null

    /** Takes each field that the newer data carries, keeps the rest, and returns this. */
    fun refreshNewData(newData: PublicLiveBannerActivityData?): PublicLiveBannerActivityData {
        newData ?: return this
        newData.type?.let { type = it }
        newData.text?.let { text = it }
        newData.toExpendTxt?.let { toExpendTxt = it }
        newData.width?.let { width = it }
        newData.height?.let { height = it }
        newData.bgUrl?.let { bgUrl = it }
        newData.jump_h5_url?.let { jump_h5_url = it }
        newData.android_jump_route?.let { android_jump_route = it }
        return this
    }
}
