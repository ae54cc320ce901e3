/*
 * Callback contract for a withdraw action; the bean may be null.
 */
package com.quararo.game.game_redpackage.ui.adapter

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

interface WithdrawListener {
    fun onWithdraw(bean: GameRedPackageWithdrawBean?)
}
