/*
 * Screen contract for paged deal records; each showList call carries the page number it answers.
 */
package contract

import com.cydanix.pay.api.bean.DealRecord

interface DealRecordView {
    fun showLoading()
    fun hideLoading()
    fun showEmpty(isEmpty: Boolean = true, message: String? = "")
    fun showList(list: MutableList<DealRecord>?, message: String?, page: Int)
    fun finishRefresh()
    fun finishLoadMore()
}
