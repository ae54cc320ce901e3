package app.common.core.live.api.service

import cn.com.elradex.live.businiss.bean.LikeOrNotRequestBody
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.RelationBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The video room's like button: the like it sends and the relation it reads (the member detail page's requests). */
interface LiveApiService {
    @POST("members/v1/like_or_not")
    fun likeOrNot(@Body body: LikeOrNotRequestBody): Call<ResponseBaseBean<Any>>

    @GET("members/v1/relation")
    fun fetchRelationship(@Query("target_id") targetId: String?): Call<ResponseBaseBean<RelationBean>>
}
