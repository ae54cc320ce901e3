/*
 * Declares a Retrofit service for the teen-mode member endpoints: fetching the user's setting for
 * a scene, switching the mode with a password, checking a password, and checking whether the user
 * is in teen mode. Only fetchUserSetting returns a Call; the other three return RxJava
 * Observables, all wrapped in ResponseWrapper.
 */
package teen.api

import com.cydanix.member.setting.bean.PasswordCheckResult
import com.cydanix.member.setting.bean.TeenModelState
import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
interface TeenSettingApi {

    /**
     * 查询用户配置
     */
    @FormUrlEncoded
    @POST("members/v1/cfg/user_define")
    fun fetchUserSetting(
            @Field("act") act: Int?,
            @Field("scene_type") sceneType: String?,
            @Field("scene_value") sceneValue: Int?
    ): Call<ResponseWrapper<UserSetting>>

    /**
     * Posts the mode and password as form fields; Retrofit leaves a null argument out of the form.
     */
    @FormUrlEncoded
    @POST("members/v1/update_young_mode")
    fun updateYoungMode(
            @Field("mode") isOpen: Int?,
            @Field("passwd") password: String?
    ): Observable<ResponseWrapper<Any>>

    /**
     * 校验密码
     */
    @FormUrlEncoded
    @POST("members/v1/check_passwd")
    fun checkPasswd(@Field("passwd") password: String?): Observable<ResponseWrapper<PasswordCheckResult>>

    /**
     * 检查用户是青少年
     */
    @GET("members/v1/check_young_mode")
    fun checkYoungMode(): Observable<ResponseWrapper<TeenModelState>>

}
