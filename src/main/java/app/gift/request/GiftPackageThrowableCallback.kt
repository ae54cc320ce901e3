/*
 * Reports a gift package transport failure as onResult(false, null, message, null). Unlike this
 * path, the API error path always puts a string in the code slot.
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GiftPackageThrowableCallback(
    private val onResult: (Boolean, String?, String?, GiftPackageResponse?) -> Unit
) : (Call<ResponseBaseBean<GiftPackageResponse>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<GiftPackageResponse>>, throwable: Throwable?) {
        onResult(false, null, throwable?.message, null)
    }
}
