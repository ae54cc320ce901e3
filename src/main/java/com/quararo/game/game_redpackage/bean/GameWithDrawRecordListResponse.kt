/*
 * Wraps a nullable list of GameWithDrawRecordBean entries under cash_list.
 */
package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

class GameWithDrawRecordListResponse : BaseBean() {
  var cash_list: List<GameWithDrawRecordBean>? = null
}
