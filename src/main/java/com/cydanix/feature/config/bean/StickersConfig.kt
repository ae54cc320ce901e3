/*
 * Holds sticker strings and ColorListBg entries as ArrayLists; both start null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The sticker settings. */
class StickersConfig : BaseBean() {
    var stickers_list: ArrayList<String>? = null
    var color_list: ArrayList<ColorListBg>? = null
}
