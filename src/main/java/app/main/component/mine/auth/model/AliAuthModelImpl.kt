package app.main.component.mine.auth.model

import app.session.AuthSession
import cn.com.elradex.member.bean.Member

/** The signed-in member, as the session holds it. */
class AliAuthModelImpl {
    fun loadMember(callback: (Member?) -> Unit) = AuthSession.getInstance().fetchMember(Member::class.java, callback)
}
