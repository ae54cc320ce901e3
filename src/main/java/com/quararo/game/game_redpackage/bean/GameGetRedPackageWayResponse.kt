/*
 * Wraps a nullable list of GameGetRedpackageWayBean entries under receive_path.
 */
package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

class GameGetRedPackageWayResponse : BaseBean() {
  val receive_path: List<GameGetRedpackageWayBean>? = null
}
