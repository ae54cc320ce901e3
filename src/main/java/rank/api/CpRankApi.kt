package rank.api

import retrofit2.http.GET as Get
import retrofit2.http.Query as Query3
import retrofit2.Call
import com.fennevik.rank_list.bean.RankListBean
import com.daltavia.core.common.api.ResponseBaseBean

interface CpRankApi {

    /**
     * The type argument is sent under the query key "ty".
     */
    @Get("/members/v1/intimacy_relation/cp_rank_list")
    fun fetchCpRankList(@Query3("ty") type: Int): Call<ResponseBaseBean<RankListBean>>

}
