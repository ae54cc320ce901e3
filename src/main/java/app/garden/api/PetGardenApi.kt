/*
 * Declares the Retrofit endpoints for garden energy, a member's pet info and the CP reward claim.
 * Each method returns an unexecuted Call wrapping ResponseBaseBean, which GardenRepository then
 * awaits.
 */
package app.garden.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.quararo.game.game_common.bean.GardenEnergyBean
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
interface PetGardenApi {
    @GET("/v1/garden/energy")
    fun getGardenEnergy(): Call<ResponseBaseBean<GardenEnergyBean>>

    @GET("/members/v1/pet/info")
    fun getPetInfo(@Query("member_id") memberId: String): Call<ResponseBaseBean<SpinePetInfo>>

    @POST("/v1/garden/energy/cp_reward")
    fun claimCpReward(): Call<ResponseBaseBean<Any>>
}
