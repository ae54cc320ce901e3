/*
 * Declares the GET for the member's withdrawal records, whose list comes back inside the usual
 * response wrapper.
 */
package app.base.client.mine.setting.model

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.MineBillBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

/** The member's withdrawal records. */
class BillDetailModel {
    interface Api {
        @GET("cash_requests/v1/records")
        fun getBills(): Call<ResponseBaseBean<ArrayList<MineBillBean>?>?>
    }

    /**
     * Taken from RetrofitProvider on each access, so nothing is held in this class.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
