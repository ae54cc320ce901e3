/*
 * Reports a successful response as true. The response data is ignored, so a null payload still
 * counts as success.
 */
package app.api.callback

import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class PrologueSwitchSuccess(
    private val onResult: (Boolean) -> Unit
) : Function2<Call<ResponseBaseBean<Any?>>, Any?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, data: Any?) {
        onResult(true)
    }
}
