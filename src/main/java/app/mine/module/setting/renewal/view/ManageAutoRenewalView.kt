package app.mine.module.setting.renewal.view

import cn.com.elradex.mine.commom.bean.MineAutoRenewalBean

/** The auto-renewal page: the member's renewals, an empty or failed state, and a reload after a cancel. */
interface ManageAutoRenewalView {
    fun renderList(bean: MineAutoRenewalBean?)
    fun showLoading(boolean: Boolean)
    fun showEmptyState(visibility: Int, message: String?)
    fun refreshData2()
}
