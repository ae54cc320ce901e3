package app.base.client.mine.setting.contract

import cn.com.elradex.mine.commom.base.LogoutRequestBean

/** The cancellation notice page: the request to cancel goes on to the phone check. */
interface AccountSecurityView {
    fun showLoading(isShow: Boolean)
    fun showCancelAccount(bean: LogoutRequestBean?)
    fun onLogoutRequestFailed()
}
