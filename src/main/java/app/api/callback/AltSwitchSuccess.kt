/*
 * Reports a successful response as true. The payload is ignored, so any data, null included,
 * counts as success.
 */
package app.api.callback

import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class AltSwitchSuccess(private val onResult: (Boolean) -> Unit) :
    Function2<Call<ResponseBaseBean<Any?>>, Any?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, data: Any?) {
        onResult(true)
    }
}
