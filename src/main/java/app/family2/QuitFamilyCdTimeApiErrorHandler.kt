/*
 * Maps an API error on the quit-family cooldown request, which QuitFamilyCdTimeRequest registers
 * through onError, to callback(false, null).
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class QuitFamilyCdTimeApiErrorHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<QuitFamilyCdTimeBean>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<QuitFamilyCdTimeBean>>,
        result: ApiResult?,
    ) {
        // The ApiResult is discarded, so the caller receives only false and no data.
        callback(false, null)
    }
}
