/*
 * Gives the module config a typed shape. The top-level class holds one nullable field per key, and
 * each nested class models one key's object. Several shapes serve more than one key, such as
 * GiftBlindBoxConfig, BlindBoxBaseConfig, MarketRiskConfig, MarketUpdateConfig, TabBarIconSwitch
 * and the ReasonBean lists. Nothing here computes or validates: values come in when the object is
 * filled and go out through the fields. The only non-null defaults are TabBarAppConfig's two times
 * and SudConfig's two flags; every other field starts null.
 */
package com.cydanix.feature.config.bean

import com.cydanix.feature.common.bean.bean.SpinePetConfig
import com.daltavia.core.common.bean.BaseBean

/**
 * The app's module configuration as the config server returns it (ConfigManager's module and
 * configuration holders): one field per config key the pages read. Every field is nullable, and
 * the readers give their own defaults.
 */
class AppConfiguration : BaseBean() {
    /** The config version the server stamped on this copy (compared with ConfigVersion). */
    var version: String? = null
    /**
     * A second activity_notify_url lives in H5CommonCfg; the two are separate keys, and nothing
     * here keeps them in step.
     */
    var activity_notify_url: String? = null
    /**
     * Null when nothing fills it, like every object field in this class, so readers go through ?.
     * or their own default.
     */
    var ai_friend_cfg: AiFriendCfg? = null
    var ai_moment_template_setting: AiMomentTemplateSetting? = null
    var announcement_effect_cfg: AnnouncementEffectCfg? = null
    /**
     * Holds the domain backups: DomainCpnow groups six DomainList entries, one per domain kind
     * named by its field.
     */
    var app_domain_backup: AppDomainBackup? = null
    var app_start_config: AppStartConfig? = null
    var audio_tryst_triadic_config: AudioTrystTriadicConfig? = null
    /**
     * BlindBoxBaseConfig is used again for lucky_blind_box_base_config, so both keys share one
     * shape.
     */
    var blind_box_base_config: BlindBoxBaseConfig? = null
    var coin_config: CoinConfig? = null
    var compliance_tips_config: ComplianceTipsConfig? = null
    /**
     * cp_blind_box_base_config and friend_blind_box_base_config share GiftBlindBoxConfig, with its
     * banner link, banner and button texts and a gift id.
     */
    var cp_blind_box_base_config: GiftBlindBoxConfig? = null
    var cp_pk_config: CpPkConfig? = null
    var cp_space_cfg: CpSpaceCfgBean? = null
    /**
     * These two credit score values also appear in AnchorSettlementSet; each copy is filled from
     * its own key.
     */
    var credit_score_exception: Int? = null
    var credit_score_healthy: Int? = null
    var daily_task_setting: DailyTaskSetting? = null
    var male_cydanix_tab_setting: Int? = null
    var echo_list_default: EchoListDefault? = null
    /**
     * echo_list_text is a whole TypeAndTagsBean, while EchoListDefault keeps lists of its nested
     * Data items split into matchingMale and matchingFemale.
     */
    var echo_list_text: TypeAndTagsBean? = null
    /**
     * A null list and an empty list are distinct states, and a reader has to handle both.
     */
    var enable_moment_say_hi_apps: List<String>? = null
    var family_app_config: FamilyAppConfig? = null
    var family_red_packet_cfg: FamilyRedPacketCfg? = null
    var fleet_config: FleetConfig? = null
    var float_effect_config: FloatEffectConfig? = null
    var friend_blind_box_base_config: GiftBlindBoxConfig? = null
    /**
     * The color stays a string; nothing in this class parses or checks it.
     */
    var game_containerview_bgcolor_hex: String? = null
    /** The in-room H5 game's app id and channel (MeshGame). */
    var meshGameConfig: MeshGameAppConfig? = null
    var game_player_match: GamePlayerMatch? = null
    var garden_online_reward_config: GardenOnlineRewardConfig? = null
    var gift_box_banner_cfg: GiftBoxBannerConfig? = null
    var h5_common_cfg: H5CommonCfg? = null
    /**
     * Its type comes from the core config package rather than being nested here.
     */
    var clientLocalHtmlConfig: com.cydanix.core.common.data.config.ClientLocalHtmlConfigBean? = null
    var information_flow_risk_control_new: InformationFlowRiskControl? = null
    /**
     * interest_cards_create_options_v1 and tt_card_classify_tabs are both lists of
     * TtCreateCardTag.
     */
    var interest_cards_create_options_v1: List<TtCreateCardTag>? = null
    var is_show_account_agreement: Boolean? = null
    var ktv_score: KtvScore? = null
    var launch_page_config: LaunchPageConfig? = null
    /**
     * Reuses the AddTimeGiftConfig shape, add_time_gift and add_time_min, under the
     * league_pk_awards key.
     */
    var league_pk_awards: AddTimeGiftConfig? = null
    var live_exception_config: LiveExceptionConfig? = null
    var live_game_config: LiveGameConfig? = null
    var room_convene_config: RoomConveneConfig? = null
    var live_input_max_length: Int? = null
    var live_platform_publicity: LivePlatformPublicity? = null
    var live_pretend_cp_config: LivePretendCpConfig? = null
    var live_room_ai_config: LiveRoomAiConfig? = null
    var live_room_reasons_config: LiveRoomReasonsConfig? = null
    var live_room_setting: LiveRoomSetting? = null
    var lobby_games_cfg: LobbyGamesCfg? = null
    var lucky_blind_box_base_config: BlindBoxBaseConfig? = null
    /**
     * Five keys share MarketRiskConfig: the plain one and four suffixed copies. The
     * market_update_cfg keys below follow the same pattern with MarketUpdateConfig, so one reader
     * can handle any copy.
     */
    var market_risk_config: MarketRiskConfig? = null
    var market_risk_config_foru: MarketRiskConfig? = null
    var market_risk_config_jihui: MarketRiskConfig? = null
    var market_risk_config_maida: MarketRiskConfig? = null
    var market_risk_config_tianu: MarketRiskConfig? = null
    var market_update_cfg: MarketUpdateConfig? = null
    var market_update_cfg_foru: MarketUpdateConfig? = null
    var market_update_cfg_jihui: MarketUpdateConfig? = null
    var market_update_cfg_maida: MarketUpdateConfig? = null
    var market_update_cfg_tianu: MarketUpdateConfig? = null
    var moment_like_emoji: List<MomentLikeEmojiBean>? = null
    var new_family_config: NewFamilyConfig? = null
    var official_certification_account: OfficialCertificationAccount? = null
    var one_day_cp_setting: OneDayCpSetting? = null
    /**
     * Also present inside H5CommonCfg under the same name; the two are independent fields.
     */
    var operations_watch_data_url: String? = null
    var party_page_banner_config: PartyPageBannerConfig? = null
    var pay_speed_match_price: Int? = null
    var permission_request_config: PermissionRequestConfig? = null
    var phone_register_limit: PhoneRegisterLimit? = null
    var private_chat_rule: PrivateChatRule? = null
    var public_live_banner: PublicLiveBanner? = null
    var recommend_function: RecommendFunction? = null
    var recommend_room_pop_setting: RoomPopSetting? = null
    var red_packet_rain_cfg: RedPacketRainCfg? = null
    var remove_cp_reasons: RemoveCpReasons? = null
    var room_scene_tag_tabs: RoomSceneTagTabs? = null
    /**
     * This and wss_sensor_switch are nullable Int codes, not Booleans, so the reader decides which
     * value means on.
     */
    var share_screen_switch: Int? = null
    var sign_mic_red_packet_config: OnMicRpkConfigBean? = null
    var skill_cfg: SkillCfg? = null
    var specific_gifts: SpecificGifts? = null
    var spine_pet_config: SpinePetConfig? = null
    /**
     * A top-level svga_enter_ts, separate from AnnouncementEffectCfg.svga_enter_ts; both are
     * nullable Longs.
     */
    var svga_enter_ts: Long? = null
    var switch_default_tab_on_find: Int? = null
    var tabbar_icon_switch: TabBarIconSwitch? = null
    var tech_switch_config: TechSwitchConfig? = null
    /**
     * The v2 key has the same TabBarIconSwitch shape as tabbar_icon_switch, so one reader handles
     * either.
     */
    var tabbar_icon_switch_v2: TabBarIconSwitch? = null
    var three_live_room_config: ThreeLiveRoomConfig? = null
    var sud_config: SudConfig? = null
    /**
     * A list of strings here, while ThreeLiveRoomConfig has a single-string field of the same
     * name.
     */
    var three_live_room_step_guide_icon: List<String>? = null
    var three_mic_task_cfg: ThreeMicTaskCfg? = null
    var tryst2_activity_config: Tryst2ActivityConfig? = null
    var wealth_config: WealthConfig? = null
    var tt_ab_switch: CydaNixABSwitch? = null
    var tt_card_classify_tabs: List<TtCreateCardTag>? = null
    var tt_enable_list: TtEnableList? = null
    var tt_gift_config: TtGiftConfig? = null
    var tt_gift_download_config: TtGiftDownloadConfig? = null
    var tt_log_upload_switch: ABTTLogSwitch? = null
    var tt_network_config: TtNetworkConfig? = null
    var tt_res_cache_config: TtResCacheConfig? = null
    var tt_res_config: TtResConfig? = null
    var ui_adapter_cfg: UIAdapterCfgBean? = null
    var upload_card_safe_tips: UploadCardSafeTips? = null
    var web_game_cfg: WebGameCfg? = null
    var wedding_hall_cfg: WeddingHallCfg? = null
    var wss_remote_setting: WssRemoteSetting? = null
    var wss_sensor_switch: Int? = null
    var yunying_list_config: YunyingListConfig? = null

