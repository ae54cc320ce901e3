/*
 * Feeds a ConsumeRecordView from PayRecordApi consume records: init shows the loader and asks for
 * page 1, and each callback shows the list, hides the loader and closes refresh or load-more.
 */
package presenter

import contract.ConsumeRecordView
import contract.PayConsumePresenter
import app.log6.LogUtil
import app.pay.network.PayRecordApi

class PayConsumePresenterImpl(
    private var view: ConsumeRecordView?,
    private val repository: PayRecordApi?
) : PayConsumePresenter {
    private val tag = PayConsumePresenterImpl::class.java.simpleName
    override fun loadPage(page: Int) {
        LogUtil.getLogger().i(tag, "getList:: page=${page}")
        this.repository?.getConsumeRecords(page) { success, message, list ->
            view?.showList(list?.toMutableList(), message, page)
            view?.hideLoading()
            if (page == 1) {
                view?.finishRefresh()
            } else {
                view?.finishLoadMore()
            }
        }
    }

    override fun init() {
        view?.showLoading()
        loadPage(1)
    }

    /**
     * With the view nulled, the safe calls in a later callback do nothing.
     */
    override fun release() {
        this.view = null
    }

}
