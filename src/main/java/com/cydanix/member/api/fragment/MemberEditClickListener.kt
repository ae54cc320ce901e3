/*
 * Shows the member edit fragment on a debounced click, building a fresh fragment instance every
 * time the listener fires.
 */
package com.cydanix.member.api.fragment

import android.view.View
import core.app.common.base.navigation.AnalyticsUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.edit.fragment.MemberEditFragment

class MemberEditClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        AnalyticsUtil.showFragment(MemberEditFragment.newInstance())
    }
}
