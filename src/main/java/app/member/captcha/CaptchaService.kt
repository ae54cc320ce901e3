package app.member.captcha

import app.annotation.MethodAnnotation
import com.cydanix.feature.member.delete.bean.PhoneValidateResponse
import http.ApiPath
import http.Body2

/**
 * 验证码模块 - API 接口定义
 */
interface CaptchaService {

    /**
     * 发送验证码
     */
    @ApiPath("/auth/v1/send_captcha")
    @MethodAnnotation
    suspend fun sendCaptcha(@Body2 params: Map<String, String>): PhoneValidateResponse
}
