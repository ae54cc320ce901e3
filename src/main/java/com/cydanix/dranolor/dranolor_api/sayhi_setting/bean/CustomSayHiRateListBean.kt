/*
 * Pairs one adoption rate with a nullable list of custom greeting entries.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean

class CustomSayHiRateListBean : BaseBean() {

    var rate: Float = 0f  // 采纳率
    var msg_record: List<CustomSayHiItemBean>? = null  // 自定义打招呼列表
}
