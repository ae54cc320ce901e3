package app.login.api;

import com.elradex.login.common.bean.LoginBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import java.util.Map;

import app.network.adapter.AbstractCall;
import retrofit2.Call;
import http.Query2;
import http.Post;
import http.PostRequest;
import http.Body2;

/**
 登陆相关接口
 **/
public interface AuthApi {
    /**
     * Query keys come from the annotation strings, not the parameter names, so aliRistToken is
     * sent as ali_risk_token.
     */
    @Post
    @PostRequest("/auth/v1/phone_auth")
    Call<ResponseBaseBean<LoginBean>> phoneAuth(@Body2 Map<String, String> body, @Query2("ali_risk_token") String aliRistToken, @Query2("yd_risk_token") String ydRiskToken);


    /**
     * The response body is untyped Object, unlike phoneAuth's ResponseBaseBean.
     */
    @Post
    @PostRequest("/auth/v1/logouts/update_logouts_status")
    AbstractCall<Object> updateLogoutsStatus(@Query2("member_id") String memberId, @Query2("token") String token);

}
