/*
 * Describes the AI friend routes as a RouteMeta with three parts. Seven paths each map to a
 * fragment or dialog class. Seven injection entries pair those same classes with their Injection
 * classes, and one consumer class is registered. The meta getter builds a new RouteMeta on every
 * read, so each caller gets its own object, not a cached one. Route keys repeat the path given to
 * RouteInfo, and injection keys are fully qualified class names written as strings, so moving or
 * renaming a class means editing its string here too. The path /ai/story/conversation is not among
 * the routes because the registered consumer serves it.
 */
package com.daltavia.core.router.apt.modules

import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule

import androidx.annotation.Keep

import com.fennevik.ai.friend.dialog.AiFAnchorRecommendDialog
import com.fennevik.ai.friend.dialog.AiFAnchorRecommendDialogInjection
import com.fennevik.ai.friend.dialog.AiFFeedbackDialog
import com.fennevik.ai.friend.dialog.AiFFeedbackDialogInjection
import com.fennevik.ai.friend.dialog.AiFScreenShotShareDialog
import com.fennevik.ai.friend.dialog.AiFScreenShotShareDialogInjection
import com.fennevik.ai.friend.dialog.AiFTaskFinishedDialog
import com.fennevik.ai.friend.dialog.AiFTaskFinishedDialogInjection
import com.fennevik.ai.friend.fragment.AiFConversationFragment
import com.fennevik.ai.friend.fragment.AiFConversationFragmentInjection
import com.fennevik.ai.friend.fragment.AiFSceneChatFragment
import com.fennevik.ai.friend.fragment.AiFSceneChatFragmentInjection
import com.fennevik.ai.friend.fragment.AiFriendH5Fragment
import com.fennevik.ai.friend.fragment.AiFriendH5FragmentInjection
import com.daltavia.core.router.apt.consumers.AiFriendModuleCreateAiFriendConversationConsumer

@Keep
class AiFriendModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // Each page key must equal the path in its PageRoute. Dialog classes are also registered
        // as ComponentType.FRAGMENT.
        meta.routes.put("/ai/conversation/main", RouteInfo("/ai/conversation/main", ComponentType.FRAGMENT, AiFSceneChatFragment::class.java))
        // The main_old path keeps AiFConversationFragment reachable, while /ai/conversation/main
        // maps to AiFSceneChatFragment, so callers choose between the two by path.
        meta.routes.put("/ai/conversation/main_old", RouteInfo("/ai/conversation/main_old", ComponentType.FRAGMENT, AiFConversationFragment::class.java))
        meta.routes.put("/ai/friend/chat/task/finished", RouteInfo("/ai/friend/chat/task/finished", ComponentType.FRAGMENT, AiFTaskFinishedDialog::class.java))
        meta.routes.put("/ai/h5/main", RouteInfo("/ai/h5/main", ComponentType.FRAGMENT, AiFriendH5Fragment::class.java))
        meta.routes.put("/ai/report/dialog", RouteInfo("/ai/report/dialog", ComponentType.FRAGMENT, AiFFeedbackDialog::class.java))
        meta.routes.put("/ai/screenshot/share/dlg", RouteInfo("/ai/screenshot/share/dlg", ComponentType.FRAGMENT, AiFScreenShotShareDialog::class.java))
        meta.routes.put("/ai/story/recommend/anchor/list", RouteInfo("/ai/story/recommend/anchor/list", ComponentType.FRAGMENT, AiFAnchorRecommendDialog::class.java))
        // Each string key must equal its class's fully qualified name. Every class routed above
        // has exactly one entry here, and no class appears here without a route.
        meta.injections.put("com.fennevik.ai.friend.dialog.AiFAnchorRecommendDialog", InjectionInfo(AiFAnchorRecommendDialog::class.java, AiFAnchorRecommendDialogInjection::class.java))
        meta.injections.put("com.fennevik.ai.friend.dialog.AiFFeedbackDialog", InjectionInfo(AiFFeedbackDialog::class.java, AiFFeedbackDialogInjection::class.java))
        meta.injections.put("com.fennevik.ai.friend.dialog.AiFScreenShotShareDialog", InjectionInfo(AiFScreenShotShareDialog::class.java, AiFScreenShotShareDialogInjection::class.java))
        meta.injections.put("com.fennevik.ai.friend.dialog.AiFTaskFinishedDialog", InjectionInfo(AiFTaskFinishedDialog::class.java, AiFTaskFinishedDialogInjection::class.java))
        meta.injections.put("com.fennevik.ai.friend.fragment.AiFConversationFragment", InjectionInfo(AiFConversationFragment::class.java, AiFConversationFragmentInjection::class.java))
        meta.injections.put("com.fennevik.ai.friend.fragment.AiFSceneChatFragment", InjectionInfo(AiFSceneChatFragment::class.java, AiFSceneChatFragmentInjection::class.java))
        meta.injections.put("com.fennevik.ai.friend.fragment.AiFriendH5Fragment", InjectionInfo(AiFriendH5Fragment::class.java, AiFriendH5FragmentInjection::class.java))
        // Consumers are registered by class only, and each consumer holds the path it matches,
        // which here is /ai/story/conversation.
        meta.consumers.add(ConsumerInfo(AiFriendModuleCreateAiFriendConversationConsumer::class.java))
        return meta
    }
}
