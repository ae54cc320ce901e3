/*
 * Retrofit GET endpoint returning the room pop setting as an AbstractCall.
 */
package app.api3

import app.network.adapter.AbstractCall
import com.cydanix.feature.config.bean.RoomPopSetting
import retrofit2.http.GET
internal interface PopSettingApi {

    @GET("/v1/match/pop_setting")
    fun fetchPopSetting() : AbstractCall<RoomPopSetting>

}
