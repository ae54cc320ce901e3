/*
 * Callbacks that a family application screen receives: loaded family info, the result of a join
 * request or of handling one, an optional welcome dialog and the outcome of summoning members.
 */
package app.family.view

import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

/**
 * 家族申请视图接口
 */
interface FamilyApplyView {

    fun onFetchFamilyInfo(info: FamilyInfoBean?, success: Boolean)

    fun onApplyJoin(success: Boolean, state: Int)

    fun onHandleApplyJoin(familyId: String?, userId: String?, reject: Boolean, isAutoJoin: Boolean)

    /**
     * The empty default body lets implementers ignore the welcome dialog.
     */
    fun showWelcomeDialog(state: MemberMentorState?) {}

    fun onSummonMembers(success: Boolean)
}
