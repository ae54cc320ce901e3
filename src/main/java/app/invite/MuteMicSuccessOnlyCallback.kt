package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Success handler of the room requests that only report success: the callback gets true with the
 * response text, which may be null.
 */
class MuteMicSuccessOnlyCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<String>>, String?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<String>>, data: String?) {
        callback?.invoke(true, data)
    }
}
