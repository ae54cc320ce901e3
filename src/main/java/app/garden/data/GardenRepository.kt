/*
 * Wraps each PetGardenApi call as a suspend function. Each function fetches the API proxy from
 * RetrofitProvider, builds the Call, and awaits it through the imported request extension. It
 * returns an HttpResult instead of a raw Call, so callers handle success and failure without
 * Retrofit types.
 */
package app.garden.data

import app.api4.RetrofitProvider
import app.garden.api.PetGardenApi
import com.quararo.game.game_common.bean.GardenEnergyBean
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.kotlin_ext.request as awaitResult

class GardenRepository {
    suspend fun getGardenEnergy(): HttpResult<GardenEnergyBean?> =
        RetrofitProvider.getInstanceForClass(PetGardenApi::class.java).getGardenEnergy()
            .awaitResult()

    suspend fun getPetInfo(memberId: String): HttpResult<SpinePetInfo?> =
        RetrofitProvider.getInstanceForClass(PetGardenApi::class.java).getPetInfo(memberId)
            .awaitResult()

    suspend fun claimCpReward(): HttpResult<Any?> =
        RetrofitProvider.getInstanceForClass(PetGardenApi::class.java).claimCpReward()
            .awaitResult()

    companion object {
        // Shared instance, created on first access; Kotlin's lazy synchronizes that first creation
        // by default.
        val instance: GardenRepository by lazy { GardenRepository() }
    }
}
