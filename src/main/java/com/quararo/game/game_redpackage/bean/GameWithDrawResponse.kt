/*
 * Carries a single nullable wechat_query string, null until assigned.
 */
package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

class GameWithDrawResponse : BaseBean() {
  var wechat_query: String? = null
}
