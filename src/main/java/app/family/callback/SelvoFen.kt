package app.family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem

/**
 * 家族 API 接口
 */
interface SelvoFen {
    /**
     * 获取我的家族信息
     */
    fun getMyFamily(callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取全部家族列表
     */
    fun getFamilyList(callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取家族信息
     */
    fun getFamilyInfo(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 申请加入家族
     */
    fun requestJoinFamily(familyId: String, nickname: String, age: Int, city: String?, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取入族申请列表
     */
    fun getJoinRequests(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 处理入族申请
     */
    fun answerJoin(familyId: String, userId: String, accept: Boolean, rejectReason: String? = null, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 取消申请
     */
    fun cancelJoinRequest(familyId: String, userId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 设置家族管理员
     */
    fun setFamilyAdmin(familyId: String, userId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取家族成员列表
     */
    fun getFamilyMembers(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 移除家族成员
     */
    fun removeMember(familyId: String, userId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 邀请成员入族
     */
    fun inviteMember(familyId: String, userId: String, position: Int, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 转让家族族长
     */
    fun transferOwner(familyId: String, userId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 设置成员职位
     */
    fun setMemberPosition(familyId: String, position: Int?, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 离开家族
     */
    fun leaveFamily(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 解散家族
     */
    fun dissolveFamily(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 编辑家族信息
     */
    fun editFamily(body: FamilyEditBody, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 修改更新家族信息类
     */
    fun updateFamilyItem(item: FamilyListItem, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取家族房间信息
     */
    fun getFamilyRoomInfo(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 设置家族公告
     */
    fun setFamilyNotice(familyId: String, notice: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取家族排行榜
     */
    fun getFamilyRank(type: Int, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取家族收益信息
     */
    fun getFamilyIncome(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)

    /**
     * 获取家族礼物列表
     */
    fun getFamilyGifts(familyId: String, callback: (success: Boolean, data: Any?) -> Unit)
}
