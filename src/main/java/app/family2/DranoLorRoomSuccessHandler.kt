/*
 * Passes a successful room response to the shared callback as (true, room), beside the failure and
 * error handlers that DranoLorRoomRequest registers.
 */
package app.family2

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class DranoLorRoomSuccessHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?, Unit> {

    /**
     * Does the forwarding. A null room is sent as it is, so a true flag can still come with null
     * data.
     */
    fun lambdaOnSuccess(
        call: Call<ResponseBaseBean<DranoLorRoom>>,
        room: DranoLorRoom?,
    ) {
        callback(true, room)
    }

    override fun invoke(
        call: Call<ResponseBaseBean<DranoLorRoom>>,
        room: DranoLorRoom?,
    ) {
        // invoke only delegates, so both paths reach the callback the same way.
        lambdaOnSuccess(call, room)
    }
}
