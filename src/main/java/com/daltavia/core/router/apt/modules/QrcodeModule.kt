/*
 * Registers the QR code scan screen: one fragment route and the injection pair for that fragment,
 * built into a new RouteMeta on every read of meta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment
import com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragmentInjection

@Keep
class QrcodeModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // 二维码
        meta.routes["/uikit/qrcode/scan"] = RouteInfo("/uikit/qrcode/scan", ComponentType.FRAGMENT, UikitQRCodeScanFragment::class.java)
        // The key is the scan fragment's qualified name, matching the class passed as the first
        // InjectionInfo argument.
        meta.injections["com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment"] = InjectionInfo(UikitQRCodeScanFragment::class.java, UikitQRCodeScanFragmentInjection::class.java)
        return meta
    }
}
