package app.module.profile.mine.edit.repository

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.bean.MineBaseInfoShowBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

/** The choices the profile editor offers: regions, professions and love pledges. */
class BaseInfoRepository {
    interface Api {
        @GET("members/v1/base_info_show")
        fun getBaseInfo(): Call<ResponseBaseBean<MineBaseInfoShowBean?>?>
    }

    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
