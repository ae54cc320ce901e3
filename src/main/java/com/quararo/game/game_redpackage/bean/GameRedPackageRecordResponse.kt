/*
 * Wraps a nullable list of GameRedPackageRecordBean entries under record_list.
 */
package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

class GameRedPackageRecordResponse : BaseBean() {
  var record_list: List<GameRedPackageRecordBean>? = null
}