    /**
     * report_options is a list of AiReportOptionBean, each with its text, selected flag and type.
     */
    class AiFriendCfg : BaseBean() {
        var ai_friend_game_url: String? = null
        var ignore_screen_shot_permission: Boolean? = null
        var report_options: List<AiReportOptionBean>? = null
        var wait_ai_message: Boolean? = null
    }

    class AiMomentTemplateSetting : BaseBean() {
        /**
         * A nullable Long; a reader must supply its own value when it is null.
         */
        var ai_generate_timeout: Long? = null
    }

    /**
     * switch is not a Kotlin keyword, so it works as a property name, and Java code reaches it
     * through getSwitch and setSwitch. TtDnsConfig and Tryst2ActivityConfig use the same name.
     */
    class DomainList : BaseBean() {
        var backups: List<String>? = null
        var switch: Boolean? = null
    }

    class DomainCpnow : BaseBean() {
        var api_domain_list: DomainList? = null
        var img_res_domain_list: DomainList? = null
        var members_res_domain_list: DomainList? = null
        var sensors_domain_list: DomainList? = null
        var web_domain_list: DomainList? = null
        var wss_domain_list: DomainList? = null
    }

    /**
     * domain_cpnow holds the per-kind DomainList entries, and test_enter_show_list is a separate
     * list of strings.
     */
    class AppDomainBackup : BaseBean() {
        var domain_cpnow: DomainCpnow? = null
        var test_enter_show_list: List<String>? = null
    }

