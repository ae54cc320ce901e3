package app.mesh

import com.cydanix.game.mesh.bean.MeshGameListBean
import com.cydanix.game.mesh.bean.MeshTokenBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0o.o0O0OOO0_2

/**
 * Neither call takes parameters, and both responses come wrapped in ResponseBaseBean.
 */
interface MeshGameApi {

    //获取游戏列表
    @o0O0OOO0_2("/v1/game/baishun/get_game_list")
    suspend fun getGameList(): ResponseBaseBean<MeshGameListBean>

    //获取Token
    @o0O0OOO0_2("/v1/game/baishun/get_code")
    suspend fun getCode(): ResponseBaseBean<MeshTokenBean>

}
