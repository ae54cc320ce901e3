/*
 * Holds one record's description, amount and creation time, and builds display strings from them.
 */
package com.quararo.game.game_redpackage.bean

import app.util.DateUtils
import com.cydanix.PriceFormatter
import com.daltavia.core.common.bean.BaseBean
import java.util.Date

class GameRedPackageRecordBean : BaseBean() {
  var `desc`: String? = null

  var amount: Long = 0L

  var created_timestamp: Long = 0L

  fun getShowAmount(): String {
    // An amount of zero or above gets a leading plus; a negative one gets no added sign.
    return if (amount >= 0) "+" + PriceFormatter.formatMoneyWithUnit(amount) else PriceFormatter.formatMoneyWithUnit(
      amount
    )
  }

  fun getShowDate():String{
    // created_timestamp is read as seconds, since Date expects milliseconds.
    val showDate = Date(created_timestamp*1000)
    return DateUtils.formatDate(showDate, "yyyy.MM.dd HH:mm:ss")
  }
}