    class AppStartConfig : BaseBean() {
        var enable: Boolean? = null
        /**
         * interval is a nullable Long beside the nullable enable flag, so either one can be
         * missing without the other.
         */
        var interval: Long? = null
    }

    /**
     * The three gift ids are nullable Ints, and this class holds no mapping between them.
     */
    class AudioTrystTriadicConfig : BaseBean() {
        var request_cp_gift_id: Int? = null
        var request_friends_gift_id: Int? = null
        var request_other_gift_id: Int? = null
        /** Minutes a member is kept off the mic by default. */
        var ban_mic_default_time: Int? = null
    }

    class ComplianceTipsConfig : BaseBean() {
        var real_name_auth_tips: String? = null
        var real_name_notice_tips: String? = null
    }

    class GiftBlindBoxConfig : BaseBean() {
        var banner_jump_url: String? = null
        var banner_text: String? = null
        var btn_text: String? = null
        var gift_id: Int? = null
    }

    /** The official announcement effect: when its SVGA joins the MP4 (ms after the start). */
    class AnnouncementEffectCfg : BaseBean() {
        var svga_enter_ts: Long? = null
    }

    class CpPkConfig : BaseBean() {
        var fail_punishment_desc: String? = null
    }

    class DailyTaskSetting : BaseBean() {
        var task_url: String? = null
        var func_switch: Boolean? = null
    }

