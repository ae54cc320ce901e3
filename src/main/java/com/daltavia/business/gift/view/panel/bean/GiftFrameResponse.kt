/*
 * Response bean whose only payload is a nullable item_list of Gift objects.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.gift.Gift

class GiftFrameResponse : BaseBean() {

    var item_list: MutableList<Gift>? = null
}
