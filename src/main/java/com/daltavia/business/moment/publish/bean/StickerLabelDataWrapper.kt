/*
 * Combines a list of integer bind_label values with the sticker categories; either list may be
 * null.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

class StickerLabelDataWrapper : BaseBean() {
    var bind_label: List<Int>? = null
    var sticker_list: List<StickerLabelCategoryBean>? = null
}
