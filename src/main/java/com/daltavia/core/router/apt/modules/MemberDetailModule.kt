package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.member_detail.DetailFragment
import cn.com.elradex.member_detail.DetailFragmentInjection
import cn.com.elradex.member_detail.InterestListFragment
import cn.com.elradex.member_detail.InterestListFragmentInjection

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the member detail module class.
 */
@Keep
class MemberDetailModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // The two routes use different prefixes, "/detail/" and "/member/", though both
            // classes come from member_detail.
            fragmentRouterDataMap.put("/detail/member_detail",
                RouteData("/detail/member_detail", RouteType.FRAGMENT, DetailFragment::class.java))
            fragmentRouterDataMap.put("/member/interest",
                RouteData("/member/interest", RouteType.FRAGMENT, InterestListFragment::class.java))
            // Both fragments get injection entries keyed by their qualified class names.
            fragmentInjectDataMap.put("cn.com.elradex.member_detail.InterestListFragment",
                InjectionData(InterestListFragment::class.java, InterestListFragmentInjection::class.java))
            fragmentInjectDataMap.put("cn.com.elradex.member_detail.DetailFragment",
                InjectionData(DetailFragment::class.java, DetailFragmentInjection::class.java))
        }
    }
}
