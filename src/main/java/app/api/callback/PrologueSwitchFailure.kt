/*
 * Turns a thrown transport failure on the call into a false result. The throwable and the call are
 * discarded.
 */
package app.api.callback

import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class PrologueSwitchFailure(
    private val onResult: (Boolean) -> Unit
) : Function2<Call<ResponseBaseBean<Any?>>, Throwable?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, err: Throwable?) {
        onResult(false)
    }
}
