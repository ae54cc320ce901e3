package cn.com.elradex.mine.interest.model

import app.api4.RetrofitProvider
import cn.com.elradex.member.bean.Tag
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The interest tags of one type, a page at a time. */
class InterestModel {
    interface Api {
        @GET("members/v1/interest/tags")
        fun getTags(@Query("type_id") typeId: String?, @Query("page") page: Int): Call<ResponseBaseBean<List<Tag>?>?>
    }

    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
