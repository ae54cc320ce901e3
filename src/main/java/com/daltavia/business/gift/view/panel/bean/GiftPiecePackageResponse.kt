/*
 * Response for the piece package: nullable lists of gift pieces and of completed OverlayGiftList
 * groups, each starting as null.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.gift.Gift

class GiftPiecePackageResponse : BaseBean() {
    var gift_pieces_list: MutableList<Gift>? = null  // 碎片背包
    var overlay_gift_list: MutableList<OverlayGiftList>? = null   //已集齐背包
}
