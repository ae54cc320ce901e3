/*
 * Declares the Retrofit calls that fetch and update member labels, with the service obtained from
 * RetrofitProvider on each access.
 */
package app.core.modules.mine.editinfo.model

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.MineSettingLabelResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The member's label groups (with the labels they chose) and the saving of chosen labels. */
class LabelsSettingModel {
    interface Api {
        @GET("members/v1/labels")
        fun getLabels(@Query("member_id") memberId: String): Call<ResponseBaseBean<MineSettingLabelResultBean?>?>

        @POST("members/v1/labels/update")
        fun saveLabels(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBaseBean<Any?>?>
    }

    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
