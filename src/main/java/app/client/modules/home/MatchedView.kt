package app.client.modules.home

import com.daltavia.core.common.msg.bean.MsgBean

/**
 * The like-matched page as [MatchedPresenter] reports to it. Its two versions name the callbacks
 * differently, so each name has an empty default and the presenter reports through both.
 */
interface MatchedView {
    /** The given-up chat is over; [msgBean] is the message that ended it, if any. */
    fun onMatchingSuccess(msgBean: MsgBean?) {}

    fun onMsgReceived(bean: MsgBean?) {}

    /** 0 shows the loader, anything else hides it. */
    fun setLoadingVisible(loadingState: Int) {}

    fun showLoading(state: Int) {}
}
