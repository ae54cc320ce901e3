/*
 * Declares a callback that loads bill details by id, optionally forcing a refresh.
 */
package app.route.member.wallet.bill.mvp.contract

interface BillInfoCallback {

    fun loadBillInfo(billId: String, forceRefresh: Boolean = false)
}
