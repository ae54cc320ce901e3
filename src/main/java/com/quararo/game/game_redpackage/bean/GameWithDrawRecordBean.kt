/*
 * Holds one withdrawal entry's money, status, two timestamps and account fields, and builds
 * display strings from them.
 */
package com.quararo.game.game_redpackage.bean

import app.util.DateUtils
import com.cydanix.PriceFormatter
import com.daltavia.core.common.bean.BaseBean
import java.util.Date

class GameWithDrawRecordBean : BaseBean() {
  var cash_err_msg: String? = null

  var created_at: Long = 0L

  var money: Long = 0L

  var receive_at: Long = 0L

  var status: Int = 0

  var wx_avatar: String? = null

  var wx_nick_name: String? = null

  var wx_query: String? = null

  val showAmount: String get() {
    // A minus is always prefixed, whatever the sign of money.
    return "-" + PriceFormatter.formatMoneyWithUnit(money)
  }

  val showApplyDate: String get() {
    val showDate = Date(created_at * 1000)
    return  DateUtils.formatDate(showDate, "yyyy.MM.dd HH:mm:ss")
  }

  val showReceiveDate: String get() {
    // A zero receive_at still produces a formatted string, not an empty one.
    val showDate = Date(receive_at * 1000)
    return  DateUtils.formatDate(showDate, "yyyy.MM.dd HH:mm:ss")
  }


}
