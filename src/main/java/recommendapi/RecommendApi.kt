package recommendapi

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Friend recommendation requests of the home page.
 */
interface RecommendApi {

    /**
     * Whether the current user was recommended to targetId.
     */
    @GET("members/v1/friends/be_recommended")
    fun checkBeRecommended(@Query("target_id") targetId: String?): Observable<ResponseBaseBean<Boolean>>
}
