package base.app.core.mine.contract

import cn.com.elradex.member.bean.Member

/** The Mine tab: shows the member the session holds, and the member fresh from the server. */
interface MineView {
    fun observeMember()
    fun onMemberUpdated(member: Member?)
}
