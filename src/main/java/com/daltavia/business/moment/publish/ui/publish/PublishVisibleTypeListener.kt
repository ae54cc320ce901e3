/*
 * Stores the visible type and member ids chosen in the visibility dialog on the fragment and
 * refreshes its display with the member count.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog

internal class PublishVisibleTypeListener(private val fragment: NewPublishFragment) :
    PublicVisibleTypeDialog.VisibleTypeListener {
    override fun onCheckedMembers(
        visible_type: Int?,
        member_list: ArrayList<String>?,
        lists: ArrayList<Member>?,
        member_id: String?
    ) {
        fragment.visibleType = visible_type
        fragment.memberList?.clear()
        member_list?.let { fragment.memberList?.addAll(it) }
        // A null member list counts as 0.
        fragment.initMomentVisible(lists?.size ?: 0)
    }
}
