package app.android.module.mine.edit.contract

import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.bean.MineProfessionBean
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean

/**
 * What the school and the profession/company pages of the edit-profile flow share: loading state
 * and the results of saving, verifying and searching. Every callback has an empty default, so a
 * page overrides only those it shows.
 */
interface MineEditBaseView {
    fun setLoading(loading: Boolean) {}

    /** The edit was saved: the page shows the loader briefly and leaves. */
    fun showLoadingBriefly() {}

    fun onSchoolResult(bean: VeryEduSchoolResultBean?) {}

    fun onProfessionResult(bean: MineProfessionBean?) {}

    fun onSchoolListResult(list: ArrayList<MineSchoolListBean>?) {}
}