    class EchoListDefault : BaseBean() {
        /**
         * MutableList, so a reader can change the list in place, and any other reader of the same
         * config object then sees that change.
         */
        var matchingMale: MutableList<TypeAndTagsBean.Data>? = null
        var matchingFemale: MutableList<TypeAndTagsBean.Data>? = null
    }

    class FamilyH5 : BaseBean() {
        var family_asset: String? = null
        var family_day_rank: String? = null
        var family_week_rank: String? = null
    }

    class FamilyAppConfig : BaseBean() {
        /**
         * Keyed by String, so a level held as an Int must be turned into text first: get("3")
         * works, while get(3) does not compile against this type.
         */
        var family_fighting_level_res: Map<String, FamilyFightingLevelRes>? = null
        var family_h5: FamilyH5? = null
        var family_h5_can_jump: Boolean? = null
    }

    class FamilyRedPacketCfg : BaseBean() {
        var family_assets_limit: Long? = null
        /**
         * func_switch2 is a nullable Boolean, so null, true and false are all possible.
         */
        var func_switch2: Boolean? = null
    }

    class GamePlayerMatch : BaseBean() {
        var game_praise_gift_id: Int? = null
        var match_loading_duration: Int? = null
        var request_match_interval: Int? = null
    }

    class GardenOnlineRewardConfig : BaseBean() {
        /**
         * The only Double in this class; the other amounts are Int, Long or Float.
         */
        var bubble_guide_amount: Double? = null
        /** The lines of the room reward dialogs, and the words highlighted in them. */
        var textArray: List<String>? = null
        var highlight_words: List<String>? = null
    }

    /**
     * One entry of app_h5_alternative_domain_name: an app_id paired with its domain and its
     * alternative domain.
     */
    class H5AlternativeDomain : BaseBean() {
        var app_id: String? = null
        var domain_name: String? = null
        var h5_alternative_domain_name: String? = null
    }

    /** Technical switches; md5Single 0 turns off the cached MD5 digest. */
    class TechSwitchConfig : BaseBean() {
        var md5Single: Int? = null
    }

    class H5CommonCfg : BaseBean() {
        var room_level_rule_url: String? = null
        var activity_notify_url: String? = null
        var app_h5_alternative_domain_name: List<H5AlternativeDomain>? = null
        /**
         * There is one share URL field per suffix, and choosing among them is left to the reader.
         */
        var app_share_url_foru: String? = null
        var app_share_url_jihui: String? = null
        var app_share_url_maida: String? = null
        var app_share_url_tianuwanban: String? = null
        var app_share_url_tie520: String? = null
        var buy_coin_online_service: String? = null
        var buy_coin_user_protocol: String? = null
        var cp_rank_help_url: String? = null
        var get_piggy_url: String? = null
        var league_invite_url: String? = null
        var operations_watch_data_url: String? = null
        /**
         * test_browser_user_list and test_route are plain values, and nothing here checks them
         * against the current user.
         */
        var test_browser_user_list: List<String>? = null
        var test_route: String? = null
        var user_code_of_conduct: String? = null
        var wealth_level_desc_url: String? = null
    }

    class HomeBanner : BaseBean() {
        var banner_img_url: String? = null
        var banner_jump_url: String? = null
        var is_banner_show: Boolean? = null
    }

    class InformationFlowRiskControl : BaseBean() {
        var home_banner: HomeBanner? = null
    }

    class KtvScore : BaseBean() {
        /**
         * applause_gift_id is a nullable Int id, like the other gift ids in this file.
         */
        var applause_gift_id: Int? = null
        var ktv_share_titles: List<String>? = null
        var ktv_switch: Boolean? = null
        var ktv_week_rank_link: String? = null
        var custom_tags: List<KtvTag>? = null
        var copyright_tab_names: List<String>? = null
    }

