package com.daltavia.core.router.apt.modules

import base.core.ui.router.route.RouteType
import base.core.ui.router.meta.model.ConsumerEntry
import base.core.ui.router.meta.model.InjectionEntry
import base.core.ui.router.meta.model.PageRoute
import base.core.ui.router.meta.model.RouterMeta
import base.core.ui.router.meta.registry.RouterModule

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

/**
 * Kept by name so code shrinking can't remove or rename this module.
 */
@Keep
class AiFriendModule : RouterModule {
    override fun getMeta(): RouterMeta {
        val meta = RouterMeta()
        // Module-level priority of -1, separate from the Int.MAX_VALUE priority its consumer
        // declares.
        meta.setPriority(-1)
        // Each page key must equal the path in its PageRoute. Dialog classes are also registered
        // as RouteType.FRAGMENT.
        meta.getPages().put("/ai/conversation/main", PageRoute("/ai/conversation/main", RouteType.FRAGMENT, AiFSceneChatFragment::class.java))
        // "main" maps to AiFSceneChatFragment and "main_old" to AiFConversationFragment.
        meta.getPages().put("/ai/conversation/main_old", PageRoute("/ai/conversation/main_old", RouteType.FRAGMENT, AiFConversationFragment::class.java))
        meta.getPages().put("/ai/friend/chat/task/finished", PageRoute("/ai/friend/chat/task/finished", RouteType.FRAGMENT, AiFTaskFinishedDialog::class.java))
        meta.getPages().put("/ai/h5/main", PageRoute("/ai/h5/main", RouteType.FRAGMENT, AiFriendH5Fragment::class.java))
        meta.getPages().put("/ai/report/dialog", PageRoute("/ai/report/dialog", RouteType.FRAGMENT, AiFFeedbackDialog::class.java))
        meta.getPages().put("/ai/screenshot/share/dlg", PageRoute("/ai/screenshot/share/dlg", RouteType.FRAGMENT, AiFScreenShotShareDialog::class.java))
        meta.getPages().put("/ai/story/recommend/anchor/list", PageRoute("/ai/story/recommend/anchor/list", RouteType.FRAGMENT, AiFAnchorRecommendDialog::class.java))
        // Injection keys are the fully qualified name of the target class. Each routed page above
        // has exactly one entry here.
        meta.getInjections().put("com.fennevik.ai.friend.dialog.AiFAnchorRecommendDialog", InjectionEntry(AiFAnchorRecommendDialog::class.java, AiFAnchorRecommendDialogInjection::class.java))
        meta.getInjections().put("com.fennevik.ai.friend.dialog.AiFFeedbackDialog", InjectionEntry(AiFFeedbackDialog::class.java, AiFFeedbackDialogInjection::class.java))
        meta.getInjections().put("com.fennevik.ai.friend.dialog.AiFScreenShotShareDialog", InjectionEntry(AiFScreenShotShareDialog::class.java, AiFScreenShotShareDialogInjection::class.java))
        meta.getInjections().put("com.fennevik.ai.friend.dialog.AiFTaskFinishedDialog", InjectionEntry(AiFTaskFinishedDialog::class.java, AiFTaskFinishedDialogInjection::class.java))
        meta.getInjections().put("com.fennevik.ai.friend.fragment.AiFConversationFragment", InjectionEntry(AiFConversationFragment::class.java, AiFConversationFragmentInjection::class.java))
        meta.getInjections().put("com.fennevik.ai.friend.fragment.AiFSceneChatFragment", InjectionEntry(AiFSceneChatFragment::class.java, AiFSceneChatFragmentInjection::class.java))
        meta.getInjections().put("com.fennevik.ai.friend.fragment.AiFriendH5Fragment", InjectionEntry(AiFriendH5Fragment::class.java, AiFriendH5FragmentInjection::class.java))
        // "/ai/story/conversation" is served only by this consumer, with no page route of its own.
        meta.getConsumers().add(ConsumerEntry(AiFriendModuleCreateAiFriendConversationConsumer::class.java))
        return meta
    }
}
