/*
 * Maps a thrown failure to a null bean. This is the same value an API error or a null success
 * payload produces.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean

class WarningTipsFailure(
    private val onResult: (WarningTipsBean?) -> Unit
) : Function2<Call<ResponseBaseBean<WarningTipsBean?>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<WarningTipsBean?>>,
        err: Throwable?
    ) {
        onResult(null)
    }
}
