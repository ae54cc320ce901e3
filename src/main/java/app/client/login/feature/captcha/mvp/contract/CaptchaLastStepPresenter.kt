/*
 * The calls the last sign-up step's screen makes; CaptchaLastStepPresenterImpl answers them
 * through the repository and uploader.
 */
package app.client.login.feature.captcha.mvp.contract

import cn.com.elradex.login.captcha.bean.ExampleAvatar

interface CaptchaLastStepPresenter {
    fun getExampleAvatars(): List<ExampleAvatar>
    fun setRegisterInfo(age: Int, sex: Int)
    fun uploadAvatar(token: String, path: String)
}
