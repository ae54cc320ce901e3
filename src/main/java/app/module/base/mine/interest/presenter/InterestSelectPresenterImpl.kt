/*
 * Loads the interest types and saves the member's choices, showing the view's loader around each
 * request. A load shows the empty state when the list is null or empty, on a server error with its
 * message, or on a network failure. A save posts EditInfoCompletedEvent and then closes the
 * current page, while a server error only shows a toast.
 */
package app.module.base.mine.interest.presenter

import android.view.View
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.core.modules.mine.common.event.EditInfoCompletedEvent
import app.event.bus.EventBusProxy
import app.module.base.mine.interest.contract.InterestSelectPresenter
import app.module.base.mine.interest.contract.InterestSelectView
import app.module.base.mine.interest.model.InterestSelectModel
import cn.com.elradex.mine.editInfo.bean.InterestUpdateRequestBody
import core.app.common.base.navigation.AnalyticsUtil

class InterestSelectPresenterImpl(private val view: InterestSelectView, private val model: InterestSelectModel) : InterestSelectPresenter {

    override fun loadInterestTypes() {
        view.showLoading(View.VISIBLE)
        HttpLauncher.enqueue(model.api.getInterestTypes()) {
            onSuccess { _, types ->
                view.showEmptyState(if (types.isNullOrEmpty()) View.VISIBLE else View.GONE, null)
                view.onTypesLoaded(types)
            }
            onError { _, result -> view.showEmptyState(View.VISIBLE, result?.error) }
            onFailure { _, _ -> view.showEmptyState(View.VISIBLE, null) }
            onFinish { view.showLoading(View.GONE) }
        }
    }

    /** Saves the chosen tags, then closes the picker (the profile reads them again). */
    override fun updateInterests(body: InterestUpdateRequestBody) {
        view.showLoading(View.VISIBLE)
        HttpLauncher.enqueue(model.api.updateInterests(body)) {
            onSuccess { _, _ ->
                EventBusProxy.post(EditInfoCompletedEvent())
                // The event goes out before the page closes, so listeners can reread the profile.
                AnalyticsUtil.finishCurrentPage()
            }
            // No onFailure is registered, so a network failure shows no toast.
            onError { _, result -> ToastUtils.showToast(result?.error) }
            onFinish { view.showLoading(View.GONE) }
        }
    }
}
