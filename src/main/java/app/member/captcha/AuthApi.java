package app.member.captcha;

import com.cydanix.feature.member.delete.bean.AuditResult;
import com.cydanix.feature.member.delete.bean.LogoutResultBean;
import com.cydanix.feature.member.delete.bean.PhoneValidateResponse;
import com.cydanix.feature.member.delete.bean.VerificationResultBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import java.util.Map;

import network.ApiCall;

import request.Query2;
import request.Post;
import request.PostRequest;
import request.PathRequest;
import request.Body2;

/**
 * @Description API for Auth
 */
public interface AuthApi {
    /**
     * Unlike applyLogout, this call wraps its result in ResponseBaseBean, so callers of the two
     * logout calls unwrap their results differently.
     */
    @PostRequest("auth/v1/logouts")
    ApiCall<ResponseBaseBean<LogoutResultBean>> logout();

    /**
     * The caller builds every key of the body map; this interface fixes none of them. The same
     * holds for the other map-taking calls.
     */
    @PostRequest("/auth/v1/phone_auth")
    ApiCall<AuditResult> authenticatePhone(@Body2 Map<String, String> params);

    /**
     * 重新绑定
     */
    @Post
    @PostRequest("auth/v1/rebind/phone")
    ApiCall<ResponseBaseBean<Void>> rebindPhone(@Query2("phone") String phone,
                                                @Query2("captcha") String captcha,
                                                @Query2("rebind_id") String rebindId);

    @PathRequest("/auth/v1/after_login_bind")
    ApiCall<AuditResult> bindAfterLogin(@Body2 Map<String, String> params);

    /**
     * 解绑
     */
    @Post
    @PathRequest("/auth/v1/wx_auth_unbind")
    ApiCall<AuditResult> unbindWechat(@Query2("captcha") String captcha, @Query2("wx_auth_id") String wxAuthId);

    /**
     * Returns AuditResult directly rather than inside ResponseBaseBean.
     */
    @PostRequest("auth/v1/logouts/request")
    ApiCall<AuditResult> applyLogout();

    @PostRequest("/auth/v1/phone_verification")
    ApiCall<ResponseBaseBean<VerificationResultBean>> verifyPhone(@Body2 Map<String, String> params);

    @PathRequest("/auth/v1/verification/send_captcha")
    ApiCall<PhoneValidateResponse> sendCaptcha(@Body2 Map<String, String> params);
}
