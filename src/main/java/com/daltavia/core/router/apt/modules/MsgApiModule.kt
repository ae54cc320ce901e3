/*
 * Registers the message feature's six fragment routes, five injection pairs and six consumers with
 * the router, using the same RouteMeta layout as MomentModule. Each read of meta builds a new
 * RouteMeta, sets version to -1, maps each path to a RouteInfo typed FRAGMENT, keys each
 * InjectionInfo by its screen's fully qualified class name and appends ConsumerInfo entries in
 * call order.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.msg.msg_api.conversation.CommonUseAudioEditFragment
import com.cydanix.msg.msg_api.conversation.CommonUseAudioEditFragmentInjection
import com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragment
import com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragmentInjection
import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.conversation.ConversationFragmentInjection
import com.cydanix.msg.msg_api.conversation.ReportCenterFragment
import com.cydanix.msg.msg_api.conversation.ReportCenterFragmentInjection
import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import com.cydanix.msg.msg_api.conversation.TabConversationListFragmentInjection
import com.cydanix.msg.msg_api.conversation_lite.LiteConversationListFragment
import com.daltavia.core.router.apt.consumers.ConversationModuleIsShowingConversationConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleCheckHasLoveNoticeConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleEnterCpHouseConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleSendMissYouWithDialogConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleShowCpRecoverDialogConsumer
import com.daltavia.core.router.apt.consumers.MsgApiModuleShowIntegralRuleDialogConsumer
import app.pay.model.ComponentType
import app.router2.RouterModule
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

@Keep
class MsgApiModule : RouterModule {

    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version =-1;
            // Each route key repeats the path passed as the first RouteInfo argument, so both
            // strings must change together.
            routes["/msg/common_use_audio_edit"] = RouteInfo("/msg/common_use_audio_edit",ComponentType.FRAGMENT,CommonUseAudioEditFragment::class.java);
            routes["/msg/common_use_text_edit"] = RouteInfo("/msg/common_use_text_edit",ComponentType.FRAGMENT,CommonUseTextEditFragment::class.java);
            routes["/msg/conversation_detail"] = RouteInfo("/msg/conversation_detail",ComponentType.FRAGMENT,ConversationFragment::class.java);
            routes["/msg/conversation_list"] = RouteInfo("/msg/conversation_list",ComponentType.FRAGMENT,TabConversationListFragment::class.java);
            // LiteConversationListFragment is the only routed class in this module with no
            // injections entry.
            routes["/msg/lite_conversation_list"] = RouteInfo("/msg/lite_conversation_list",ComponentType.FRAGMENT,LiteConversationListFragment::class.java);
            routes["/msg/report_center"] = RouteInfo("/msg/report_center",ComponentType.FRAGMENT,ReportCenterFragment::class.java);
            injections["com.cydanix.msg.msg_api.conversation.CommonUseAudioEditFragment"] = InjectionInfo(CommonUseAudioEditFragment::class.java,CommonUseAudioEditFragmentInjection::class.java);
            injections["com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragment"] = InjectionInfo(CommonUseTextEditFragment::class.java,CommonUseTextEditFragmentInjection::class.java);
            // The key follows the screen class's package, cn.com.elradex.msg.api.conversation, and
            // not the com.cydanix package of ConversationFragmentInjection.
            // TabConversationListFragment is keyed the same way.
            injections["cn.com.elradex.msg.api.conversation.ConversationFragment"] = InjectionInfo(ConversationFragment::class.java,ConversationFragmentInjection::class.java);
            injections["com.cydanix.msg.msg_api.conversation.ReportCenterFragment"] = InjectionInfo(ReportCenterFragment::class.java,ReportCenterFragmentInjection::class.java);
            injections["cn.com.elradex.msg.api.conversation.TabConversationListFragment"] = InjectionInfo(TabConversationListFragment::class.java,TabConversationListFragmentInjection::class.java);
            // ConversationModuleIsShowingConversationConsumer is the only consumer here without
            // the MsgApiModule prefix.
            consumers.add(ConsumerInfo(ConversationModuleIsShowingConversationConsumer::class.java))
            consumers.add(ConsumerInfo(MsgApiModuleCheckHasLoveNoticeConsumer::class.java))
            consumers.add(ConsumerInfo(MsgApiModuleEnterCpHouseConsumer::class.java))
            consumers.add(ConsumerInfo(MsgApiModuleSendMissYouWithDialogConsumer::class.java))
            consumers.add(ConsumerInfo(MsgApiModuleShowCpRecoverDialogConsumer::class.java))
            consumers.add(ConsumerInfo(MsgApiModuleShowIntegralRuleDialogConsumer::class.java))
        }
    }

}
