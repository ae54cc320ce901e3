/*
 * Feeds a SendGiftRecordView from PayRecordApi sent-gift records: init shows the loader and asks
 * for page 1, and each callback shows a mutable copy of the list, hides the loader, then closes
 * refresh or load-more.
 */
package presenter

import contract.SendGiftPresenter
import contract.SendGiftRecordView
import app.log6.LogUtil
import app.pay.network.PayRecordApi

class SendGiftPresenterImpl(
    private var view: SendGiftRecordView?,
    private val repository: PayRecordApi?
) : SendGiftPresenter {
    private val tag = SendGiftPresenterImpl::class.java.simpleName
    override fun loadPage(page: Int) {
        LogUtil.getLogger().i(tag, "getList:: page=$page")
        this.repository?.getSendGiftRecords(page) { success, message, list ->
            view?.showList(list?.toMutableList(), message, page)
            view?.hideLoading()
            // Only page 1 finishes a refresh; page 2 or any other finishes load-more.
            if (page == 1) {
                view?.finishRefresh()
            } else {
                view?.finishLoadMore()
            }
        }
    }

    override fun init() {
        view?.showLoading()
        loadPage(page = 1)
    }

    override fun release() {
        this.view = null
    }

}
