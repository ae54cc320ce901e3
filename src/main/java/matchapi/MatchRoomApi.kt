package matchapi

import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

/** The match-room server calls of the on-mic red packet bar. */
interface MatchRoomApi {

    /** The room whose on-mic red packet the member is offered now, if any. */
    @GET("/member-asset/v1/sign_mic_activity/tip_room")
    fun getOnMicRedPacketTipRoom(): Call<ResponseBaseBean<OnMicRedPacketTipBean>>
}
