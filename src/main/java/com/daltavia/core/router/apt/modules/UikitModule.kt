/*
 * Registers the media crop and media preview fragments under /media paths, pairs each with its
 * Injection class, and adds one consumer. Everything is built into a RouteMeta rebuilt on each
 * read of meta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.FragmentLauncherStartFragmentConsumer
import com.daltavia.core.uikit.component.UiKitMediaCropFragment
import com.daltavia.core.uikit.component.UiKitMediaCropFragmentInjection
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragmentInjection

@Keep
class UikitModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // 媒资裁切
        meta.routes["/media/crop"] = RouteInfo("/media/crop", ComponentType.FRAGMENT, UiKitMediaCropFragment::class.java)
        // 媒资预览
        meta.routes["/media/preview"] = RouteInfo("/media/preview", ComponentType.FRAGMENT, UiKitMediaPreviewFragment::class.java)
        // Both injection keys carry the com.daltavia.core.uikit.component package of their
        // classes, so moving a fragment requires changing the string here as well as the import.
        meta.injections["com.daltavia.core.uikit.component.UiKitMediaCropFragment"] = InjectionInfo(UiKitMediaCropFragment::class.java, UiKitMediaCropFragmentInjection::class.java)
        meta.injections["com.daltavia.core.uikit.component.UiKitMediaPreviewFragment"] = InjectionInfo(UiKitMediaPreviewFragment::class.java, UiKitMediaPreviewFragmentInjection::class.java)
        // The single consumer is added after the routes and injections; it is the only consumer
        // this module contributes.
        meta.consumers += ConsumerInfo(FragmentLauncherStartFragmentConsumer::class.java)
        return meta
    }
}
