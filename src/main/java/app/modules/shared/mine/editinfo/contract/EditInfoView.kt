package app.modules.shared.mine.editinfo.contract

import cn.com.elradex.mine.commom.bean.MineBaseInfoShowBean

/** The edit-profile page as [DataLoader] reports to it. */
interface EditInfoView {
    fun showLoading(show: Boolean)

    fun onRegionsLoaded(bean: MineBaseInfoShowBean?)

    fun onProfessionsLoaded(bean: MineBaseInfoShowBean?)

    /** A field was saved: the page fetches the member again. */
    fun reloadMemberDelayed()
}
