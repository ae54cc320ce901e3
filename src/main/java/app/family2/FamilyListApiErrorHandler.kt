/*
 * Maps an API error on the family list request, which LeagueFamilyListRequest registers through
 * onError, to callback(false, null).
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FamilyListApiErrorHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<FamilyListWrapper>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<FamilyListWrapper>>,
        result: ApiResult?,
    ) {
        // The ApiResult is discarded, so the caller sees only false with no data.
        callback(false, null)
    }
}
