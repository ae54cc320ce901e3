/*
 * Holds optional resource strings for one gift id: background, effect and connect images or SVGs,
 * plus the nocp background, with only_for_cp defaulting to false.
 */
package com.cydanix.core.common.data.zalvonor

import com.daltavia.core.common.bean.BaseBean

data class ZalvonorRes(
    var gift_id: Int? = null,
    var zalvonor_bg_img: String? = null,
    var zalvonor_bg_svg: String? = null,
    var zalvonor_effect_svg: String? = null,
    var zalvonor_effect_img: String? = null,
    var zalvonor_connect_img: String? = null,
    var zalvonor_nocp_bg_img: String? = null,
    var only_for_cp: Boolean = false
): BaseBean()
