/*
 * Receives the choice from the visibility dialog and copies the type and checked member ids into
 * the fragment. It then asks the fragment to refresh its visibility display.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog

class VisibleTypeListener(private val fragment: PublicStickersFragment) :
    PublicVisibleTypeDialog.VisibleTypeListener {
    override fun onCheckedMembers(
        checkType: Int?,
        memberCheckList: ArrayList<String>?,
        member: ArrayList<Member>?,
        member_id: String?
    ) {
        fragment.visibleType = checkType
        // The old ids are cleared even when no new list arrives. If memberList is null, nothing is
        // stored.
        fragment.memberList?.clear()
        memberCheckList?.let {
            fragment.memberList?.addAll(it)
        }
        // Runs after the type and ids are updated, so the refresh sees the new values.
        fragment.initMomentVisible()
    }
}
