package app.android.module.mine.edit.contract

import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean

/**
 * A page that saves profile fields through [SchoolPresenter]. The pages name the same callbacks
 * in several ways, so each name has an empty default and the presenter reports through all of them.
 */
interface SchoolView : MineEditBaseView {
    fun showLoading(show: Boolean) {}

    fun flashLoading() {}

    fun onEduSchoolResult(bean: VeryEduSchoolResultBean?) {}

    fun onEduCheckResult(bean: VeryEduSchoolResultBean?) {}

    fun onVeryEduSchoolResult(bean: VeryEduSchoolResultBean?) {}

    /** The love declaration was saved. */
    fun saveDeclaration() {}

    fun clearCache() {}

    /** Saved fields: the page fetches the member again. */
    fun reloadMemberDelayed() {}
}
