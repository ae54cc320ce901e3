/*
 * Groups four rate-and-list sets, split by greeting versus custom and by sex, and picks one entry
 * list from integer category and sex codes.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean

class CustomSayHiSettingBean : BaseBean() {

    var say_hi_male: CustomSayHiRateListBean? = null  // 打招呼-男 采纳率 和 自定义打招呼列表信息

    var say_hi_female: CustomSayHiRateListBean? = null // 打招呼-女 采纳率 和 自定义打招呼列表信息

    var custom_male: CustomSayHiRateListBean? = null // 自定义-男 采纳率 和 自定义打招呼列表信息

    var custom_female: CustomSayHiRateListBean? = null // 自定义-女 采纳率 和 自定义打招呼列表信息


    /**
     * Returns null when either code is null. Category 2 selects the custom pair and any other
     * value the greeting pair. Sex 1 then picks the female list and any other sex the male one.
     * For example, (2, 1) gives custom_female's msg_record and (3, 0) gives say_hi_male's. The
     * result is also null when the chosen bean or its list is null.
     */
    fun findListByCategoryAndSex(category: Int?, sex: Int?): List<CustomSayHiItemBean>? {
        if (category == null) return null
        if (sex == null) return null
        val maleList =
            (if (category == 2) custom_male else say_hi_male)?.msg_record
        val femaleList =
            (if (category == 2) custom_female else say_hi_female)?.msg_record
        return if (sex == 1) femaleList else maleList
    }
}
