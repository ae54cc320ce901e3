package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragment
import cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragmentInjection

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the mine avatar module class.
 */
@Keep
class MineAvatarModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // Although the class is a bottom dialog fragment, it is registered with
            // RouteType.FRAGMENT, like the dialog classes in other modules.
            fragmentRouterDataMap.put("/mine/upload_avatar",
                RouteData("/mine/upload_avatar", RouteType.FRAGMENT, UploadAvatarBottomDialogFragment::class.java))
            // The key must equal UploadAvatarBottomDialogFragment's qualified name.
            fragmentInjectDataMap.put("cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragment",
                InjectionData(UploadAvatarBottomDialogFragment::class.java,
                    UploadAvatarBottomDialogFragmentInjection::class.java))
        }
    }
}
