/*
 * Loads the member asset balance through MemberAssetApi and passes the result to a BalanceView,
 * and every call to onRetry sends a new request.
 */
package app.gift.mount

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.gift.BalanceView
import app.gift.LoadRetryListener
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import syvinex.api.MemberAssetApi

class GiftRosePresenter(
    var view: BalanceView,
) : LoadRetryListener {
    override fun onRetry() {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java).getAsset()
        ) {
            val request = this
            // A success callback with a null body is reported to the view as a failed load.
            request.setOnSuccess { _, body: GiftRoseResponse? ->
                if (body != null) {
                    view.showBalance(body)
                } else {
                    view.loadBalanceFailed()
                }
            }
            // Error and failure both end in loadBalanceFailed, so the view gets one failure state
            // for every non-success outcome.
            request.setOnError { _, _ ->
                view.loadBalanceFailed()
            }
            request.setOnFailure { _, _ ->
                view.loadBalanceFailed()
            }
        }
    }
}
