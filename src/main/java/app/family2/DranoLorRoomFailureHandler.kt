/*
 * Reports a transport failure on the room request, which DranoLorRoomRequest registers through
 * onFailure, as callback(false, null).
 */
package app.family2

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class DranoLorRoomFailureHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<DranoLorRoom>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<DranoLorRoom>>,
        e: Throwable?,
    ) {
        // The Throwable is ignored, so a failure reaches the caller the same way an API error
        // does.
        callback(false, null)
    }
}
