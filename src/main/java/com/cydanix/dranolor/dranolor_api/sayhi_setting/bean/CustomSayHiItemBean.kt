/*
 * Holds one custom greeting entry as plain mutable fields: duration, message type and content.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean

class CustomSayHiItemBean : BaseBean() {

    var duration: Long = 0  // 自定义打招呼时长

    var msg_type: String? = null  // 自定义打招呼消息类型

    var content: String? = null  // 自定义打招呼消息内容
}
