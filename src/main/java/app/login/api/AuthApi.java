package app.login.api;

import app.annotation.MethodAnnotation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import com.elradex.login.common.bean.LoginBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import java.util.Map;

import app.network.adapter.AbstractCall;
import retrofit2.Call;
/**
 登陆相关接口
 **/
public interface AuthApi {
    /**
     * Query keys come from the annotation strings, not the parameter names, so aliRistToken is
     * sent as ali_risk_token.
     */
    @MethodAnnotation
    @POST("/auth/v1/phone_auth")
    Call<ResponseBaseBean<LoginBean>> phoneAuth(@Body Map<String, String> body, @Query("ali_risk_token") String aliRistToken, @Query("yd_risk_token") String ydRiskToken);


    /**
     * The response body is untyped Object, unlike phoneAuth's ResponseBaseBean.
     */
    @MethodAnnotation
    @POST("/auth/v1/logouts/update_logouts_status")
    AbstractCall<Object> updateLogoutsStatus(@Query("member_id") String memberId, @Query("token") String token);

    /**
     * Binds the phone to the account (or to the third-party auth for action auth_bind); the phone
     * and captcha in the body are encrypted.
     */
    @POST("/auth/v3/phone_bind")
    Call<ResponseBaseBean<LoginBean>> phoneBindV3(@Body Map<String, String> body, @Query("session_id") String sessionId, @Query("uid") String uid);

}
