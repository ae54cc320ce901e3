/*
 * Retrofit interface with two suspending GET calls that fetch the game list and a code, each
 * wrapped in ResponseBaseBean.
 */
package app.mesh

import com.cydanix.game.mesh.bean.MeshGameListBean
import com.cydanix.game.mesh.bean.MeshTokenBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.http.GET
interface MeshGameApi {

    //获取游戏列表
    @GET("/v1/game/baishun/get_game_list")
    suspend fun getGameList(): ResponseBaseBean<MeshGameListBean>

    //获取Token
    @GET("/v1/game/baishun/get_code")
    suspend fun getCode(): ResponseBaseBean<MeshTokenBean>

}
