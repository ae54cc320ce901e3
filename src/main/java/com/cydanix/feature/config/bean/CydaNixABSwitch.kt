/*
 * Groups the module's A/B switches into one bean with no logic. Top-level properties are flags,
 * numbers, strings, lists, a map or nested beans, and the nested classes declared below group
 * related settings. Every top-level property is nullable, so each reader must choose its own
 * default. Only MountCfg.show_mount_mall and the three StorageCheckCfg fields are non-null, and
 * they start as false or zero.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The A/B switches of the module configuration (AppConfiguration.tt_ab_switch), one field per
 * switch the pages read. Null means the server sent no value.
 */
class CydaNixABSwitch : BaseBean() {
    var special_device_list_for_mp4: List<String>? = null
    var ab_ai_enable_list: List<String>? = null
    var ab_alipay_withdraw: ABAlipayWithdraw? = null
    var ab_app_risk_config: AppRiskConfig? = null
    var ab_app_store_config: ABAppStoreConfig? = null
    var ab_best_host_switch: ABBestHostSwitch? = null
    var ab_cp_space_dialog_native: ABCpSpaceNative? = null
    var ab_cp_space_switch: ABCpSwitch? = null
    var ab_emoji_interact: ABEmojiInteract? = null
    var ab_encouter_enter_switch: Boolean? = null
    var ab_feed_back_switch: ABFeedbackSwitch? = null
    var ab_hide_garden_tab: ABHideGardenTab? = null
    var ab_invite_join_room_card_invalid_time: Long? = null
    var ab_live_album_switch: ABLiveAlbumSwitch? = null
    var ab_live_pk: ABLivePK? = null
    var ab_live_use_new_fsm: Boolean? = null
    var ab_male_red_package: ABMaleRedPackage? = null
    var ab_mic_red_packet: MicRedPacketSwitch? = null
    var ab_swith_bitmap_watch: ABSwitchBitmapWatchConfig? = null
    var ab_ttlog: ABTTLogSwitch? = null
    var ab_weixin_withdraw_switch: Boolean? = null
    var ab_wss_record: ABRtcRecord? = null
    var alipay_discount_tip_apps: EnableApps? = null
    var anchor_settlement_set: AnchorSettlementSet? = null
    var anxin_auth_config: AnxinAuthConfig? = null
    var birthday_party_switch: Boolean? = null
    var car_queue: ABCarQueue? = null
    var chat_gift_zalvonor_tab_switch: Boolean? = null
    var credit_score_label_visible: Boolean? = null
    /**
     * Uses the EmulatorBean settings declared in the same package.
     */
    var emulator: EmulatorBean? = null
    var enable_cp_room_strategy: Boolean? = null
    var enable_direct_jump_kefu: Boolean? = null
    var gray_activity_config: GrayActivityConfig? = null
    var invite_app_ulink_switch: Boolean? = null
    var invite_friend_out_cydanix_switch: Boolean? = null
    var invite_league_switch: Boolean? = null
    var is_garden_invite_available: Boolean? = null
    var is_show_garden_bulter: Boolean? = null
    var ktv_vendor: Int? = null
    var league_assistant_switch: Boolean? = null
    var live_anchor_task_award_url: String? = null
    var live_game_hide_gift_for_tianjin_switch: Boolean? = null
    var mid_autumn_switch: Boolean? = null
    var mount_cfg: MountCfg? = null
    var msg_audio_use_m4a: Boolean? = null
    var msg_input_edit_hint_text: String? = null
    var msg_system_proxy_tag_switch: Boolean? = null
    var native_key_store_switch: Boolean? = null
    var pay_banner_config: PayBannerConfig? = null
    var popup_switch: ABDialogQueue? = null
    var private_chat_hot_emotion_parent_id: Int? = null
    var quick_reply: ABQuickChatSwitch? = null
    var same_city_people_recommend_switch2: Boolean? = null
    var setting_host_certification: HostCertification? = null
    var show_mic_frame_dress_up: Boolean? = null
    var storageCheckCfg: StorageCheckCfg? = null
    /**
     * Maps a text key to a flag. A null map and a missing key both leave the reader to pick a
     * default.
     */
    var wx_enable_list_android: Map<String, Boolean>? = null

    /**
     * Risk check settings: a switch, a sex limit, a quality-user flag, risk packages and
     * whitelisted ids, each of them nullable.
     */
    class AppRiskConfig : BaseBean() {
        var is_switch_on: Boolean? = null
        var limit_sex: Int? = null
        var check_quality_user: Boolean? = null
        /**
         * The list itself may be null, but its entries are declared non-null.
         */
        var android_risk_package_list: List<RiskPackage>? = null
        var whitelist_ids: List<String>? = null

        /**
         * Pairs a package name with its exit_toast text, and either may be null.
         */
        class RiskPackage : BaseBean() {
            var package_name: String? = null
            var exit_toast: String? = null
        }
    }

    /**
     * Groups the mic red packet flags with host_active_time, a Long whose unit this bean does not
     * fix.
     */
    class MicRedPacketSwitch : BaseBean() {
        var is_switch_on: Boolean? = null
        var host_active_time: Long? = null
        /** Whether group members get the mic red packet. */
        var is_group_member_switch_on: Boolean? = null
        /** Whether ordinary female members get the mic red packet. */
        var is_female_switch_on: Boolean? = null
    }

    /**
     * Wraps a nullable list of strings under enable_apps. alipay_discount_tip_apps above uses this
     * shape.
     */
    class EnableApps : BaseBean() {
        var enable_apps: List<String>? = null
    }

    /**
     * Holds one nullable flag per key. Null is distinct from false, so a reader that needs a
     * default has to pick one.
     */
    class AnxinAuthConfig : BaseBean() {
        var tt_enable: Boolean? = null
        var foru_enable: Boolean? = null
        var tianu_enable: Boolean? = null
        var jihui_enable: Boolean? = null
        var maida_enable: Boolean? = null
    }

    class GrayActivityConfig : BaseBean() {
        var tt_tab_gray_switch: Boolean? = null
    }

    /**
     * show_self_dress_up may be null, but show_mount_mall is non-null and reads false unless it is
     * set.
     */
    class MountCfg : BaseBean() {
        var show_self_dress_up: Boolean? = null
        var show_mount_mall: Boolean = false
    }

    class PayBannerConfig : BaseBean() {
        var img_url: String? = null
        var jump_url: String? = null
    }

    class HostCertification : BaseBean() {
        var h5_url: String? = null
    }

    /** Gift downloads need at least downloadGiftMinStorageSize free bytes while check_switch is on. */
    class StorageCheckCfg : BaseBean() {
        /**
         * Defaults to false, so the storage check stays off when no value is set.
         */
        var check_switch: Boolean = false
        /**
         * With the default of 0 any free space meets the minimum. For example, 0 free bytes still
         * satisfies a minimum of 0.
         */
        var downloadGiftMinStorageSize: Long = 0
        var dialogTipSize: Long = 0
    }
}