    class LaunchPageConfig : BaseBean() {
        var launche_index_foru: String? = null
    }

    class LiveExceptionConfig : BaseBean() {
        var exception_quit_switch_android: Boolean? = null
    }

    class LivePlatformPublicity : BaseBean() {
        var content: String? = null
        var content2: String? = null
    }

    class LivePretendCpConfig : BaseBean() {
        var scene_list: List<PretendCpSceneBean>? = null
        /** The rooms (ids) that hold the pretend-CP hall. */
        var hall_ids: List<String>? = null
    }

    class LiveRoomReasonsConfig : BaseBean() {
        /**
         * Both kick-out reason lists and RemoveCpReasons.reasons hold ReasonBean items in
         * MutableLists, so they can be changed in place.
         */
        var kickout_reasons: MutableList<ReasonBean>? = null
        var kickouted_reasons: MutableList<ReasonBean>? = null
    }

    /** The reasons offered when a CP is removed. */
    class RemoveCpReasons : BaseBean() {
        var reasons: MutableList<ReasonBean>? = null
    }

    class RoomMusicSwitch : BaseBean() {
        var android_switch_new: Boolean? = null
    }

    class LiveRoomSetting : BaseBean() {
        var room_music_switch: RoomMusicSwitch? = null
        var room_background: String? = null
        var room_background_two: String? = null
    }

    class LobbyGamesCfg : BaseBean() {
        var games: List<LobbyGameItem>? = null
    }

    class NewFamilyConfig : BaseBean() {
        /**
         * Both maps are keyed by String, so lookups need the key in text form, just as with
         * family_fighting_level_res.
         */
        var family_bg_level_res: Map<String, String>? = null
        var family_update_bg_level_res: Map<String, String>? = null
        var join_family_benefits: List<JoinFamilyBenefit>? = null
    }

    /** The fleet recruit dialog's texts and QR code. */
    class FleetConfig : BaseBean() {
        var fleet_recruit_title: String? = null
        var fleet_recruit_desc: String? = null
        var fleet_qr_code_url: String? = null
    }

    /** One page of the join-family benefits: its picture, title and text. */
    class JoinFamilyBenefit : BaseBean() {
        var imgUrl: String? = null
        var title: String? = null
        var desc: String? = null
    }

    class OfficialCertificationAccount : BaseBean() {
        var web_url: String? = null
        var encrypted_id: String? = null
        var img_url: String? = null
    }

    class OneDayCpSetting : BaseBean() {
        /**
         * gift_ids, like SpecificGifts.bene_card_gifts, is a list of Int gift ids.
         */
        var gift_ids: List<Int>? = null
    }

    class PartyPageBannerConfig : BaseBean() {
        var list: List<EasyBannerData>? = null
    }

    class PermissionRequestConfig : BaseBean() {
        /**
         * A nullable Long; a reader with null must pick its own interval.
         */
        var notification_permission_interval_second: Long? = null
    }

    class PhoneRegisterLimit : BaseBean() {
        var limit_v2_android: Boolean? = null
    }

    class PrivateChatRule : BaseBean() {
        /**
         * The segment fields live one level down, under rule, so a reader goes through
         * private_chat_rule?.rule?.
         */
        var rule: Rule? = null

        /** The private chat earning segments and the chat page switch its readers use. */
        class Rule : BaseBean() {
            var fun_open_android2: Boolean? = null
            var seg1_time: Int? = null
            var seg2_time: Int? = null
            var seg1_award: Int? = null
            var seg2_award: Int? = null
            var integral_1_to_yuan: Float? = null
        }
    }

    class PublicLiveBanner : BaseBean() {
        var activity_banner_expand_switch: Boolean? = null
        var activity_banner_switch: Boolean? = null
    }

    class RecommendFunction : BaseBean() {
        /**
         * Four separate nullable flags; nothing here makes them exclusive.
         */
        var a_scroll: Boolean? = null
        var b_popup: Boolean? = null
        var c_popup: Boolean? = null
        var d_popup: Boolean? = null
    }

