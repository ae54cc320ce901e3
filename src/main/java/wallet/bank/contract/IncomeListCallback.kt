/*
 * Receives an income list with success and refresh flags. The list may be null.
 */
package wallet.bank.contract

import com.cydanix.feature.member.member_wallet.bean.IncomeBean

interface IncomeListCallback {

    fun showIncomeList(success: Boolean, isRefresh: Boolean, list: MutableList<IncomeBean>?)
}
