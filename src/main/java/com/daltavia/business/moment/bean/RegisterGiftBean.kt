package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The gift a new member receives (MomentApi getRegisterGift): its picture, name and count. */
class RegisterGiftBean : BaseBean() {

    var gift_url: String? = null

    var name: String? = null

    var num: Int = 0
}
