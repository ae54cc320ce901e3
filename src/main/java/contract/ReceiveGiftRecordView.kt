/*
 * Screen contract for paged received-gift records; unlike the other list views, showList takes a
 * read-only List.
 */
package contract

import com.cydanix.pay.api.bean.ReceiveGiftRecord

interface ReceiveGiftRecordView {
    fun showLoading()
    fun hideLoading()
    fun showEmpty(isEmpty: Boolean = true, message: String? = "")
    fun showList(list: List<ReceiveGiftRecord>?, message: String?, page: Int)
    fun finishRefresh()
    fun finishLoadMore()
}
