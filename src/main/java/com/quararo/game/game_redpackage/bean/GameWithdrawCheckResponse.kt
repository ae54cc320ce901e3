/*
 * Holds a nullable can_cash flag, so absent differs from false, plus popup and toast text.
 */
package com.quararo.game.game_redpackage.bean

import com.daltavia.core.common.bean.BaseBean

class GameWithdrawCheckResponse : BaseBean() {
  var can_cash: Boolean? = null

  var popup_content: String? = null

  var toast: String? = null

}
