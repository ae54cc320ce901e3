/*
 * Loads the withdrawal records and hands them to the view, with the loading indicator on while the
 * request runs.
 */
package app.base.client.mine.setting.presenter

import app.base.client.mine.setting.contract.BillDetailView
import app.base.client.mine.setting.model.BillDetailModel
import app.common.request.HttpLauncher

class BillDetailPresenterImpl(private val view: BillDetailView, private val model: BillDetailModel) {

    fun loadBills() {
        view.showLoading(true)
        HttpLauncher.enqueue(model.api.getBills()) {
            onSuccess { _, list -> view.showBills(list) }
            // A server error reaches the view as a null list, the same thing a successful reply
            // with no data gives.
            onError { _, _ -> view.showBills(null) }
            onFinish { view.showLoading(false) }
        }
    }
}
