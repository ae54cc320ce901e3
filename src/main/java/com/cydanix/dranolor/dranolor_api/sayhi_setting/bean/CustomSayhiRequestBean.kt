/*
 * Carries one custom greeting request: message type, text or file payload, a status that starts at
 * 1, and target sex and category codes.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean

import java.io.File

class CustomSayhiRequestBean : BaseBean() {

    var msg_type: String? = null
    var text: String? = null
    var file: File? = null

    var status: Int = 1
    var target_sex: Int? = null
    var category: Int? = null
}
