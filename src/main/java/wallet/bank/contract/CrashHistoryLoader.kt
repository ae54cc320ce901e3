/*
 * CrashHistoryPresenter implements this and resets to page 1 when isRefresh is true.
 */
package wallet.bank.contract

interface CrashHistoryLoader {

    fun loadCrashHistory(isRefresh: Boolean)
}
