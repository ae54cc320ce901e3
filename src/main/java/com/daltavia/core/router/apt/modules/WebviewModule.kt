/*
 * Registers the web view screens: a full fragment at /webview and a dialog fragment at
 * /webview_dialog, injection pairs for both, and two consumers. These are built into a fresh
 * RouteMeta each time meta is read.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.WebViewModuleGetWebDialogConsumer
import com.daltavia.core.router.apt.consumers.WebViewModuleShowWebDialogInMainContainerConsumer
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import com.daltavia.feature.webview.ui.WebViewDialogFragmentInjection
import com.daltavia.feature.webview.ui.WebViewFragment
import com.daltavia.feature.webview.ui.WebViewFragmentInjection

@Keep
class WebviewModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        meta.routes["/webview"] = RouteInfo("/webview", ComponentType.FRAGMENT, WebViewFragment::class.java)
        // The dialog fragment is routed with ComponentType.FRAGMENT, the same kind as
        // WebViewFragment.
        meta.routes["/webview_dialog"] = RouteInfo("/webview_dialog", ComponentType.FRAGMENT, WebViewDialogFragment::class.java)
        // Injection entries are keyed by qualified class name, with the dialog first. The order of
        // these puts does not tie them to the routes above, which are keyed by path.
        meta.injections["com.daltavia.feature.webview.ui.WebViewDialogFragment"] = InjectionInfo(WebViewDialogFragment::class.java, WebViewDialogFragmentInjection::class.java)
        meta.injections["com.daltavia.feature.webview.ui.WebViewFragment"] = InjectionInfo(WebViewFragment::class.java, WebViewFragmentInjection::class.java)
        meta.consumers += ConsumerInfo(WebViewModuleGetWebDialogConsumer::class.java)
        meta.consumers += ConsumerInfo(WebViewModuleShowWebDialogInMainContainerConsumer::class.java)
        return meta
    }
}
