package app.member.api

import app.network.adapter.AbstractCall
import com.cydanix.member.api.bean.FacilitateRelationListBean
import http.Get
import http.Query3

interface FacilitateApi {

    /**
     * page_size falls back to 20 when the caller omits it.
     */
    @Get("/members/v1/intimacy_relation/promoter_list")
    fun getPromoterList(
        @Query3("target_id") targetId: String,
        @Query3("page") page: Int,
        @Query3("page_size") pageSize: Int = 20,
    ): AbstractCall<FacilitateRelationListBean>
}
