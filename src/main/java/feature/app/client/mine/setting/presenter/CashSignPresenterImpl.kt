/*
 * Drives the settlement page like the withdrawal page. It turns loading on, sends one request for
 * the contract list or for the signing, and turns loading off when that request ends.
 */
package feature.app.client.mine.setting.presenter

import app.common.request.HttpLauncher
import feature.app.client.mine.setting.contract.CashSignPresenter
import feature.app.client.mine.setting.contract.CashSignView
import feature.app.client.mine.setting.model.CashSignModel

class CashSignPresenterImpl(private val view: CashSignView, private val model: CashSignModel) : CashSignPresenter {

    override fun loadSigns() {
        view.setLoading(true)
        HttpLauncher.enqueue(model.api.getSigns()) {
            onSuccess { _, list -> view.showSigns(list) }
            onFinish { view.setLoading(false) }
        }
    }

    override fun sign() {
        view.setLoading(true)
        // Every HTTP response, error codes included, goes to onSignResult, and body() is null for
        // a non-2xx one. A request that gets no response at all only clears the loading state.
        HttpLauncher.enqueue(model.api.sign(), {
            setOnResponse { _, response -> view.setLoading(false); view.onSignResult(response.body()) }
            setOnFailure { _, _ -> view.setLoading(false) }
        }, isShowLoading = false)
    }
}
