package app.client.login.feature.captcha.mvp.presenter

import app.client.login.feature.captcha.mvp.contract.CaptchaLastStepPresenter
import app.client.login.feature.captcha.mvp.contract.CaptchaLastStepView
import app.feature.account.login.common.data.upload.AvatarUploader
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.bean.ExampleAvatar
import member.api2.RegisterRepository

/**
 * The last sign-up step's presenter: shows the server's default avatar for the member's sex as the
 * example (the built-in ones without it) and uploads the member's own avatar.
 */
class CaptchaLastStepPresenterImpl(
    private val view: CaptchaLastStepView,
    private val repository: RegisterRepository
) : CaptchaLastStepPresenter {

    private var sex = 0

    override fun getExampleAvatars(): List<ExampleAvatar> =
        listOf(R.drawable.default_avatar, R.drawable.female_avatar).map { ExampleAvatar().apply { resId = it } }

    /** sex 0 is male. */
    override fun setRegisterInfo(age: Int, sex: Int) {
        this.sex = sex
        repository.loadRegResource { bean ->
            val url = if (sex == 0) bean?.def_avatar_male else bean?.def_avatar_female
            view.showExampleAvatars(if (url.isNullOrEmpty()) null else listOf(ExampleAvatar().apply { this.url = url }))
        }
    }

    override fun uploadAvatar(token: String, path: String) {
        AvatarUploader().upload(path) { success, bean ->
            if (success) view.onUploadSuccess(bean?.comment) else view.onUploadError(bean?.comment)
        }
    }
}
