package app.main.component.mine.auth.contract

import cn.com.elradex.login.captcha.bean.AliAuthModel
import cn.com.elradex.member.bean.Member

/**
 * A real-name or face verification page. The pages name the same callbacks in several ways, so each
 * name has an empty default and the presenters report through all of them.
 */
interface AuthView {
    fun showLoading(show: Boolean) {}

    fun setLoadingVisible(visible: Boolean) {}

    /** The server's verification token and ticket for the face check. */
    fun onGetAliAuthModel(model: AliAuthModel?) {}

    fun onAliAuthResult(model: AliAuthModel?) {}

    fun onAuthModelReceived(authModel: AliAuthModel?) {}

    /** The server took the finished check's ticket. */
    fun onRealNameSuccess() {}

    fun onRealNameClose() {}

    fun onRealNameFail() {}

    /** The signed-in member, for the verification states it carries. */
    fun onMemberChanged(member: Member?) {}
}
