package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One withdrawal stage of the red-packet wallet: its id and kind (stage_hint), the amount as a
 * value and as shown text, the coins it exchanges to, how many withdrawals remain, and for the
 * garden stage the levels reached and needed.
 */
class GameRedPackageWithdrawBean : BaseBean() {
    var stage_id: Int = 0
    var stage_hint: String? = null
    var money_name: String? = null
    var money_value: Long = 0L
    var exchange_rose: Long = 0L
    var limit_times: Int = 0
    var first_pay_active: Boolean = false
    var gardenCurrentLevel: Int = 0
    var gardenTotalLevel: Int = 0
    /** Days signed in a row, and days needed, for the seven-day sign-in stage. */
    var signTime: Int = 0
    var totalSignTime: Int = 0
    /** Extra data of a stage; isGarden marks a stage unlocked by garden levels. */
    var extra: Extra? = null

    class Extra : BaseBean() {
        var isGarden: Boolean = false
    }
}
