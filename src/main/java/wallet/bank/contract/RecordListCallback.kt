/*
 * Receives a list of IncomeBean records with success and refresh flags. The list may be null.
 */
package wallet.bank.contract

import com.cydanix.feature.member.member_wallet.bean.IncomeBean

interface RecordListCallback {

    fun showRecordList(success: Boolean, isRefresh: Boolean, views: ArrayList<IncomeBean>?)
}
