/*
 * Retrofit endpoint that posts a string map as the body to the send-captcha path and suspends for
 * a PhoneValidateResponse.
 */
package app.login.api

import app.annotation.MethodAnnotation
import com.cydanix.feature.member.delete.bean.PhoneValidateResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SmsCaptchaApi {

    @MethodAnnotation
    @POST("/auth/v1/send_captcha")
    suspend fun sendCaptcha(@Body params: Map<String, String>): PhoneValidateResponse
}
