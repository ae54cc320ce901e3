/*
 * Retrofit declarations for two backend calls whose results come wrapped in ResponseBaseBean.
 */
package game.engine.network

import com.quararo.game.game_engine_zego.bean.DalnoNiaTokenBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
interface GameEngineApi {

    /**
     * The payload type is Any, so callers must interpret the data themselves.
     */
    @GET("/live/v1/rooms/real_auth_info")
    fun getRealAuthInfo(): Call<ResponseBaseBean<Any>>

    /**
     * This is a POST with no request body that returns the token bean.
     */
    @POST("/v1/game/zego/token")
    fun getZegoToken(): Call<ResponseBaseBean<DalnoNiaTokenBean>>
}
