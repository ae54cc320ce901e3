/*
 * Holds one sticker label, with defaults of id 0, no text and not selected.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

class StickerLabelBean : BaseBean() {
    var label_id: Int = 0 // 贴纸id

    var label_text: String? = null // 贴纸内容

    var selected: Boolean = false // 是否被选中
}
