package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One line of the scrolling "who just withdrew" banner: the member's avatar and nickname and the
 * amount withdrawn.
 */
class GameRedPackageWithdrawMsgBean : BaseBean() {
    var avatar: String? = null
    var nickname: String? = null
    var money: Long = 0L
}
