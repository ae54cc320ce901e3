package app.update

import app.network.adapter.AbstractCall
import com.daltavia.feature.update.bean.AppVersions
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * app_update API
 */
interface VersionApi {

    /**
     * 获取应用更新信息
     *
     * @param version_num 版本号
     * @param api_key 应用API_KEY
     * @param channel_key 渠道key
     * @param isUserActive 是否为真实用户
     */
    @GET("versions/v1/latest")
    fun getLatestVersion(
        @Query("version_num") version_num: String,
        @Query("api_key") api_key: String,
        @Query("channel_key") channel_key: String,
        @Query("is_user_active") isUserActive: String,
        @Query("abi") abi: String,
    ): AbstractCall<AppVersions>

}
