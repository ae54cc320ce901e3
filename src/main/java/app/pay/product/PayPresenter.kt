package app.pay.product

import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product

interface PayPresenter {
    fun init()

    /** Loads the products of one category and sku type (init loads "default", "3"). */
    fun loadProducts(category: String?, skuType: String?)

    /**
     * Returns without paying when product or method is null.
     */
    fun pay(source: String?, product: Product?, method: PayMethod?)

    /**
     * Later callbacks then find no view to update.
     */
    fun release()
}
