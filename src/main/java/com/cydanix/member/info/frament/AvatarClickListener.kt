/*
 * Opens a big-picture fragment showing the member's avatar when the view is clicked, pushing it
 * through FragmentNavigator.push.
 */
package com.cydanix.member.info.frament

import core.app.common.base.navigation.AnalyticsUtil as FragmentNavigator
import android.view.View
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.ui.BigPictureFragment

/**
 * configure avatar clicking
 */
internal class AvatarClickListener constructor(private val member: Member) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing avatar becomes an empty string, so the list always holds exactly one entry.
        FragmentNavigator.push(
            BigPictureFragment.newInstance(arrayListOf(member.avatar.orEmpty()))
        )
    }
}
