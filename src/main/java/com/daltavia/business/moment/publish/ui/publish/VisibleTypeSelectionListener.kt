/*
 * Applies a visibility choice from PublicVisibleTypeDialog to the publish fragment. It stores the
 * type, replaces the fragment's member id list, and sets the label and icon in the fragment's root
 * view. The label depends on the type and, for a specified audience, on how many members were
 * picked. It finishes by asking the fragment to refresh the publish button state, after the type
 * and list are written.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.widget.ImageView
import android.widget.TextView
import app.moment.publish.AppResIdsMain
import app.moment.publish.AppResIdsSecond
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog

class VisibleTypeSelectionListener(private val fragment: PublishMomentFragment) : PublicVisibleTypeDialog.VisibleTypeListener {
    override fun onCheckedMembers(
        checkType: Int?,
        memberCheckList: ArrayList<String>?,
        member: ArrayList<Member>?,
        member_id: String?,
    ) {
        this.fragment.visibleType = checkType
        // The list is cleared before refilling, so ids from an earlier choice never remain. A null
        // memberCheckList leaves it empty, and a null memberList stays null.
        this.fragment.memberList?.clear()
        memberCheckList?.let { this.fragment.memberList?.addAll(it) }
        // Any type other than the three named constants, null included, falls through to the
        // world-visible label.
        when (this.fragment.visibleType) {
            PublicVisibleTypeDialog.friendMember -> {
                this.fragment.binding.rootView?.findViewById<TextView>(AppResIdsSecond.visibleTypeText)?.text = "密友可见"
                this.fragment.binding.rootView.findViewById<ImageView>(AppResIdsSecond.visibleTypeIcon)
                    .setImageResource(AppResIdsMain.iconVisibleFriend)
            }

            PublicVisibleTypeDialog.strangeMember -> {
                this.fragment.binding.rootView?.findViewById<TextView>(AppResIdsSecond.visibleTypeText)?.text = "陌生人可见"
                this.fragment.binding.rootView.findViewById<ImageView>(AppResIdsSecond.visibleTypeIcon)
                    .setImageResource(AppResIdsMain.iconVisibleStranger)
            }

            PublicVisibleTypeDialog.specifyType -> {
                // With exactly one picked id, the name comes from the matching friend in
                // memberAllFriend, and if none matches the label is left unchanged. Zero or
                // several ids show the generic specified-friends label.
                if ((this.fragment.memberList?.size ?: 0) == 1) {
                    this.fragment.memberAllFriend.forEach { friend ->
                        if (friend.member_id == this.fragment.memberList?.get(0)) {
                            // Nicknames over three characters are cut to the first three plus an
                            // ellipsis, so "Alexander" shows as "Ale...可见". A null nickname counts
                            // as length 0 and takes the else branch.
                            if ((friend.nickname?.length ?: 0) > 3) {
                                this.fragment.binding.rootView?.findViewById<TextView>(AppResIdsSecond.visibleTypeText)?.text = "${friend.nickname?.substring(0, 3)}...可见"
                                this.fragment.binding.rootView.findViewById<ImageView>(AppResIdsSecond.visibleTypeIcon)
                                    .setImageResource(AppResIdsMain.iconVisibleSpecified)
                            } else {
                                this.fragment.binding.rootView?.findViewById<TextView>(AppResIdsSecond.visibleTypeText)?.text = "${friend.nickname} 可见"
                                this.fragment.binding.rootView.findViewById<ImageView>(AppResIdsSecond.visibleTypeIcon)
                                    .setImageResource(AppResIdsMain.iconVisibleSpecified)
                            }
                        }
                    }
                } else {
                    this.fragment.binding.rootView?.findViewById<TextView>(AppResIdsSecond.visibleTypeText)?.text = "指定密友可见"
                    this.fragment.binding.rootView.findViewById<ImageView>(AppResIdsSecond.visibleTypeIcon)
                        .setImageResource(AppResIdsMain.iconVisibleSpecified)
                }
            }

            else -> {
                this.fragment.binding.rootView?.findViewById<TextView>(AppResIdsSecond.visibleTypeText)?.text = "世界可见"
                this.fragment.binding.rootView.findViewById<ImageView>(AppResIdsSecond.visibleTypeIcon)
                    .setImageResource(AppResIdsMain.iconVisibleWorld)
            }
        }

        this.fragment.notifyPublishButtonState()
    }
}
