/*
 * Declares a view that shows a page of income entries, with refresh and more-pages flags.
 */
package app.route.member.wallet.bill.mvp.contract

import com.cydanix.feature.member.member_wallet.bean.IncomeBean

interface IncomeListView {
    fun showIncomeList(isRefresh: Boolean, hasMore: Boolean, list: MutableList<IncomeBean>?)
}
