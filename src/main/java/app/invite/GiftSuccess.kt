/*
 * Reports a successful gift call by passing true and the Gift, which may be null, to the optional
 * callback.
 */
package app.invite

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class GiftSuccess(
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<Gift>>, Gift?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, response: Gift?) {
        callback?.invoke(true, response)
    }
}