    class RedPacketRainCfg : BaseBean() {
        /**
         * Durations here are Longs, and gold values and costs are Ints; all of them are nullable.
         */
        var assisted_count_down_in_sec: Long? = null
        var assisted_gold_val: Int? = null
        var packet_rain_falling_all_duration_sec: Long? = null
        var packet_rain_falling_anim_speed_duration_sec: Long? = null
        var reborn_gold_val: Int? = null
        var attack_skill_gold_val: Int? = null
        var defense_attack_cost: Int? = null
        var defense_strong_attack_cost: Int? = null
        var rage_attack_cost: Int? = null
        var rage_strong_attack_cost: Int? = null
        var attack_rule: String? = null
        var attack_tips: String? = null
    }

    class RoomSceneTagTabs : BaseBean() {
        var new_switch2: Boolean? = null
    }

    class SkillCfg : BaseBean() {
        /**
         * force_release_once_skills and release_count are lists of Int, and release_count has no
         * fixed length here.
         */
        var force_release_once_skills: List<Int>? = null
        var is_switch_android: Boolean? = null
        var release_count: List<Int>? = null
        var release_dlg_tip: String? = null
        var upgrade_dlg_failed_tip: String? = null
        var upgrade_dlg_tip: String? = null
        var android_use_ttlog: Boolean? = null
        var android_show_local_log: Boolean? = null
    }

    class SpecificGifts : BaseBean() {
        var bene_card_gifts: List<Int>? = null
    }

    class TabBarIcon : BaseBean() {
        /**
         * Colors and icon URLs are kept as strings, and icon_padding_dp is a nullable Int.
         */
        var tab_unique_tag: String? = null
        var normal_icon_url: String? = null
        var selected_icon_url: String? = null
        var icon_padding_dp: Int? = null
        var normal_text_color: String? = null
        var selected_text_color: String? = null
    }

    /** One app's tab bar theme, shown between start_time and end_time (epoch seconds). */
    class TabBarAppConfig : BaseBean() {
        var app_id: String? = null
        /**
         * Unlike most fields these are non-null and start at 0, so an app config with no times set
         * has a window from 0 to 0, which no current epoch second falls inside.
         */
        var start_time: Long = 0
        var end_time: Long = 0
        var main_bg_url: String? = null
        var tab_bar_icons: List<TabBarIcon>? = null
    }

    class TabBarIconSwitch : BaseBean() {
        /**
         * apps holds one TabBarAppConfig per entry, and nothing here checks that the app_ids are
         * unique.
         */
        var apps: List<TabBarAppConfig>? = null
    }

    class ThreeLiveRoomConfig : BaseBean() {
        /**
         * find_guest_ope_countdown_time is a nullable Long.
         */
        var find_guest_ope_countdown_time: Long? = null
        var three_live_room_step_guide_icon: String? = null
    }

    /** The sud game engine: whether sud games may start. */
    class SudConfig : BaseBean() {
        /**
         * Non-null and false until set, so sud games stay off unless the config sets this to true.
         */
        var sud_switch: Boolean = false
        /** Whether one listed room takes its sud game mode from the room mode (the game config reads it). */
        var sswd_use_new_mode: Boolean = false
    }

    /** The gift panel's wealth privileges: the wealth level they open at and the tab's name. */
    class WealthConfig : BaseBean() {
        var level: Int? = null
        var vip_gift_banner_name: String? = null
    }

    class Tryst2ActivityConfig : BaseBean() {
        /**
         * Besides the texts and counts, this class carries a switch flag, which as a nullable
         * Boolean has three states.
         */
        var bubble_texts: List<String>? = null
        var cp_bell_add_scores: Int? = null
        var light_duration: Int? = null
        var speak_duration: Int? = null
        var skip_mic_check: Boolean? = null
        var free_light_num: Int? = null
        /** Whether the tryst activity is on. */
        var switch: Boolean? = null
    }

