package app.base.client.mine.setting.model

import app.api4.RetrofitProvider
import app.member.captcha.AuthApi

/** The account's auth requests (the phone check and the cancellation), as the member module's deletion page sends them. */
class AccountModel {
    val api: AuthApi get() = RetrofitProvider.getInstance(AuthApi::class.java)
}
