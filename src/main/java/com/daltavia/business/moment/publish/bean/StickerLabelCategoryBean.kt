/*
 * Describes a sticker label category: its id, header name, selection flag and a nullable list of
 * StickerLabelBean items.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

class StickerLabelCategoryBean : BaseBean() {
    var id: Int = 0
    var header_name: String? = null
    var selected: Boolean = false

    var item_list: List<StickerLabelBean>? = null
}