    class TtEnableList : BaseBean() {
        /**
         * Every flag is a nullable Boolean, so each reader chooses what null means.
         */
        var enableClipboard: Boolean? = null
        var enableDialogPriority: Boolean? = null
        var enableNewWssMessageQueue: Boolean? = null
        var enableStartService: Boolean? = null
        var enableUseAsyncQuadeLio: Boolean? = null
        var enableUseOkGiftDownload: Boolean? = null
        var enableWssRoomIdCheck: Boolean? = null
        var enableWssRoomOpRetry: Boolean? = null
    }

    class GiftEffectPriorityConfig : BaseBean() {
        var switch_on: Boolean? = null
    }

    class TtGiftConfig : BaseBean() {
        var download_single_gift_timeout: Long? = null
        var effect_test_white_list: List<String>? = null
        /**
         * gift_effect_priority_config wraps a single switch_on flag.
         */
        var gift_effect_priority_config: GiftEffectPriorityConfig? = null
        /**
         * gift_select_num_list is a list of GiftNumSelectItem.
         */
        var gift_select_num_list: List<GiftNumSelectItem>? = null
        var league_room_gift_effect_limit_price: Int? = null
        var support_low_resolution_effects: Boolean? = null
        /**
         * videoCodecType is free text; nothing here limits it to known codecs.
         */
        var videoCodecType: String? = null
    }

    class TtGiftDownloadConfig : BaseBean() {
        var download_thread_sleep_time_max: Int? = null
        var md5_check_switch: Boolean? = null
        var signal_download_limit_speed_min: Int? = null
        var speed_switch: Boolean? = null
        var thread_switch: Boolean? = null
    }

    class TtDnsConfig : BaseBean() {
        /**
         * The same switch property name as DomainList.switch, reached through the ttDnsConfig
         * field of TtNetworkConfig.
         */
        var switch: Boolean? = null
    }

    class TtNetworkConfig : BaseBean() {
        var ttDnsConfig: TtDnsConfig? = null
    }

    class SweetCpCache : BaseBean() {
        /**
         * version and items together make up the sweetcp cache entry; items uses SweetCpResItem,
         * like TtResConfig.cp_sweet_decorate_resource_list.
         */
        var version: String? = null
        var items: List<SweetCpResItem>? = null
    }

    class TtResCacheConfig : BaseBean() {
        var sweetcp: SweetCpCache? = null
    }

    class TtResConfig : BaseBean() {
        var cp_sweet_decorate_resource_list: List<SweetCpResItem>? = null
        /**
         * white_room_decorate_resource_list and ktv_room_bg_resource_list share
         * WhiteRoomDecorateResource.
         */
        var white_room_decorate_resource_list: List<WhiteRoomDecorateResource>? = null
        /** KTV room backgrounds, matched by the room's show_type like the white room's. */
        var ktv_room_bg_resource_list: List<WhiteRoomDecorateResource>? = null
    }

    class UploadCardSafeTips : BaseBean() {
        var key_words: List<String>? = null
        var ori_text: String? = null
    }

    class WebGameCfg : BaseBean() {
        var copy_right_desc: String? = null
        var game_advice_desc: String? = null
    }

    class WeddingHallCfg : BaseBean() {
        /**
         * Both are nullable Ints, not Booleans, even though the second is named a switch.
         */
        var wedding_hall_book_pay: Int? = null
        var wedding_hall_feature_switch_v2: Int? = null
    }

    class WssUrl : BaseBean() {
        var app_id: String? = null
        var url: String? = null
        /**
         * url is a single string and wss_urls is a list; both may be set for the same app_id.
         */
        var wss_urls: List<String>? = null
    }

    class WssRemoteSetting : BaseBean() {
        /**
         * use_msg_receiver is a nullable Int code.
         */
        var use_msg_receiver: Int? = null
        var wss_url_list: List<WssUrl>? = null
    }

    class YunyingListConfig : BaseBean() {
        var show_list: List<String>? = null
    }

    class MeshGameAppConfig : BaseBean() {
        /**
         * Held at meshGameConfig; both values are nullable strings.
         */
        var appChannel: String? = null
        var appId: String? = null
    }
}
