/*
 * Pushes a new member edit fragment through NavigatorHolder on each click that
 * NoDoubleClickListener lets through.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.edit.fragment.MemberEditFragment

// 跳转至个人资料页面的点击监听器类实现
class EditProfileClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        NavigatorHolder.navigateTo(MemberEditFragment.newInstance())
    }
}
