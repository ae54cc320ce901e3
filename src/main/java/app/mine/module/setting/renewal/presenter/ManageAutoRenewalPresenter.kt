/*
 * Loading the list shows a loader, then either hides the empty state and renders the bean, or
 * shows the empty state. On a server error the empty state carries the error text, and on a
 * network failure it carries none. A successful cancel asks the view to reload through
 * refreshData2, and a failed one leaves the page unchanged.
 */
package app.mine.module.setting.renewal.presenter

import android.view.View
import app.common.request.HttpLauncher
import app.mine.module.setting.renewal.model.ManageAutoRenewalModel
import app.mine.module.setting.renewal.view.ManageAutoRenewalView
import cn.com.elradex.mine.commom.bean.MineCancelAutoRenewalBean

class ManageAutoRenewalPresenter(private val view: ManageAutoRenewalView, private val model: ManageAutoRenewalModel) {

    fun loadAutoRenewalList() {
        view.showLoading(true)
        HttpLauncher.enqueue(model.api.getAutoRenewals()) {
            onSuccess { _, bean -> view.showEmptyState(View.GONE, null); view.renderList(bean) }
            onError { _, result -> view.showEmptyState(View.VISIBLE, result?.error) }
            onFailure { _, _ -> view.showEmptyState(View.VISIBLE, null) }
            onFinish { view.showLoading(false) }
        }
    }

    fun cancelAutoRenewal(bean: MineCancelAutoRenewalBean) {
        HttpLauncher.enqueue(model.api.cancel(bean.pro_type, bean.agreement_method)) {
            onSuccess { _, _ -> view.refreshData2() }
        }
    }
}
