package app.feature.appeal

import retrofit2.Call as ApiCall
import app.network.http.Get
import app.network.http.Multipart
import app.network.http.Part
import app.network.http.PostRequest
import com.cydanix.feature.appeal.bean.AppealStatusBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import okhttp3.MultipartBody

interface AppealApi {

    /**
     * All media parts go in one multipart request, in the list's order.
     */
    @PostRequest("/v1/appeal/add")
    @Multipart
    fun addAppeal(@Part medias: ArrayList<MultipartBody.Part>): ApiCall<ResponseBaseBean<ApiResult>>

    /**
     * This call takes no parameters.
     */
    @Get("/v1/appeal/info")
    fun getAppealStatus(): ApiCall<ResponseBaseBean<AppealStatusBean>>
}
