package app.garden.api

import com.quararo.game.game_common.bean.GardenEnergyBean
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
import nethttp.Get
import nethttp.PostRequest
import nethttp.Query3

interface PetGardenApi {
    @Get("/v1/garden/energy")
    fun getGardenEnergy(): ApiCall<ResponseBaseBean<GardenEnergyBean>>

    @Get("/members/v1/pet/info")
    fun getPetInfo(@Query3("member_id") memberId: String): ApiCall<ResponseBaseBean<SpinePetInfo>>

    /**
     * POST with no parameters; the response payload is untyped.
     */
    @PostRequest("/v1/garden/energy/cp_reward")
    fun claimCpReward(): ApiCall<ResponseBaseBean<Any>>
}
