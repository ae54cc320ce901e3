/*
 * Drives a DealRecordView from PayRecordApi deal records: init shows the loader and requests page
 * 1, and each result callback pushes the list, hides the loader, then ends refresh or load-more.
 */
package presenter

import contract.DealRecordPresenter
import contract.DealRecordView
import app.log6.LogUtil
import app.pay.network.PayRecordApi

class DealRecordPresenterImpl(
    private var view: DealRecordView?,
    private val repository: PayRecordApi?
) : DealRecordPresenter {
    private val tag = DealRecordPresenterImpl::class.java.simpleName
    override fun loadPage(page: Int) {
        LogUtil.getLogger().i(tag, "getList:: page=${page}")
        this.repository?.getDealRecords(page) { success, message, list ->
            view?.showList(list?.toMutableList(), message, page)
            view?.hideLoading()
            // Page 1 counts as a refresh; every other page number ends load-more.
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

    override fun release() {
        this.view = null
    }

}
