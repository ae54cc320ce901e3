package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One game entry of the play-together page's top strip and its "more games" list: the game type
 * that a tap matches or opens (game_ty), with its icon and name.
 */
class MomentTopEnterBean : BaseBean() {

    var game_ty: Int? = null

    var icon: String? = null

    var nickname: String? = null
}
