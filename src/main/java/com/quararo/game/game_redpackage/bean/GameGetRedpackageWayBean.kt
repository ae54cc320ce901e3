/*
 * Carries one entry's description, limit count, reward amount, target string and status flag, all
 * read-only.
 */
package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

class GameGetRedpackageWayBean : BaseBean() {
  val desc: String? = null
  val limit_times: Int = 0
  val reward: Long = 0L
  val skip_target: String? = null
  val status: Boolean = false
}
