package cn.com.elradex.live.businiss.contract

import cn.com.elradex.live.businiss.bean.FootListBean

/** The cupid tab as its presenter shows into it: the empty-list tip, the friends' footprints, the end of a refresh. */
interface TabCupidView {
    fun setTipVisible(visible: Boolean)
    fun showFootprints(bean: FootListBean?)
    fun stopRefreshing()
}
