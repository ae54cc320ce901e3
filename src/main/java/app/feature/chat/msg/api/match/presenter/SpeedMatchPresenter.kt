package app.feature.chat.msg.api.match.presenter

import app.api2.ApiClient
import app.feature.chat.msg.api.match.contract.SpeedMatchCallback
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.SpeedMatchResult
import lib.core.common.network.RequestExecutor
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The speed match's requests: matching with online users (started or stopped) and with a team leader. */
interface SpeedMatchApi {
    @FormUrlEncoded
    @POST("chats/v1/speed_match/online")
    fun matchOnline(@Field("start") start: Boolean): Call<ResponseBaseBean<SpeedMatchResult?>?>

    @POST("chats/v1/speed_match/team")
    fun matchTeam(): Call<ResponseBaseBean<SpeedMatchResult?>?>
}

/** Asks the server for a match and hands the matched conversation to the screen. */
class SpeedMatchPresenter(private val callback: SpeedMatchCallback) {

    fun matchOnline(start: Boolean) {
        request(ApiClient.create(SpeedMatchApi::class.java)?.matchOnline(start))
    }

    fun matchTeam() {
        request(ApiClient.create(SpeedMatchApi::class.java)?.matchTeam())
    }

    private fun request(call: Call<ResponseBaseBean<SpeedMatchResult?>?>?) {
        RequestExecutor.request(call, false) {
            onResponse { _, response ->
                val body = response.body()
                if (body?.isSuccess == true) callback.onConversationId(body.data?.chat_id)
            }
        }
    }
}
