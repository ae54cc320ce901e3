/*
 * Retrofit declaration that fetches one page of the promoter list for a target member, returning
 * an AbstractCall; page_size is 20 unless set.
 */
package app.member.api

import app.network.adapter.AbstractCall
import com.cydanix.member.api.bean.FacilitateRelationListBean
import retrofit2.http.GET
import retrofit2.http.Query
interface FacilitateApi {

    @GET("/members/v1/intimacy_relation/promoter_list")
    fun getPromoterList(
        @Query("target_id") targetId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 20,
    ): AbstractCall<FacilitateRelationListBean>
}
