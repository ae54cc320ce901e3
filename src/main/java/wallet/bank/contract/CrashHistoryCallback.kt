/*
 * Receives each crash-record page that CrashHistoryPresenter loads. The list may be null.
 */
package wallet.bank.contract

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean

interface CrashHistoryCallback {

    fun showCrashHistoryList(success: Boolean, isRefresh: Boolean, list: List<CrashRecordBean>?)
}
