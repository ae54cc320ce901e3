/*
 * Registers two fragment routes, one for an avatar edit dialog and one for the member edit page,
 * plus one consumer, with no injection entries; meta is rebuilt on each read.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.member.edit.dialog.MineAvatarEditDialog
import com.cydanix.member.edit.fragment.MemberEditFragment
import com.daltavia.core.router.apt.consumers.MemberEditModuleShowBottomAlbumConsumer

@Keep
class MemberEditModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    // /member/avatar/edit is not nested under /member/edit here; each path is a separate key with
    // its own class.
    meta.routes.put("/member/avatar/edit", RouteInfo("/member/avatar/edit", ComponentType.FRAGMENT, MineAvatarEditDialog::class.java))
    meta.routes.put("/member/edit", RouteInfo("/member/edit", ComponentType.FRAGMENT, MemberEditFragment::class.java))
    meta.consumers.add(ConsumerInfo(MemberEditModuleShowBottomAlbumConsumer::class.java))
    return meta
  }
}
