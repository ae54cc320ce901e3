/*
 * Retrofit GET endpoint for the member's task center tasks.
 */
package feature.profile.mine.common.task.repository

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.MineTaskBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

/** The member's tasks in the task center. */
class MineTaskRepository {
    interface Api {
        @GET("member-asset/v1/tasks")
        fun getTasks(): Call<ResponseBaseBean<MineTaskBean?>?>
    }

    /**
     * A getter, so RetrofitProvider.getInstanceForClass runs on each read.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
