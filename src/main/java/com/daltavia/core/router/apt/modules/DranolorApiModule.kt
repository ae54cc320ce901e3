/*
 * Builds the registration table for one feature package as a RouteMeta, exposed through
 * RouterModule's meta property. Paths map to RouteInfo entries, fully qualified class names map to
 * InjectionInfo pairs, and consumer classes are appended as bare ConsumerInfo wrappers. All three
 * collections are filled in one getter and returned together; nothing here navigates, creates a
 * screen or calls a consumer, it only records Class objects and strings. The table is rebuilt on
 * every read of meta, so no state is kept between calls and no call order is required.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.dranolor.dranolor_api.PublicLiveBackgroundSelectFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragmentInjection
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragmentInjection
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantEditFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantMessageListFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragmentInjection
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialogInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilySquareFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallMemberListManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallMemberListManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragment
import com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragment
import com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MyMusicPlayMenuFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKCreateFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKSelectRoomListFragment
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.PublicLiveSayhiSetting
import com.cydanix.dranolor.dranolor_api.ui.CpRoomBgManageFragment
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageFragment
import com.daltavia.core.router.apt.consumers.DranoLorModuleChangeModeToWeddingHallConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckMemberIsMicOpenConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfCanStartMeshGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfHasBindRelationConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfIsRoomOwnerConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSomebodyInRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSomeoneIsRoomOwnerConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCreatePublicLiveConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDestroyFloatViewConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDownMicOnGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleEnterDranoLorRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleFindCpMatchConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleFollowTaConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleForceQuitRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCpGameIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomInfoConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomNameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetFamilyRolleConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetLiveRoomMessageAreaYConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMeshGameRoomIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMinimizeConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetPlayingGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomMemberCountConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomMicStateConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGotoConfessionDetailConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsBirthdayOnlyConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInGameRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLimitGrabPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLivingPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLivingRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInMicConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInSpecifyLivingRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsJoiningConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsMatchingOrInGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsPlayingTTGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsShowingLivingRoomPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsWeddingOnlyConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinFriendOrSelfLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinMicConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinMicInGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinPublicLiveConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinTargetMemberLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMatchRoomByTypeConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMatchRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMinimizeLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleNotifyRefreshRedPackageAmountConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOnBirthdayPartyReservedConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOnMicRedPacketGetRewardConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenAppWebViewDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenHalfScreenChatConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenHoldHandApplyDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenMemberGameInfoConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleQueryJoinFamilyHistoryConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleRequestRelationsConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleSendGiftConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowBindCPDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowBindPlaymateDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowGameMatchDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowInputPwdOrQqmDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowLeaguePkNonPunishDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowNativeCpSpaceDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowNoticeWithDrawDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowReceiveConfessionCardDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowRedPackageProgressDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowSendConfessionDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowWeddingBookDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleStartCpPkMatchConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleUploadRtcErrorLogConsumer

/**
 * Keep from androidx tells R8 and ProGuard shrinking to retain this class and its name, so a
 * shrinking build neither strips nor renames it. The class has no constructor parameters and no
 * fields of its own, so an instance carries no state, and all of its output comes from the meta
 * getter.
 */
