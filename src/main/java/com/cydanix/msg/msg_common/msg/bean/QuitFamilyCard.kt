package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A card telling that a member left the family.
 */
class QuitFamilyCard : BaseBean() {
    var title: String? = null
    /** The card's second line, shown under the title. */
    var view: String? = null
    var status: String? = null
}
