package audio.main.ui.dialog.interestball.contract

import cn.com.bririrel.bean.MemberListResponse

/** The mic applicants' dialog. */
interface ApplyMicView {
    fun updateEmptyState()
    fun onMemberListLoaded(response: MemberListResponse?, listGender: Int)
    fun onMemberRemoved(memberId: String?)
    /** 0: loading; anything else: done. */
    fun onRefreshState(code: Int)
}
