/*
 * Receives the withdrawal records, or null when the server answers with an error, plus loading
 * state.
 */
package app.base.client.mine.setting.contract

import cn.com.elradex.mine.commom.bean.MineBillBean

/** The withdrawal records page. */
interface BillDetailView {
    fun showLoading(isShow: Boolean)
    fun showBills(list: ArrayList<MineBillBean>?)
}
