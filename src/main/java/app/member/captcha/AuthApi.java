/*
 * Declares Retrofit endpoints for logout, phone authentication and verification, captcha sending,
 * rebinding and unbinding. Each method only builds a Call, and nothing reaches the server until
 * that Call is executed or enqueued. Paths with a leading slash resolve from the host root; the
 * others resolve relative to the base URL's path.
 */
package app.member.captcha;

import com.cydanix.feature.member.delete.bean.AuditResult;
import com.cydanix.feature.member.delete.bean.LogoutResultBean;
import com.cydanix.feature.member.delete.bean.PhoneValidateResponse;
import com.cydanix.feature.member.delete.bean.VerificationResultBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.PATCH;
import app.annotation.MethodAnnotation;
import retrofit2.http.Body;
/**
 * @Description API for Auth
 */
public interface AuthApi {
    /**
     * Sends no request body, and the reply is wrapped in ResponseBaseBean.
     */
    @POST("auth/v1/logouts")
    Call<ResponseBaseBean<LogoutResultBean>> logout();

    /**
     * The map becomes the request body through whatever converter the Retrofit client was built
     * with.
     */
    @POST("/auth/v1/phone_auth")
    Call<AuditResult> authenticatePhone(@Body Map<String, String> params);

    /**
     * 重新绑定
     */
    @MethodAnnotation
    @POST("auth/v1/rebind/phone")
    Call<ResponseBaseBean<Void>> rebindPhone(@Query("phone") String phone,
                                                @Query("captcha") String captcha,
                                                @Query("rebind_id") String rebindId);

    @PATCH("/auth/v1/after_login_bind")
    Call<AuditResult> bindAfterLogin(@Body Map<String, String> params);

    /**
     * 解绑
     */
    @MethodAnnotation
    @PATCH("/auth/v1/wx_auth_unbind")
    Call<AuditResult> unbindWechat(@Query("captcha") String captcha, @Query("wx_auth_id") String wxAuthId);

    /**
     * Posts with no body to a sub-path of the logout endpoint.
     */
    @POST("auth/v1/logouts/request")
    Call<AuditResult> applyLogout();

    @POST("/auth/v1/phone_verification")
    Call<ResponseBaseBean<VerificationResultBean>> verifyPhone(@Body Map<String, String> params);

    /**
     * Uses PATCH, so the map travels as a PATCH body rather than as query parameters.
     */
    @PATCH("/auth/v1/verification/send_captcha")
    Call<PhoneValidateResponse> sendCaptcha(@Body Map<String, String> params);
}
