/*
 * Loads products through PayRecordApi, decides which payment methods to offer and which to
 * preselect, and starts a payment through the channel for the chosen method. Both init and
 * loadProducts send a non-empty answer through applyWrapper, which marks defaults and then pushes
 * the products and the ordered methods to the view. Every view access is a safe call, so after
 * release late callbacks reach no view and channels get a null activity.
 */
package app.pay.product

import app.pay.PayModule2
import app.pay.network.PayRecordApi
import app.session.AuthSession
import app.util7.JsonUtils
import com.cydanix.pay.api.bean.NewRoseResponse
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.pay.api.bean.ProductWrapper
import com.daltavia.core.pay.bean.PayData
import resources.PayApiModule

class PayPresenterImpl(
    private var view: PayView?,
    private val repository: PayRecordApi
) : PayPresenter {
    override fun pay(source: String?, product: Product?, method: PayMethod?) {
        val tag = tag
        PayApiModule.log.i(
            tag,
            "pay:: product=${JsonUtils.toJson(product)}, payMethod=${JsonUtils.toJson(method)}"
        )
        // Logging happens first, so a call with a missing product or method is still recorded
        // before it is dropped.
        if (method == null || product == null) return

        val data = PayData().apply {
            product_id = product.id
            this.source = source
        }
        PayModule2.payService.createChannel(view?.getActivity(), method.key)?.startPay(data)
    }

    /**
     * Marks the first product as default, then writes the default flag on each object of
     * PayMethod.parts, overwriting whatever an earlier call left there.
     */
    private fun applyWrapper(wrapper: ProductWrapper?) {
        // first default
        wrapper?.products?.firstOrNull()?.default = true
        // all methods
        val payMethods = PayMethod.parts
        // show methods
        val showMethods = mutableListOf<PayMethod>()
        // A method is preselected only if the server named it as default and its channel can pay.
        // It is shown only if pay_methods lists it and its channel reports support. A null wrapper
        // leaves every method unselected and hidden.
        for (method in payMethods) {
            // received default method and can pay, set default method
            val isDefault =
                wrapper != null && wrapper.default_pay_method == method.key && PayModule2.payService.createChannel(
                    view?.getActivity(),
                    method.key
                )?.canPay() == true
            method.default = isDefault

            // received show methods and support, set display methods
            val isPayMethod =
                wrapper != null && wrapper.pay_methods?.contains(method.key) == true && PayModule2.payService.createChannel(
                    view?.getActivity(),
                    method.key
                )?.isSupport() == true
            if (isPayMethod) {
                showMethods.add(method)
            }
        }

        // keep the server's order of pay methods, without duplicates
        val payMethodList = ArrayList<PayMethod>()
        // For example, pay_methods ["b", "a", "b", "x"] with x unsupported gives [b, a].
        wrapper?.pay_methods?.forEach { key ->
            val method = showMethods.firstOrNull { m -> m.key == key }
            if (method != null && method !in payMethodList) {
                payMethodList.add(method)
            }
        }

        // sever return no default paymethod, choose first can pay method
        if (payMethodList.count { it.default } == 0) {
            // Tries the shown methods in server order and stops at the first whose channel can
            // pay; earlier ones are set to false, which they already were.
            for (payMethod in payMethodList) {
                payMethod.default =
                    PayModule2.payService.createChannel(view?.getActivity(), payMethod.key)
                        ?.canPay() == true
                if (payMethod.default) break
            }
        }

        // if still no default method, set first paymethod is default
        if (payMethodList.count { it.default } == 0) {
            // Picks the first shown method even if it cannot pay; an empty list leaves nothing
            // selected.
            payMethodList.firstOrNull()?.default = true
        }

        view?.showProductList(wrapper?.products, payMethodList, wrapper?.hide_methods?.toList())
        view?.showProductWrapper(wrapper, payMethodList)
    }

    override fun init() {
        view?.showLoading()
        repository.getProducts("default", "3") { success: Boolean, info: String?, wrapper: ProductWrapper? ->
            if (success) {
                val products = wrapper?.products
                // A successful answer with a null product list is not treated as empty: it goes to
                // applyWrapper, and the view is told that there is content.
                if (products != null && products.isEmpty()) {
                    // render nothing
                    view?.empty(true, info)
                } else {
                    applyWrapper(wrapper)
                    view?.empty(false)
                }
            } else {
                view?.empty(true, info)
            }
            view?.hideLoading()
        }

        // Runs alongside the product request. A failed wallet lookup is ignored and the count is
        // left unchanged.
        repository.getRoseWallet(AuthSession.userId) { success: Boolean, newRoseResponse: NewRoseResponse? ->
            if (success) {
                view?.showRoseCount(newRoseResponse)
            }
        }
    }


    override fun loadProducts(category: String?, skuType: String?) {
        view?.showLoading()
        repository.getProducts(category, skuType) { success: Boolean, info: String?, wrapper: ProductWrapper? ->
            if (success) {
                val products = wrapper?.products
                if (products != null && products.isEmpty()) {
                    view?.empty(true, info)
                } else {
                    applyWrapper(wrapper)
                    view?.empty(false)
                }
            } else {
                view?.empty(true, info)
            }
            view?.hideLoading()
        }
    }

    private val tag: String = PayPresenterImpl::class.java.simpleName

    override fun release() {
        // Only drops the view. Requests already sent still complete, but their view calls do
        // nothing.
        view = null
    }
}
