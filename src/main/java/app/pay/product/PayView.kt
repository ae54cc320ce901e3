package app.pay.product

import android.app.Activity
import com.cydanix.pay.api.bean.NewRoseResponse
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.pay.api.bean.ProductWrapper

/**
 * Implemented by the pay screen; the presenter drops its reference on release.
 */
interface PayView {
    fun getActivity(): Activity?
    fun showLoading()
    fun hideLoading()
    /**
     * Methods arrive in server order, without duplicates, and at least one is default when the
     * list is non-empty.
     */
    fun showProductList(
        products: ArrayList<Product>?,
        methods: List<PayMethod>,
        hideMethods: List<String>?
    )
    fun showRoseCount(response: NewRoseResponse?)

    fun empty(isEmpty: Boolean = true, message: String? = "")

    /**
     * The whole answer (products, auto-renew products) with the methods shown, for screens that
     * need more than the product list; called right after showProductList.
     */
    fun showProductWrapper(wrapper: ProductWrapper?, methods: List<PayMethod>) {}
}
