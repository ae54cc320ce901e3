package app.member.captcha

import app.annotation.MethodAnnotation
import com.cydanix.feature.member.delete.bean.PhoneValidateResponse
import retrofit2.http.POST
import retrofit2.http.Body
/**
 * 验证码模块 - API 接口定义
 */
interface CaptchaService {

    /**
     * 发送验证码
     */
    @POST("/auth/v1/send_captcha")
    @MethodAnnotation
    suspend fun sendCaptcha(@Body params: Map<String, String>): PhoneValidateResponse
}
