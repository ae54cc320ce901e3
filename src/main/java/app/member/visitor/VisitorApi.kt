/*
 * Declares one Retrofit GET endpoint that pages recent visitors, returning VisitorsData through an
 * AbstractCall.
 */
package app.member.visitor

import app.network.adapter.AbstractCall
import com.cydanix.member.visitors.bean.VisitorsData
import retrofit2.http.GET
import retrofit2.http.Query

interface VisitorApi {
    /**
     * 获取最近的访客
     */
    @GET("chats/v1/visitors")
    fun fetchVisitors(@Query("page") page: Int): AbstractCall<VisitorsData>
}