@Keep
class DranolorApiModule: RouterModule {
    // Collects the routes, injections and consumers this module registers with the router
    override val meta: RouteMeta
        get() {
        // meta has a getter and no initializer, so Kotlin gives it no backing field and this body
        // runs on every read. Each read therefore returns a new RouteMeta: two reads give two
        // distinct objects, and changes a caller makes to one are not seen by the next. A caller
        // that needs the table more than once should keep the first result, because every read
        // repeats all the allocations below.
        val meta = RouteMeta()
        // The version is the fixed value -1 on every call. Nothing in this getter derives it from
        // the entries, so adding or removing routes, injections or consumers leaves it unchanged.
        meta.version = -1
        // The alias only shortens the 34 route assignments below; each of them writes into the
        // collection obtained from meta.routes, and meta is what the getter returns at the end.
        val routes = meta.routes
        // The injections alias works the same way and receives 19 entries below.
        val injections = meta.injections
        // Every route has the same shape. The map key and the first RouteInfo argument are the
        // same path literal, and the third argument is the class the path opens. Both copies of
        // the path have to change together: if only the key changed, a lookup by the new path
        // would return a RouteInfo that still reports the old path. The class literal is checked
        // by the compiler, so a renamed or removed class breaks the build here rather than at
        // lookup.
        routes["/family/list"] = RouteInfo("/family/list", ComponentType.FRAGMENT, FamilyListFragment::class.java)
        // Paths follow no single prefix scheme. /family, /friend/live, /gift, /leader, /public,
        // /public_live, /red and /self all appear, and the entries are written in order of the
        // path string.
        routes["/family/square"] = RouteInfo("/family/square", ComponentType.FRAGMENT, FamilySquareFragment::class.java)
        routes["/friend/live/background_select"] = RouteInfo("/friend/live/background_select", ComponentType.FRAGMENT, PublicLiveBackgroundSelectFragment::class.java)
        routes["/friend/live/cp_room_bg_manage"] = RouteInfo("/friend/live/cp_room_bg_manage", ComponentType.FRAGMENT, CpRoomBgManageFragment::class.java)
        // The five league_assistant paths share the /friend/live/ prefix. Info, Review and
        // ReviewProgress also get injection entries below, while Edit and MessageList are
        // registered for navigation only.
        routes["/friend/live/league_assistant_edit"] = RouteInfo("/friend/live/league_assistant_edit", ComponentType.FRAGMENT, LeagueAssistantEditFragment::class.java)
        routes["/friend/live/league_assistant_info"] = RouteInfo("/friend/live/league_assistant_info", ComponentType.FRAGMENT, LeagueAssistantInfoFragment::class.java)
        routes["/friend/live/league_assistant_message_list"] = RouteInfo("/friend/live/league_assistant_message_list", ComponentType.FRAGMENT, LeagueAssistantMessageListFragment::class.java)
        routes["/friend/live/league_assistant_review"] = RouteInfo("/friend/live/league_assistant_review", ComponentType.FRAGMENT, LeagueAssistantReviewFragment::class.java)
        routes["/friend/live/league_assistant_review_progress"] = RouteInfo("/friend/live/league_assistant_review_progress", ComponentType.FRAGMENT, LeagueAssistantReviewProgressFragment::class.java)
        // ReceiveRingDialog is registered as ComponentType.FRAGMENT, like all 34 routes in this
        // block. The three leader dialogs and the create-room dialog below share that type, so the
        // component type does not set dialogs apart from other screens here.
        routes["/gift/ring/receive_ring"] = RouteInfo("/gift/ring/receive_ring", ComponentType.FRAGMENT, ReceiveRingDialog::class.java)
        // Each of the three /leader/ routes points to a dialog that also has an Injection class
        // registered further down, keyed by that dialog's fully qualified name.
        routes["/leader/get/integral/dialog"] = RouteInfo("/leader/get/integral/dialog", ComponentType.FRAGMENT, LeaderFamilyInviteGetIntegralDialog::class.java)
        routes["/leader/invite/agree/dialog"] = RouteInfo("/leader/invite/agree/dialog", ComponentType.FRAGMENT, LeaderFamilyInviteAgreeDialog::class.java)
        routes["/leader/invite/dialog"] = RouteInfo("/leader/invite/dialog", ComponentType.FRAGMENT, LeaderFamilyInviteDialog::class.java)
        // PublicLiveCreateRoomDialog has a route but no injection entry. It is one of the 15 route
        // targets that appear only in the routes map.
        routes["/public/live/create"] = RouteInfo("/public/live/create", ComponentType.FRAGMENT, PublicLiveCreateRoomDialog::class.java)
        // In path order, '/public/live/custom_sayhi_setting' follows '/public/live/create' because
        // 'r' precedes 'u' at the first differing character. It comes before the
        // '/public/live/family/' paths because 'c' precedes 'f'.
        routes["/public/live/custom_sayhi_setting"] = RouteInfo("/public/live/custom_sayhi_setting", ComponentType.FRAGMENT, PublicLiveSayhiSetting::class.java)
        routes["/public/live/family/info"] = RouteInfo("/public/live/family/info", ComponentType.FRAGMENT, FamilyInfoFragment::class.java)
        routes["/public/live/family/invite_list"] = RouteInfo("/public/live/family/invite_list", ComponentType.FRAGMENT, FamilyInviteListFragment::class.java)
        routes["/public/live/family/manage"] = RouteInfo("/public/live/family/manage", ComponentType.FRAGMENT, FamilyManageFragment::class.java)
        // FamilyManageFragment and NewFamilyManageFragment are routed separately, under
        // /family/manage and /family/manage_new, and each has its own injection entry. They are
        // two registrations, not two paths to one class.
        routes["/public/live/family/manage_new"] = RouteInfo("/public/live/family/manage_new", ComponentType.FRAGMENT, NewFamilyManageFragment::class.java)
        routes["/public/live/family/member_manage"] = RouteInfo("/public/live/family/member_manage", ComponentType.FRAGMENT, FamilyMemberListManageFragment::class.java)
        // Of the three hall routes, only HallMemberListManageFragment gets an injection entry.
        // HallInfoFragment and HallManageFragment are registered for navigation alone.
        routes["/public/live/hall/info"] = RouteInfo("/public/live/hall/info", ComponentType.FRAGMENT, HallInfoFragment::class.java)
        routes["/public/live/hall/manage"] = RouteInfo("/public/live/hall/manage", ComponentType.FRAGMENT, HallManageFragment::class.java)
        routes["/public/live/hall/member_manage"] = RouteInfo("/public/live/hall/member_manage", ComponentType.FRAGMENT, HallMemberListManageFragment::class.java)
        // The path says background while the class name reads Backgroud. The injection key further
        // down repeats the class name's spelling exactly, not the path's.
        routes["/public/live/own_room_background_setting"] = RouteInfo("/public/live/own_room_background_setting", ComponentType.FRAGMENT, PublicLiveOwnRoomBackgroudSettingFragment::class.java)
        // PublicLiveOwnRoomSettingFragment sits between the two background-setting routes in path
        // order. Unlike them, it has no injection entry.
        routes["/public/live/own_room_setting"] = RouteInfo("/public/live/own_room_setting", ComponentType.FRAGMENT, PublicLiveOwnRoomSettingFragment::class.java)
        routes["/public/live/own_room_table_game_background_setting"] = RouteInfo("/public/live/own_room_table_game_background_setting", ComponentType.FRAGMENT, PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java)
        // Neither pk route, create nor select_room_list, has an injection entry.
        routes["/public/live/pk/create"] = RouteInfo("/public/live/pk/create", ComponentType.FRAGMENT, PKCreateFragment::class.java)
        routes["/public/live/pk/select_room_list"] = RouteInfo("/public/live/pk/select_room_list", ComponentType.FRAGMENT, PKSelectRoomListFragment::class.java)
        // '/public/music/upload' sorts before '/public/my/...' because 'u' precedes 'y'. Upload
        // and musicInfo have injection entries below; musicMenu does not.
        routes["/public/music/upload"] = RouteInfo("/public/music/upload", ComponentType.FRAGMENT, MusicUpLoadFragment::class.java)
        routes["/public/my/musicInfo"] = RouteInfo("/public/my/musicInfo", ComponentType.FRAGMENT, MyMusicInfoFragment::class.java)
        routes["/public/my/musicMenu"] = RouteInfo("/public/my/musicMenu", ComponentType.FRAGMENT, MyMusicPlayMenuFragment::class.java)
        // '/public_live/member_activity_tab' sorts after every '/public/...' path. The two strings
        // first differ at the character after 'public', where '/' (0x2F) comes before '_' (0x5F).
        routes["/public_live/member_activity_tab"] = RouteInfo("/public_live/member_activity_tab", ComponentType.FRAGMENT, PublicLiveMemberActivityTabFragment::class.java)
        routes["/red/package/container"] = RouteInfo("/red/package/container", ComponentType.FRAGMENT, PublicLiveRedPackageFragment::class.java)
        // This is the last of the 34 routes. NewFamilyInfoFragment is routed under /self/ rather
        // than /public/live/family/, and it has an injection entry below.
        routes["/self/create/family/info"] = RouteInfo("/self/create/family/info", ComponentType.FRAGMENT, NewFamilyInfoFragment::class.java)
        // Each injection key is the target class's fully qualified name written as a string
        // literal, and the value pairs that class with its companion Injection class. The compiler
        // does not check the key: moving or renaming the target class updates the import and the
        // InjectionInfo arguments but leaves this string stale. Here the package
        // com.cydanix.dranolor.dranolor_api plus '.PublicLiveMemberActivityTabFragment' gives the
        // key, the same text Class.getName returns for that top-level class.
        injections["com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment"] = InjectionInfo(PublicLiveMemberActivityTabFragment::class.java, PublicLiveMemberActivityTabFragmentInjection::class.java)
        // Entries are written in key order. All 19 injection targets are also route targets above,
        // so every class with an injection is reachable by a path, while 15 routed classes have no
        // injection.
        injections["com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragment"] = InjectionInfo(PublicLiveOwnRoomBackgroudSettingFragment::class.java, PublicLiveOwnRoomBackgroudSettingFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragment"] = InjectionInfo(PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java, PublicLiveOwnRoomTableGameBackgroundSettingFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragment"] = InjectionInfo(LeagueAssistantInfoFragment::class.java, LeagueAssistantInfoFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragment"] = InjectionInfo(LeagueAssistantReviewFragment::class.java, LeagueAssistantReviewFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragment"] = InjectionInfo(LeagueAssistantReviewProgressFragment::class.java, LeagueAssistantReviewProgressFragmentInjection::class.java)
        // ReceiveRingDialog's key includes the dialog subpackage. A dialog gets an injection entry
        // the same way a fragment does.
        injections["com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog"] = InjectionInfo(ReceiveRingDialog::class.java, ReceiveRingDialogInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialog"] = InjectionInfo(LeaderFamilyInviteAgreeDialog::class.java, LeaderFamilyInviteAgreeDialogInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialog"] = InjectionInfo(LeaderFamilyInviteDialog::class.java, LeaderFamilyInviteDialogInjection::class.java)
        // Keys sort by full package path, so the three family.dialog entries come before the
        // family.ui ones that follow.
        injections["com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialog"] = InjectionInfo(LeaderFamilyInviteGetIntegralDialog::class.java, LeaderFamilyInviteGetIntegralDialogInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragment"] = InjectionInfo(FamilyInfoFragment::class.java, FamilyInfoFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragment"] = InjectionInfo(FamilyInviteListFragment::class.java, FamilyInviteListFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragment"] = InjectionInfo(FamilyManageFragment::class.java, FamilyManageFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragment"] = InjectionInfo(FamilyMemberListManageFragment::class.java, FamilyMemberListManageFragmentInjection::class.java)
        // HallMemberListManageFragment is the only hall class given an injection, matching the
        // single injected hall route above.
        injections["com.cydanix.dranolor.dranolor_api.family.ui.HallMemberListManageFragment"] = InjectionInfo(HallMemberListManageFragment::class.java, HallMemberListManageFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyInfoFragment"] = InjectionInfo(NewFamilyInfoFragment::class.java, NewFamilyInfoFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyManageFragment"] = InjectionInfo(NewFamilyManageFragment::class.java, NewFamilyManageFragmentInjection::class.java)
        injections["com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragment"] = InjectionInfo(MusicUpLoadFragment::class.java, MusicUpLoadFragmentInjection::class.java)
        // This is the last of the 19 injections. MyMusicPlayMenuFragment is routed above but has
        // no entry here.
        injections["com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragment"] = InjectionInfo(MyMusicInfoFragment::class.java, MyMusicInfoFragmentInjection::class.java)
        // Consumers are added to a collection rather than keyed, and each ConsumerInfo wraps only
        // a class, with no path or name supplied. There are 70 of them, added in alphabetical
        // order of class name. This getter does not check for repeats, so each class should be
        // listed once.
        meta.consumers.add(ConsumerInfo(DranoLorModuleChangeModeToWeddingHallConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleCheckMemberIsMicOpenConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleCheckSelfCanStartMeshGameConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleCheckSelfHasBindRelationConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleCheckSelfIsRoomOwnerConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleCheckSomebodyInRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleCheckSomeoneIsRoomOwnerConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleCreatePublicLiveConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleDestroyFloatViewConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleDownMicOnGameConsumer::class.java))
        // Every consumer class shares the DranoLorModule prefix and Consumer suffix and is
        // imported from router.apt.consumers. Route and injection classes, by contrast, come from
        // the dranolor_api packages.
        meta.consumers.add(ConsumerInfo(DranoLorModuleEnterDranoLorRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleFindCpMatchConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleFollowTaConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleForceQuitRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetCpGameIdConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetCurrentRoomIdConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetCurrentRoomInfoConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetCurrentRoomNameConsumer::class.java))
        // Consumer entries use class literals, so a deleted or renamed consumer class fails the
        // build at its import and here. The injections map's string keys get no such check.
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetFamilyRolleConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetLiveRoomMessageAreaYConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetMeshGameRoomIdConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetMinimizeConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetPlayingGameConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetRoomMemberCountConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGetRoomMicStateConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleGotoConfessionDetailConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsBirthdayOnlyConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsInGameRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsInLimitGrabPageConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsInLivingPageConsumer::class.java))
        // Name order puts IsInLivingPage before IsInLivingRoom because 'P' precedes 'R'. IsInMic
        // follows both because 'M' comes after 'L'.
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsInLivingRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsInMicConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsInSpecifyLivingRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsJoiningConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsMatchingOrInGameConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsPlayingTTGameConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsShowingLivingRoomPageConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleIsWeddingOnlyConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleJoinFriendOrSelfLiveRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleJoinMicConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleJoinMicInGameConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleJoinPublicLiveConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleJoinTargetMemberLiveRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleMatchRoomByTypeConsumer::class.java))
        // MatchRoomByType is added before MatchRoom because, right after 'MatchRoom', 'B' in
        // ByType precedes 'C' in Consumer.
        meta.consumers.add(ConsumerInfo(DranoLorModuleMatchRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleMinimizeLiveRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleNotifyRefreshRedPackageAmountConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleOnBirthdayPartyReservedConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleOnMicRedPacketGetRewardConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleOpenAppWebViewDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleOpenHalfScreenChatConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleOpenHoldHandApplyDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleOpenMemberGameInfoConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleQueryJoinFamilyHistoryConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleRequestRelationsConsumer::class.java))
        // SendGift sits between RequestRelations and the Show entries. A new consumer placed at
        // its alphabetical position keeps the list matching the order of the imports.
        meta.consumers.add(ConsumerInfo(DranoLorModuleSendGiftConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowBindCPDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowBindPlaymateDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowGameMatchDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowInputPwdOrQqmDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowLeaguePkNonPunishDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowNativeCpSpaceDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowNoticeWithDrawDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowReceiveConfessionCardDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowRedPackageProgressDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowSendConfessionDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleShowWeddingBookDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(DranoLorModuleStartCpPkMatchConsumer::class.java))
        // This is the last of the 70 consumers; the collection is complete once this add returns.
        meta.consumers.add(ConsumerInfo(DranoLorModuleUploadRtcErrorLogConsumer::class.java))
        // Returns the RouteMeta just built. Nothing caches it, so the caller gets its own instance
        // and can change it without affecting later reads of meta.
        return meta
    }
}
