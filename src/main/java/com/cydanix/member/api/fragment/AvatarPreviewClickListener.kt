/*
 * Opens the big-picture viewer for the member's avatar on click, passing a one-element list.
 */
package com.cydanix.member.api.fragment

import android.view.View
import core.app.common.base.navigation.AnalyticsUtil
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.ui.BigPictureFragment

class AvatarPreviewClickListener(private val member: Member) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null avatar is replaced by an empty string, so the list still holds exactly one entry.
        AnalyticsUtil.showFragment(BigPictureFragment.newInstance(arrayListOf(member.avatar ?: "")))
    }
}
