package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.view.PublicVisibleTypeDialog

/**
 * 可见类型选择监听，更新发布可见范围。
 */
class VisibleTypeListener(
  private val fragment: PublicStickersFragment,
) : PublicVisibleTypeDialog.OnVisibleTypeCheckListener {
  override fun onCheckedMembers(
    checkType: Int?,
    memberCheckList: ArrayList<String>?,
    member: ArrayList<Member>?,
    memberId: String?,
  ) {
    // visibleType is always updated. If memberList is null, the checked members are dropped before
    // the view refreshes.
    fragment.visibleType = checkType
    fragment.memberList?.clear()
    memberCheckList?.let { fragment.memberList?.addAll(it) }
    fragment.initMomentVisible()
  }
}
