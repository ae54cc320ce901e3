/*
 * Reports an API-level error on a gift call by passing false and the ApiResult to the callback,
 * and does nothing when the callback is null.
 */
package app.invite

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftResult(
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<Gift>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, error: ApiResult?) {
        callback?.invoke(false, error)
    }
}
