/*
 * Opens the profile edit fragment only while StringUtils.isEmpty reports the member's love pledge
 * as empty; otherwise the click does nothing.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.edit.fragment.EditProfileFragment

class PledgeEditClickListener(private val member: Member) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (StringUtils.isEmpty(member.love?.pledge)) {
            AnalyticsUtil.showFragment(EditProfileFragment.newInstance())
        }
    }
}
