/*
 * Holds app-wide flags, counters and nested settings, and turns profile option maps into
 * selectable lists. Each instance reads authConfig.json from assets and parses it with Gson during
 * construction, keeping the result as a local fallback. The select-list getters prefer the
 * matching map in member_common_config and use the local copy when that map is null or empty. The
 * dialog checks compare configured limits with counts kept in StorageManager's default storage
 * under fixed keys.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.modular.ModularConfigBean
import app.storage2.StorageManager
import com.daltavia.core.common.bean.BaseBean
import g.app.core.common.bean.SelectInfoUtil
import g.app.core.common.utils.AssetReader
import com.google.gson.Gson

class NoAuthConfig : BaseBean() {
    var no_avatar_right_ab: NoAvatarRightAB? = null
    var register_real_name_jump: RegisterRealNameJump? = null
    /**
     * JvmField exposes this as a plain Java field with no getter or setter.
     */
    @JvmField
    var new_member_guidance: SwipeCardTipConfig? = null

    //首页卡片流推荐弹窗
    var card_tab_show_match_dialog_count = 5
    /**
     * True only when app_is_has_approved is exactly 1; 0 or any other value gives false.
     */
    val appIsHasApproved: Boolean
        get() = this.app_is_has_approved == 1
    var app_is_has_approved: Int = 0
    /**
     * Same rule as appIsHasApproved: only 1 counts as on.
     */
    val isShowChatCount: Boolean
        get() = this.is_show_chat_count == 1
    var is_show_chat_count: Int = 0

    var intercept_male_like_limit: InterceptMaleLikeLimit? = null

    /**
     * Properties initialize in declaration order, and memberConfig parses this value, so this line
     * must stay above it.
     */
    val memberSetting: String = AssetReader().readAsset("authConfig.json")

    //member_common_config 为空时使用本地 authConfig.json 的配置
    val memberConfig: MemberCommonConfig? =
        Gson().fromJson(memberSetting, MemberCommonConfig::class.java)
    /**
     * Computed on every read: uses member_common_config.car_count when it is non-null and
     * non-empty, otherwise the local memberConfig.car_count; an empty server map falls back to the
     * local file, for example. The getters below repeat this rule for their own maps.
     */
    val carCountSelectBeans: ArrayList<SelectInfoBean>
        get() = if (member_common_config?.car_count != null && member_common_config?.car_count.isNullOrEmpty()
                .not()
        ) {
            SelectInfoUtil.toSelectInfoBeans(member_common_config?.car_count)
        } else {
            SelectInfoUtil.toSelectInfoBeans(memberConfig?.car_count)
        }

    val educationSelectBeans: ArrayList<SelectInfoBean>
        get() = if (member_common_config?.education != null && member_common_config?.education.isNullOrEmpty()
                .not()
        ) {
            SelectInfoUtil.toSelectInfoBeans(member_common_config?.education)
        } else {
            SelectInfoUtil.toSelectInfoBeans(memberConfig?.education)
        }

    val heightSelectBeans: ArrayList<SelectInfoBean>
        get() = if (member_common_config?.height != null && member_common_config?.height.isNullOrEmpty()
                .not()
        ) {
            SelectInfoUtil.toSelectInfoBeans(member_common_config?.height)
        } else {
            SelectInfoUtil.toSelectInfoBeans(memberConfig?.height)
        }

    val houseCountSelectBeans: ArrayList<SelectInfoBean>
        get() = if (member_common_config?.house_count != null && member_common_config?.house_count.isNullOrEmpty()
                .not()
        ) {
            SelectInfoUtil.toSelectInfoBeans(member_common_config?.house_count)
        } else {
            SelectInfoUtil.toSelectInfoBeans(memberConfig?.house_count)
        }

    val lovePurposeSelectBeans: ArrayList<SelectInfoBean>
        get() = if (member_common_config?.love_purpose != null && member_common_config?.love_purpose.isNullOrEmpty()
                .not()
        ) {
            SelectInfoUtil.toSelectInfoBeans(member_common_config?.love_purpose)
        } else {
            SelectInfoUtil.toSelectInfoBeans(memberConfig?.love_purpose)
        }

    val marriageSelectBeans: ArrayList<SelectInfoBean>
        get() = if (member_common_config?.marriage != null && member_common_config?.marriage.isNullOrEmpty()
                .not()
        ) {
            SelectInfoUtil.toSelectInfoBeans(member_common_config?.marriage)
        } else {
            SelectInfoUtil.toSelectInfoBeans(memberConfig?.marriage)
        }

    val salarySelectBeans: ArrayList<SelectInfoBean>
        get() = if (member_common_config?.salary != null && member_common_config?.salary.isNullOrEmpty()
                .not()
        ) {
            SelectInfoUtil.toSelectInfoBeans(member_common_config?.salary)
        } else {
            SelectInfoUtil.toSelectInfoBeans(memberConfig?.salary)
        }
    var unlock_liked_right_card_count: Int = 0

    var show_edit_info_dialog_count = 1//编缉资料弹窗出现次数

    /**
     * Compares the configured limit with the count stored under to_show_edit_info_dialog_count:
     * with the default limit 1, a stored 0 gives true and a stored 1 gives false.
     */
    val isCanShowEditInfoDialog: Boolean
        get() {
            return show_edit_info_dialog_count > StorageManager.defaultStorage.getInt(
                "to_show_edit_info_dialog_count"
            )
        }

    var male_no_avatar_dialog_show_upload_avatar: Int? = 0

    var avatar_is_not_pass_dialog_show_count = 0//上传头像未通过弹窗出现次数

    /**
     * Same comparison using to_no_avatar_dialog_count; with the default limit 0, the result is
     * false for any stored count of 0 or more until a larger limit is set.
     */
    val isCanShowNoAvatarDialog: Boolean
        get() {
            return avatar_is_not_pass_dialog_show_count > StorageManager.defaultStorage.getInt(
                "to_no_avatar_dialog_count"
            )
        }

    var is_show_skip_male_or_female: UpLoadAvatarSkipSexConfig? = null

    @JvmField
    var character_switch: Int? = 0

    var vip_auto_renew: String? = null//会员是否自动续费

    var md_pay: MdPayBean? = null
    var quick_match_pop_count_on_msg_window = 0
    @JvmField
    var android_module_config: ModularConfigBean? = null
    var homepage_ab: HomepageAB? = null
    var prevent_cheat_config: PreventCheatConfig? = null
    var member_common_config: MemberCommonConfig? = null
}
