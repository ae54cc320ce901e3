/*
 * Singleton click listener that shows a new member settings fragment on every click, without
 * debounce.
 */
package com.cydanix.member.api.fragment

import android.view.View
import core.app.common.base.navigation.AnalyticsUtil
import com.cydanix.member.setting.fragment.MemberSettingFragment

object MemberSettingClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsUtil.showFragment(MemberSettingFragment.newInstance())
    }
}
