package game.engine.network

import com.quararo.game.game_engine_zego.bean.DalnoNiaTokenBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2

interface GameEngineApi {

    /**
     * The payload is typed as Any, so callers get no typed fields inside the envelope.
     */
    @o0O0OOO0_2("/live/v1/rooms/real_auth_info")
    fun getRealAuthInfo(): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * Takes no parameters; the token bean comes wrapped in the common envelope.
     */
    @o0OO000_2("/v1/game/zego/token")
    fun getZegoToken(): o0OO0O0_2<ResponseBaseBean<DalnoNiaTokenBean>>
}
