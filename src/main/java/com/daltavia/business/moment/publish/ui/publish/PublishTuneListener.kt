/*
 * Copies the tune dialog's choice (visible type, message flag, member ids, member) into the
 * fragment, then refreshes the visibility display with the count of chosen members.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeTuneDialog

internal class PublishTuneListener(private val fragment: NewPublishFragment) :
    PublicVisibleTypeTuneDialog.TuneListener {
    override fun onCheckedMembers(
        visible_type: Int?,
        member_list: ArrayList<String>?,
        lists: ArrayList<Member>?,
        member_id: Member?,
        is_message: Boolean
    ) {
        fragment.visibleType = visible_type
        fragment.isMessage = is_message
        // If the fragment's memberList is null, the ids are not stored.
        fragment.memberList?.clear()
        member_list?.let { fragment.memberList?.addAll(it) }
        fragment.mMemberId = member_id
        fragment.initMomentVisible(lists?.size ?: 0)
    }
}
