/*
 * Retrofit callback for a bill request with an untyped body. It reduces every outcome to a success
 * flag, adding an ApiResult with the server code and error only when a response arrives but is
 * rejected.
 */
package member.wallet.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
class BillResponseCallback(
    private val callback: (success: Boolean, data: ApiResult?) -> Unit
) : Callback<ResponseBaseBean<Any>> {

    override fun onFailure(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
        // A network failure yields null data, unlike a rejected response.
        callback(false, null)
    }

    override fun onResponse(
        call: Call<ResponseBaseBean<Any>>,
        response: Response<ResponseBaseBean<Any>>
    ) {
        val body = response.body()
        // Both isSuccess and code 0 are required; a null body() takes the else
        // branch.
        if (body?.isSuccess == true && body.code == 0) {
            // The response payload is not passed on; success carries no data.
            callback(true, null)
        } else {
            val data = ApiResult().apply {
                // With a null body, code falls back to 0 and error stays null. With isSuccess true
                // but code 3, this reports code 3.
                code = body?.code ?: 0
                error = body?.error
            }
            callback(false, data)
        }
    }
}
