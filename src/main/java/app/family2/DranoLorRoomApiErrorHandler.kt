/*
 * Turns an API error on the room request, which DranoLorRoomRequest registers through onError,
 * into callback(false, null).
 */
package app.family2

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class DranoLorRoomApiErrorHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<DranoLorRoom>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<DranoLorRoom>>,
        result: ApiResult?,
    ) {
        // The call and ApiResult are dropped, so the caller cannot tell error details apart.
        callback(false, null)
    }
}
