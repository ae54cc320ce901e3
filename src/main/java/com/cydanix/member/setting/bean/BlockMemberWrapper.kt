/*
 * Wraps one BlockMember. BlackListAdapter reads rows through member and accepts it being null.
 */
package com.cydanix.member.setting.bean

import com.daltavia.core.common.bean.BaseBean

class BlockMemberWrapper : BaseBean() {
    var member: BlockMember? = null
}
