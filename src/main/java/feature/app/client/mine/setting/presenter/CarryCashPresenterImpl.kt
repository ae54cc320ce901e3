/*
 * Drives the withdrawal page. Each call turns the page's loading state on, sends one request with
 * the model's api through HttpLauncher, and turns the loading state off when that request ends.
 */
package feature.app.client.mine.setting.presenter

import app.common.request.HttpLauncher
import feature.app.client.mine.setting.contract.CarryCashPresenter
import feature.app.client.mine.setting.contract.CarryCashView
import feature.app.client.mine.setting.model.CarryCashModel

class CarryCashPresenterImpl(private val view: CarryCashView, private val model: CarryCashModel) : CarryCashPresenter {

    override fun loadCashPreview() {
        view.setLoading(true)
        HttpLauncher.enqueue(model.api.preview()) {
            onSuccess { _, bean -> view.showCashPreview(bean) }
            onFinish { view.setLoading(false) }
        }
    }

    override fun withdraw() {
        view.setLoading(true)
        // Uses the raw response hooks with isShowLoading off, so the page's own loading state is
        // the only indicator. Any HTTP response, error codes included, reaches onWithdrawResult,
        // with a null body for a non-2xx one.
        HttpLauncher.enqueue(model.api.withdraw(), {
            setOnResponse { _, response -> view.setLoading(false); view.onWithdrawResult(response.body()) }
            setOnFailure { _, _ -> view.setLoading(false) }
        }, isShowLoading = false)
    }
}
