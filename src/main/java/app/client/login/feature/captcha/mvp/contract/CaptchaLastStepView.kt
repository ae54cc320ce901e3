/*
 * What the last step's presenter reports: example avatars, where null means none, and the upload
 * outcome.
 */
package app.client.login.feature.captcha.mvp.contract

import cn.com.elradex.login.captcha.bean.ExampleAvatar

interface CaptchaLastStepView {
    fun showExampleAvatars(list: List<ExampleAvatar>?)
    fun onUploadSuccess(message: String?)
    fun onUploadError(message: String?)
}
