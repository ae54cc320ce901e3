/*
 * Retrofit service for the CP rank list.
 */
package rank.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call
import com.fennevik.rank_list.bean.RankListBean
import com.daltavia.core.common.api.ResponseBaseBean

interface CpRankApi {

    /**
     * type is sent as the ty query parameter, and the returned Call has not been executed yet.
     */
    @GET("/members/v1/intimacy_relation/cp_rank_list")
    fun fetchCpRankList(@Query("ty") type: Int): Call<ResponseBaseBean<RankListBean>>

}
