/*
 * Registers the appeal and report center fragment routes, plus an injection pair for the report
 * center only, in a RouteMeta rebuilt on each read of meta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.feature.appeal.AppealFragment
import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.feature.report.ReportCenterFragmentInjection

@Keep
class ReportModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // 申诉页
        meta.routes["/appeal/main"] = RouteInfo("/appeal/main", ComponentType.FRAGMENT, AppealFragment::class.java)
        // 举报页
        meta.routes["/feedback/report_center"] = RouteInfo("/feedback/report_center", ComponentType.FRAGMENT, ReportCenterFragment::class.java)
        // AppealFragment is routed above but has no injection entry, so only the report center is
        // paired with an Injection class.
        meta.injections["com.cydanix.feature.report.ReportCenterFragment"] = InjectionInfo(ReportCenterFragment::class.java, ReportCenterFragmentInjection::class.java)
        return meta
    }
}
