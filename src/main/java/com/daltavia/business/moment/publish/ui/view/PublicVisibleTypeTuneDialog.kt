package com.daltavia.business.moment.publish.ui.view

import com.cydanix.core.common.data.member.Member

/**
 * The visibility sheet of the photo page when the photo answers one member (memberId): the same
 * choices as PublicVisibleTypeDialog. The choice goes back together with the page's message flag;
 * the member's avatar and nickname are kept for the sheet.
 */
class PublicVisibleTypeTuneDialog(
    onChecked: (Int?, ArrayList<String>, Boolean) -> Unit,
    checkType: Int?,
    friendSizeCheck: ArrayList<String>?,
    memberList: ArrayList<Member>?,
    val memberId: String?,
    var isMessage: Boolean,
    val avatarUrl: String?,
    val nickName: String?,
) : PublicVisibleTypeDialog(null, checkType, friendSizeCheck, memberList) {

    /** The choice with the message flag, for listeners written as a class (PublishTuneListener). */
    interface TuneListener {
        fun onCheckedMembers(
            visible_type: Int?,
            member_list: ArrayList<String>?,
            lists: ArrayList<Member>?,
            member_id: Member?,
            is_message: Boolean
        )
    }

    init {
        listener = object : VisibleTypeListener {
            override fun onCheckedMembers(
                checkType: Int?, memberCheckList: ArrayList<String>?,
                memberList: ArrayList<Member>?, member_id: String?
            ) {
                onChecked(checkType, memberCheckList ?: arrayListOf(), isMessage)
            }
        }
    }
}
