package app.zalvonor.api

import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.cydanix.core.common.data.zalvonor.ZalvonorResultBean
import com.cydanix.core.common.data.zalvonor.ReceiveRelationListBean
import com.cydanix.core.common.data.live.DefaultSpinePetInfo
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.zalvonor.bean.ApplyRelationCustomBody
import com.cydanix.zalvonor.bean.OneDayCpStatus
import com.daltavia.core.common.api.ResponseBaseBean
import oOOO0oO.o0000O0O_2
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2
import oOoOoo0o.o0oO0O0o_2
import okhttp3.RequestBody

/**
 * 专属用户关系相关 API 接口
 *
 * 该接口包含专属用户资格申请、资格查看、以及资产接口等
 */

interface RelationApi {

    /**
     * 专属用户资格申请
     * @param body 申请请求体
     * @return 申请结果响应
     */
    @o0OO000_2("/members/v1/intimacy_relation/apply")
    fun applyRelation(@o0oO0O0o_2 body: ApplyRelationCustomBody): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 专属用户资格申请
     * @param body 请求体
     * @return 申请结果响应
     */
    @o0OO000_2("/members/v1/intimacy_relation/apply")
    fun applyRelationRaw(@o0oO0O0o_2 body: RequestBody): o0000O0O_2<ResponseBaseBean<Any>>

    /**
     * 展示专属用户
     * @param applyId 申请ID
     * @return 展示结果
     */
    @o0O0OOO0_2("/members/v1/intimacy_relation/request_showed")
    fun showRequest(@o0OO00o0_2("apply_id") applyId: Int): o0000O0O_2<ResponseBaseBean<Any>>

    /**
     * 切换专属用户信物状态
     * @param targetId 用户ID
     * @param giftId 礼物ID
     * @return 切换结果响应
     */
    @o0O0OO0_2
    @o0OO000_2("member-asset/v1/switch_zalvonor")
    fun switchZalvonor(
        @o0O0O0Oo_2("target_id") targetId: String,
        @o0O0O0Oo_2("gift_id") giftId: Int
    ): o0000O0O_2<ResponseBaseBean<Any>>

    /**
     * 获取专属用户资格列表
     * @param targetId 专属用户ID
     * @return 专属用户资格列表
     */
    @o0O0OOO0_2("/members/v1/intimacy_relation/keepsakes")
    fun getKeepsakes(
        @o0OO00o0_2("target_id") targetId: String
    ): o0000O0O_2<ResponseBaseBean<ZalvonorResultBean>>

    /**
     * 查看亲密用户是否到达
     * @return 待展示的亲密用户列表
     */
    @o0O0OOO0_2("/members/v1/intimacy_relation/request_arrived")
    fun getRequestArrived(): o0000O0O_2<ResponseBaseBean<ReceiveRelationListBean>>

    /**
     * 获取专属用户总资产显示值
     * @param targetId 用户ID
     * @return 总资产数据
     */
    @o0O0OOO0_2("/members/v1/intimacy_relation/relation_members_new")
    fun getRelationMembers(@o0OO00o0_2("targetId") targetId: String): o0OO0O0_2<ResponseBaseBean<RalrirelFriendExpendBean>>

    /**
     * 获取默认精灵小球信息
     * @return 精灵小球信息
     */
    @o0O0OOO0_2("/members/v1/pet/dress/default")
    fun getDefaultPet(): o0OO0O0_2<ResponseBaseBean<DefaultSpinePetInfo?>?>

    /**
     * 检查指定用户是否已在一天 CP 关系中
     * @param targetId 对方用户 ID
     * @return 一天 CP 状态
     */
    @o0O0OOO0_2("/members/v1/intimacy_relation/one_day_cp_status")
    fun getOneDayCpStatus(@o0OO00o0_2("target_id") targetId: String): o0OO0O0_2<ResponseBaseBean<OneDayCpStatus?>?>

    /**
     * 获取 CP 空间信息
     * @param myId 自己的 ID
     * @param targetId 对方的 ID
     * @return CP 空间数据
     */
    @o0O0OOO0_2("/members/v1/intimacy_relation/cp_space")
    fun getCpSpace(@o0OO00o0_2("member_id") myId: String, @o0OO00o0_2("target_id") targetId: String): o0000O0O_2<ResponseBaseBean<ZalvonorResultBean?>?>

    // ==================== 专属用户资产相关接口 ====================

    /**
     * 专属用户赠送资产购买入口接口
     * @param activityType 活动类型，缺省为1
     * @param progress 进度，缺省为0
     * @return 购买结果
     */
    @o0O0OO0_2
    @o0OO000_2("v1/activity/asset_activity")
    fun purchaseAssetActivity(
        @o0O0O0Oo_2("activity_type") activityType: Int? = 1,
        @o0O0O0Oo_2("progress") progress: Int? = 0
    ): o0OO0O0_2<ResponseBaseBean<Any?>?>

    /**
     *  获取用户花园首次付款状态
     *  @return 首次付款状态
     */
    @o0O0OOO0_2("/v1/activity/garden_first_paid_status")
    fun getFirstPayStatus(): o0OO0O0_2<ResponseBaseBean<FirstPayStatusBean?>?>

    /**
     * 专属用户赠送资产购买入口选择页接口
     *  @param activityType 活动类型
     *  @return 资产活动数据
     */
    @o0O0OOO0_2("v1/activity/asset_activity")
    fun getAssetActivity(
        @o0OO00o0_2("activity_type") activityType: Int?
    ): o0OO0O0_2<ResponseBaseBean<ActivityCPGiftPackageBean?>?>

}
