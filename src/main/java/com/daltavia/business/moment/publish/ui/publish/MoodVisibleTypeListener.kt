/*
 * Copies the choice from the visible-type dialog into the fragment, replacing the previous member
 * ids with the checked ones, then calls initMomentVisible to apply them.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog

class MoodVisibleTypeListener(private val fragment: PublishMoodFragment) : PublicVisibleTypeDialog.VisibleTypeListener {
    override fun onCheckedMembers(checkType: Int?, memberCheckList: ArrayList<String>?, member: ArrayList<Member>?, member_id: String?) {
        // 设置朋友圈可见类型
        fragment.visibleType = checkType
        // The list is cleared even when memberCheckList is null, which leaves it empty. A null
        // memberList stays null.
        fragment.memberList?.clear()
        memberCheckList?.apply {
            fragment.memberList?.addAll(this)
        }
        fragment.initMomentVisible()
    }
}
