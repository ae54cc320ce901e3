package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragment
import cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragmentInjection

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the mine avatar module class.
 */
@Keep
class MineAvatarModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // Although the class is a bottom dialog fragment, it is registered with
            // ComponentType.FRAGMENT, like the dialog classes in other modules.
            routes.put("/mine/upload_avatar",
                RouteInfo("/mine/upload_avatar", ComponentType.FRAGMENT, UploadAvatarBottomDialogFragment::class.java))
            // The key must equal UploadAvatarBottomDialogFragment's qualified name.
            injections.put("cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragment",
                InjectionInfo(UploadAvatarBottomDialogFragment::class.java,
                    UploadAvatarBottomDialogFragmentInjection::class.java))
        }
    }
}
