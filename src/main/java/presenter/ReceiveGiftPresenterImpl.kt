/*
 * Feeds a ReceiveGiftRecordView from PayRecordApi received-gift records: init shows the loader and
 * asks for page 1, and each callback shows the list, hides the loader and closes refresh or
 * load-more.
 */
package presenter

import contract.ReceiveGiftPresenter
import contract.ReceiveGiftRecordView
import app.log6.LogUtil
import app.pay.network.PayRecordApi

class ReceiveGiftPresenterImpl(
    private var view: ReceiveGiftRecordView?,
    private val repository: PayRecordApi?
) : ReceiveGiftPresenter {
    private val tag = ReceiveGiftPresenterImpl::class.java.simpleName
    override fun loadPage(page: Int) {
        LogUtil.getLogger().i(tag, "getList:: page=${page}")
        this.repository?.getReceiveGiftRecords(page) { success, message, list ->
            view?.showList(list, message, page)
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

    override fun release() {
        this.view = null
    }

}
