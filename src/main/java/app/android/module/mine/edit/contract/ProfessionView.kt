/*
 * Declares the search results a school, profession or company page can receive; every member has
 * an empty default.
 */
package app.android.module.mine.edit.contract

import android.view.View
import cn.com.elradex.mine.editInfo.bean.MineProfessionBean
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean

/** A search page (school, profession, company) fed by [app.android.module.mine.edit.presenter.SchoolSearchPresenter]. */
interface ProfessionView : MineEditBaseView {
    fun onProfessionsLoaded(bean: MineProfessionBean?) {}

    fun onCompanyListLoaded(bean: MineProfessionBean?) {}

    fun onSchoolsLoaded(list: ArrayList<MineSchoolListBean>?) {}

    /**
     * The presenter calls this method and showEmptyView with the same arguments, so a page
     * overrides whichever one it uses.
     */
    fun showEmptyState(visibility: Int = View.VISIBLE, message: String? = null) {}

    fun showEmptyView(state: Int = View.VISIBLE, msg: String? = null) {}
}
