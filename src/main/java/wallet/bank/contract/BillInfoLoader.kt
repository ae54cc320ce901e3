/*
 * Contract for loading bill info by member id. isShowLoading defaults to false.
 */
package wallet.bank.contract

interface BillInfoLoader {

    fun loadBillInfo(memberId: String?, isShowLoading: Boolean = false)
}
