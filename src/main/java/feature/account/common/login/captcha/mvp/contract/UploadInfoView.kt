package feature.account.common.login.captcha.mvp.contract

/** The sign-up profile step, as its presenter sees it. */
interface UploadInfoView {
    /** The birthday picked in the picker, as "yyyy-MM-dd". */
    fun showBirthday(birthday: String?)
}
