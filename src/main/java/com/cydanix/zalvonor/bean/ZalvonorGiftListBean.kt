/*
 * Holds a gift list on top of BaseBean; it stays null until assigned.
 */
package com.cydanix.zalvonor.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

class ZalvonorGiftListBean : BaseBean() {

    var gift : List<Gift>? = null
}
