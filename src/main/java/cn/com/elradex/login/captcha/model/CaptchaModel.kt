package cn.com.elradex.login.captcha.model

import app.android.module.mine.edit.repository.MineEditApi
import app.api4.RetrofitProvider
import app.common.request.request
import captcha.CaptchaRepository
import captcha.CaptchaRepositoryImpl

/**
 * The sign-up steps' model: sends the login code as the login's repository does, and writes each
 * step's answer (sex, birthday, ...) into the member's info.
 */
class CaptchaModel : CaptchaRepository by CaptchaRepositoryImpl() {

    fun updateInfo(params: Map<String, Any?>, callback: (success: Boolean, error: String?) -> Unit) {
        RetrofitProvider.create(MineEditApi::class.java).updateInfo(params).request(true) {
            onSuccess { _ -> callback(true, null) }
            onError { result -> callback(false, result?.msg ?: result?.errmsg) }
            onFailure { t -> callback(false, t.message) }
        }
    }
}
