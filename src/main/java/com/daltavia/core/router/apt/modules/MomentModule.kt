/*
 * Registers the moment feature's screens, their injection helpers and a set of consumers with the
 * router by building a RouteMeta each time meta is read. The getter fills three collections on
 * that object. routes maps a path string to a RouteInfo that holds the same path, a ComponentType
 * and the screen class. injections maps a screen's fully qualified class name to an InjectionInfo
 * that pairs the screen with its matching ...Injection class. consumers is a list of ConsumerInfo
 * entries, each wrapping one consumer class. Nothing is kept between reads, and no call order is
 * needed beyond reading meta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.business.moment.tourist.ui.activity.TouristMomentPreviewActivity
import com.daltavia.business.moment.tourist.ui.activity.TouristMomentPreviewActivityInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragmentInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentDetailFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentDetailFragmentInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentPreviewFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentPreviewFragmentInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristRecommendMomentFragment
import com.daltavia.business.moment.ui.activity.CommentPraiseFragment
import com.daltavia.business.moment.ui.activity.CommentPraiseFragmentInjection
import com.daltavia.business.moment.ui.activity.CommentReplyFragment
import com.daltavia.business.moment.ui.activity.CommentReplyFragmentInjection
import com.daltavia.business.moment.ui.activity.MomentInputTextActivity
import com.daltavia.business.moment.ui.activity.MomentInputTextActivityInjection
import com.daltavia.business.moment.ui.activity.MomentPreviewActivity
import com.daltavia.business.moment.ui.activity.MomentPreviewActivityInjection
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragmentInjection
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragmentInjection
import com.daltavia.business.moment.ui.fragment.FriendStateDetailFragment
import com.daltavia.business.moment.ui.fragment.FriendStateDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberRalrirelFriendApplyFragment
import com.daltavia.business.moment.ui.fragment.MemberRalrirelFriendApplyFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberRalrirelFriendFragment
import com.daltavia.business.moment.ui.fragment.MemberRalrirelFriendFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import com.daltavia.business.moment.ui.fragment.MemberDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberInviteFriendFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragmentInjection
import com.daltavia.business.moment.ui.fragment.MomentDetailFragment
import com.daltavia.business.moment.ui.fragment.MomentDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.MomentPreviewFragment
import com.daltavia.business.moment.ui.fragment.MomentPreviewFragmentInjection
import com.daltavia.business.moment.ui.fragment.NoClickMemberDetailFragment
import com.daltavia.business.moment.ui.fragment.NoClickMemberDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckSomebodyInRoomConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckSupportGameConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckSystemDailyAndUnlockConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckUnloadEmojiConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGameHallMainConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGetMomentImagesConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGotoZenraRioListTabConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGotoPhoneAuthenticationConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModulePublishMomentFromTabConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleSaveFileToAlbumConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleShowDailyTaskDialogConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleWidgetShowFriendCommentConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetCommentClassConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetMemberClassConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetRecommendClassConsumer
import app.pay.model.ComponentType
import app.router2.RouterModule
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

@Keep
class MomentModule : RouterModule {

    /**
     * This property has no backing field, so every read runs the getter again and builds a new
     * RouteMeta holding 21 routes, 18 injections and 15 consumers.
     */
    override val meta: RouteMeta
        get() {
        // apply runs the block with the new RouteMeta as its receiver, so version, routes,
        // injections and consumers below are members of that object, and it returns the same
        // object once filled.
        return RouteMeta().apply {
            // version is set to -1 before any entry is added, and MsgApiModule, PayApiModule and
            // PayModule set it the same way.
            version =-1;
            // Each route key repeats the first RouteInfo argument as a separate literal, so any
            // change to a path must be made in both strings.
            routes["/login/guide/step"] = RouteInfo("/login/guide/step",ComponentType.FRAGMENT,LoginGuideStepPageFragment::class.java);
            routes["/media/previewNew"] = RouteInfo("/media/previewNew",ComponentType.FRAGMENT,MomentPreviewFragment::class.java);
            routes["/media/previewWrapperActivity"] = RouteInfo("/media/previewWrapperActivity",ComponentType.FRAGMENT,MomentPreviewActivity::class.java);
            routes["/message/comment_praise_detail"] = RouteInfo("/message/comment_praise_detail",ComponentType.FRAGMENT,CommentPraiseFragment::class.java);
            routes["/message/reply_notification"] = RouteInfo("/message/reply_notification",ComponentType.FRAGMENT,CommentReplyFragment::class.java);
            routes["/moment/ralrirel_friend_fragment"] = RouteInfo("/moment/ralrirel_friend_fragment",ComponentType.FRAGMENT,MemberRalrirelFriendFragment::class.java);
            routes["/moment/comment_fragment"] = RouteInfo("/moment/comment_fragment",ComponentType.FRAGMENT,MomentCommentFragment::class.java);
            routes["/moment/detail"] = RouteInfo("/moment/detail",ComponentType.FRAGMENT,MomentDetailFragment::class.java);
            routes["/moment/friend_state_detail"] = RouteInfo("/moment/friend_state_detail",ComponentType.FRAGMENT,FriendStateDetailFragment::class.java);
            routes["/moment/friend_state_emoji_detail"] = RouteInfo("/moment/friend_state_emoji_detail",ComponentType.FRAGMENT,FriendStateEmojiInteractFragment::class.java);
            // This is the only route in this module typed ComponentType.ACTIVITY; the other 20 are
            // typed FRAGMENT.
            routes["/moment/input"] = RouteInfo("/moment/input",ComponentType.ACTIVITY,MomentInputTextActivity::class.java);
            // MemberInviteFriendFragment has a route but no injections entry, and so do
            // RecommendMomentFragment and TouristRecommendMomentFragment.
            routes["/moment/member_invite_friend"] = RouteInfo("/moment/member_invite_friend",ComponentType.FRAGMENT,MemberInviteFriendFragment::class.java);
            // The path /moment/moment_fragment resolves to MemberDetailFragment. The
            // /noclick/moment/moment_fragment path further down resolves to
            // NoClickMemberDetailFragment in the same way.
            routes["/moment/moment_fragment"] = RouteInfo("/moment/moment_fragment",ComponentType.FRAGMENT,MemberDetailFragment::class.java);
            routes["/moment/recommend"] = RouteInfo("/moment/recommend",ComponentType.FRAGMENT,RecommendMomentFragment::class.java);
            routes["/moment/ui/fragment/apply"] = RouteInfo("/moment/ui/fragment/apply",ComponentType.FRAGMENT,MemberRalrirelFriendApplyFragment::class.java);
            routes["/noclick/moment/moment_fragment"] = RouteInfo("/noclick/moment/moment_fragment",ComponentType.FRAGMENT,NoClickMemberDetailFragment::class.java);
            // The five /tourist routes mirror /media/previewNew, /media/previewWrapperActivity,
            // /moment/comment_fragment, /moment/detail and /moment/recommend. Each one points at
            // the Tourist counterpart class from the business.moment.tourist package and keeps the
            // same ComponentType as its non-tourist path.
            routes["/tourist/media/previewNew"] = RouteInfo("/tourist/media/previewNew",ComponentType.FRAGMENT,TouristMomentPreviewFragment::class.java);
            routes["/tourist/media/previewWrapperActivity"] = RouteInfo("/tourist/media/previewWrapperActivity",ComponentType.FRAGMENT,TouristMomentPreviewActivity::class.java);
            routes["/tourist/moment/comment_fragment"] = RouteInfo("/tourist/moment/comment_fragment",ComponentType.FRAGMENT,TouristMomentCommentFragment::class.java);
            routes["/tourist/moment/detail"] = RouteInfo("/tourist/moment/detail",ComponentType.FRAGMENT,TouristMomentDetailFragment::class.java);
            routes["/tourist/moment/recommend"] = RouteInfo("/tourist/moment/recommend",ComponentType.FRAGMENT,TouristRecommendMomentFragment::class.java);
            // Each injection key is a string literal holding the fully qualified name of the first
            // InjectionInfo argument, so renaming or moving a screen class must be matched by an
            // edit to this string. Every class keyed here also has a route above. 18 of the 21
            // routed classes appear here.
            injections["com.daltavia.business.moment.tourist.ui.activity.TouristMomentPreviewActivity"] = InjectionInfo(TouristMomentPreviewActivity::class.java,TouristMomentPreviewActivityInjection::class.java);
            injections["com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragment"] = InjectionInfo(TouristMomentCommentFragment::class.java,TouristMomentCommentFragmentInjection::class.java);
            injections["com.daltavia.business.moment.tourist.ui.fragment.TouristMomentDetailFragment"] = InjectionInfo(TouristMomentDetailFragment::class.java,TouristMomentDetailFragmentInjection::class.java);
            injections["com.daltavia.business.moment.tourist.ui.fragment.TouristMomentPreviewFragment"] = InjectionInfo(TouristMomentPreviewFragment::class.java,TouristMomentPreviewFragmentInjection::class.java);
            // CommentPraiseFragment and CommentReplyFragment are keyed under the ui.activity
            // package, which matches their imports, even though both are routed as FRAGMENT.
            injections["com.daltavia.business.moment.ui.activity.CommentPraiseFragment"] = InjectionInfo(CommentPraiseFragment::class.java,CommentPraiseFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.activity.CommentReplyFragment"] = InjectionInfo(CommentReplyFragment::class.java,CommentReplyFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.activity.MomentInputTextActivity"] = InjectionInfo(MomentInputTextActivity::class.java,MomentInputTextActivityInjection::class.java);
            injections["com.daltavia.business.moment.ui.activity.MomentPreviewActivity"] = InjectionInfo(MomentPreviewActivity::class.java,MomentPreviewActivityInjection::class.java);
            injections["com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment"] = InjectionInfo(FriendStateEmojiInteractFragment::class.java,FriendStateEmojiInteractFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment"] = InjectionInfo(LoginGuideStepPageFragment::class.java,LoginGuideStepPageFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.FriendStateDetailFragment"] = InjectionInfo(FriendStateDetailFragment::class.java,FriendStateDetailFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.MemberRalrirelFriendApplyFragment"] = InjectionInfo(MemberRalrirelFriendApplyFragment::class.java,MemberRalrirelFriendApplyFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.MemberRalrirelFriendFragment"] = InjectionInfo(MemberRalrirelFriendFragment::class.java,MemberRalrirelFriendFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.MemberDetailFragment"] = InjectionInfo(MemberDetailFragment::class.java,MemberDetailFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.MomentCommentFragment"] = InjectionInfo(MomentCommentFragment::class.java,MomentCommentFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.MomentDetailFragment"] = InjectionInfo(MomentDetailFragment::class.java,MomentDetailFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.MomentPreviewFragment"] = InjectionInfo(MomentPreviewFragment::class.java,MomentPreviewFragmentInjection::class.java);
            injections["com.daltavia.business.moment.ui.fragment.NoClickMemberDetailFragment"] = InjectionInfo(NoClickMemberDetailFragment::class.java,NoClickMemberDetailFragmentInjection::class.java);
            // Consumers are registered by class alone, with no key, path or instance passed to
            // ConsumerInfo. All 15 come from the core.router.apt.consumers package, and the first
            // twelve carry the MomentApiModule prefix.
            consumers.add(ConsumerInfo(MomentApiModuleCheckSomebodyInRoomConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleCheckSupportGameConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleCheckSystemDailyAndUnlockConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleCheckUnloadEmojiConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleGameHallMainConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleGetMomentImagesConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleGotoZenraRioListTabConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleGotoPhoneAuthenticationConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModulePublishMomentFromTabConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleSaveFileToAlbumConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleShowDailyTaskDialogConsumer::class.java))
            consumers.add(ConsumerInfo(MomentApiModuleWidgetShowFriendCommentConsumer::class.java))
            // The last three consumers carry the MomentRoute prefix instead of MomentApiModule.
            // They are appended after the others because consumers is filled in the order of these
            // calls.
            consumers.add(ConsumerInfo(MomentRouteGetCommentClassConsumer::class.java))
            consumers.add(ConsumerInfo(MomentRouteGetMemberClassConsumer::class.java))
            consumers.add(ConsumerInfo(MomentRouteGetRecommendClassConsumer::class.java))
        }
    }

}
