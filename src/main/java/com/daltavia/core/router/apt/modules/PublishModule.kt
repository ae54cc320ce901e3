/*
 * Registers the moment-publishing screens with the router: seven fragment routes, injection pairs
 * for five of those fragments, and five consumer classes, all filled into a fresh RouteMeta each
 * time meta is read. Routes map a path string to a RouteInfo carrying the same path, the component
 * kind and the class to open. Injections map a class name to the class and its Injection class.
 * Consumers are a list of ConsumerInfo entries.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragmentInjection
import com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragment
import com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragmentInjection
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragmentInjection
import com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment
import com.daltavia.business.moment.publish.ui.publish.PublishMomentFragmentInjection
import com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragment
import com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragmentInjection
import com.daltavia.business.moment.publish.ui.publish.TakeShotFragment
import com.daltavia.business.moment.publish.ui.publish.dialog.WidgetGuideBottomDialogFragment
import com.daltavia.core.router.apt.consumers.PublishModuleCheckHasZenraRioConsumer
import com.daltavia.core.router.apt.consumers.PublishModuleCheckNeedShowAddCloseGuideConsumer
import com.daltavia.core.router.apt.consumers.PublishModulePublishCheckRewardGuideConsumer
import com.daltavia.core.router.apt.consumers.PublishModulePublishMomentRewardPreviewConsumer
import com.daltavia.core.router.apt.consumers.PublishModuleShowWidgetGuideByConfigConsumer

@Keep
class PublishModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // 动态
        meta.routes["/moment/publish"] = RouteInfo("/moment/publish", ComponentType.FRAGMENT, PublishMomentFragment::class.java)
        meta.routes["/moment/publish/template"] = RouteInfo("/moment/publish/template", ComponentType.FRAGMENT, PublishTemplateFragment::class.java)
        // /moment/publish and /moment/publish_new are separate keys that open different fragments,
        // PublishMomentFragment and NewPublishFragment, so callers choose between them by path.
        meta.routes["/moment/publish_new"] = RouteInfo("/moment/publish_new", ComponentType.FRAGMENT, NewPublishFragment::class.java)
        meta.routes["/moment/publish_status"] = RouteInfo("/moment/publish_status", ComponentType.FRAGMENT, PublicStatusMomentFragment::class.java)
        // TakeShotFragment and WidgetGuideBottomDialogFragment are routed but have no injection
        // entry below, unlike the other five targets.
        meta.routes["/moment/shot"] = RouteInfo("/moment/shot", ComponentType.FRAGMENT, TakeShotFragment::class.java)
        meta.routes["/moment/type"] = RouteInfo("/moment/type", ComponentType.FRAGMENT, PublicTypeFragment::class.java)
        // The dialog fragment is registered with ComponentType.FRAGMENT, the same kind as the
        // plain fragments.
        meta.routes["/widget/bottom/guide"] = RouteInfo("/widget/bottom/guide", ComponentType.FRAGMENT, WidgetGuideBottomDialogFragment::class.java)
        // Each injection key must equal the target's qualified class name exactly as written here.
        // Because the map is keyed by string, a typo still compiles but leaves the key no longer
        // equal to its class's name.
        meta.injections["com.daltavia.business.moment.publish.ui.publish.NewPublishFragment"] = InjectionInfo(NewPublishFragment::class.java, NewPublishFragmentInjection::class.java)
        meta.injections["com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragment"] = InjectionInfo(PublicStatusMomentFragment::class.java, PublicStatusMomentFragmentInjection::class.java)
        meta.injections["com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment"] = InjectionInfo(PublicTypeFragment::class.java, PublicTypeFragmentInjection::class.java)
        meta.injections["com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment"] = InjectionInfo(PublishMomentFragment::class.java, PublishMomentFragmentInjection::class.java)
        meta.injections["com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragment"] = InjectionInfo(PublishTemplateFragment::class.java, PublishTemplateFragmentInjection::class.java)
        // The five consumers are added one by one with += in this order, and nothing here checks
        // for duplicates.
        meta.consumers += ConsumerInfo(PublishModuleCheckHasZenraRioConsumer::class.java)
        meta.consumers += ConsumerInfo(PublishModuleCheckNeedShowAddCloseGuideConsumer::class.java)
        meta.consumers += ConsumerInfo(PublishModulePublishCheckRewardGuideConsumer::class.java)
        meta.consumers += ConsumerInfo(PublishModulePublishMomentRewardPreviewConsumer::class.java)
        meta.consumers += ConsumerInfo(PublishModuleShowWidgetGuideByConfigConsumer::class.java)
        return meta
    }
}
