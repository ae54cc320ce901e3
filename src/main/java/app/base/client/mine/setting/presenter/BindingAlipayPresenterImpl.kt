/*
 * Binds the entered Alipay account. Any HTTP reply passes its body to the view, and Retrofit makes
 * that body null for non-2xx responses.
 */
package app.base.client.mine.setting.presenter

import app.base.client.mine.setting.contract.BindingAlipayPresenter
import app.base.client.mine.setting.contract.BindingAlipayView
import app.base.client.mine.setting.model.BindingAlipayModel
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import cn.com.elradex.mine.commom.bean.AlipayAccountBean

class BindingAlipayPresenterImpl(private val view: BindingAlipayView, private val model: BindingAlipayModel) : BindingAlipayPresenter {

    override fun bindAlipay(account: AlipayAccountBean) {
        view.showLoading(true)
        // isShowLoading = false is passed because the view's own indicator, turned on above,
        // covers the request.
        HttpLauncher.enqueue(model.api.bind(account), {
            setOnResponse { _, response -> view.showLoading(false); view.onSubmitResult(response.body()) }
            // A transport failure gets no view result callback. It only hides the indicator and
            // shows a toast built from the exception.
            setOnFailure { _, t -> view.showLoading(false); ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t) }
        }, isShowLoading = false)
    }
}
