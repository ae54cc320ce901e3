/*
 * Payload parsed for both Text and Question messages; the JSON key "id" fills text_id.
 */
package com.daltavia.core.common.msg.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean
class Text : BaseBean() {
    @SerializedName(value = "id")
    var text_id: String? = null
    var content: String? = null
}
