/*
 * Fills an AbstractRouter with the app's feature modules. initialize() creates one new instance of
 * each listed module class and passes it to register, in the order written. The router therefore
 * knows exactly the modules listed here. A module class that is imported but left out of these
 * calls is not registered.
 */
package com.daltavia.core.router.apt

import app.router2.AbstractRouter
import com.daltavia.core.router.apt.modules.AiFriendModule
import com.daltavia.core.router.apt.modules.AuthApiModule
import com.daltavia.core.router.apt.modules.AudioMainModule
import com.daltavia.core.router.apt.modules.SyviNexMallModule
import com.daltavia.core.router.apt.modules.EchoApiModule
import com.daltavia.core.router.apt.modules.DranolorApiModule
import com.daltavia.core.router.apt.modules.GameGardenModule
import com.daltavia.core.router.apt.modules.GameRedpackageModule
import com.daltavia.core.router.apt.modules.GiftApiModule
import com.daltavia.core.router.apt.modules.HomeApiModule
import com.daltavia.core.router.apt.modules.ZalvonorModule
import com.daltavia.core.router.apt.modules.KtvModule
import com.daltavia.core.router.apt.modules.LoginAlipayModule
import com.daltavia.core.router.apt.modules.LoginApiModule
import com.daltavia.core.router.apt.modules.LiveApiModule
import com.daltavia.core.router.apt.modules.LiveBusinissModule
import com.daltavia.core.router.apt.modules.LivePubModule
import com.daltavia.core.router.apt.modules.LoginWechatModule
import com.daltavia.core.router.apt.modules.MemberApiModule
import com.daltavia.core.router.apt.modules.MemberDeleteModule
import com.daltavia.core.router.apt.modules.MemberDetailModule
import com.daltavia.core.router.apt.modules.MemberEditModule
import com.daltavia.core.router.apt.modules.MemberInfoModule
import com.daltavia.core.router.apt.modules.MemberAlteNiaModule
import com.daltavia.core.router.apt.modules.MemberSettingModule
import com.daltavia.core.router.apt.modules.MemberVisitorsModule
import com.daltavia.core.router.apt.modules.MemberWalletModule
import com.daltavia.core.router.apt.modules.MineAvatarModule
import com.daltavia.core.router.apt.modules.MineEditInfoModule
import com.daltavia.core.router.apt.modules.MineVerificationModule
import com.daltavia.core.router.apt.modules.MomentFriendModule
import com.daltavia.core.router.apt.modules.MomentModule
import com.daltavia.core.router.apt.modules.MsgApiModule
import com.daltavia.core.router.apt.modules.PayApiModule
import com.daltavia.core.router.apt.modules.PayModule
import com.daltavia.core.router.apt.modules.PublishModule
import com.daltavia.core.router.apt.modules.QrcodeModule
import com.daltavia.core.router.apt.modules.RankListModule
import com.daltavia.core.router.apt.modules.ReportModule
import com.daltavia.core.router.apt.modules.SkillMainModule
import com.daltavia.core.router.apt.modules.SquarePeopleSearchModule
import com.daltavia.core.router.apt.modules.CydanixModule
import com.daltavia.core.router.apt.modules.UikitModule
import com.daltavia.core.router.apt.modules.WebviewModule
import com.daltavia.core.router.apt.modules.UpdateModule
import com.daltavia.core.router.apt.modules.BannedModule

class ModuleManager: AbstractRouter() {
    /**
     * Forty-six modules are registered, one register call each. Every call to initialize builds
     * fresh instances. To add a feature module, import its class and add a register call here.
     */
    override fun initialize() {
        register(AiFriendModule())
        register(AuthApiModule())
        register(AudioMainModule())
        register(SyviNexMallModule())
        register(EchoApiModule())
        register(DranolorApiModule())
        register(GameGardenModule())
        register(GameRedpackageModule())
        register(GiftApiModule())
        register(HomeApiModule())
        register(ZalvonorModule())
        register(KtvModule())
        register(LiveApiModule())
        register(LiveBusinissModule())
        register(LivePubModule())
        register(LoginAlipayModule())
        register(LoginApiModule())
        register(LoginWechatModule())
        register(MemberApiModule())
        register(MemberDeleteModule())
        register(MemberDetailModule())
        register(MemberEditModule())
        register(MemberInfoModule())
        register(MemberAlteNiaModule())
        register(MemberSettingModule())
        register(MemberVisitorsModule())
        register(MemberWalletModule())
        register(MineAvatarModule())
        register(MineEditInfoModule())
        register(MineVerificationModule())
        register(MomentFriendModule())
        register(MomentModule())
        register(MsgApiModule())
        register(PayApiModule())
        register(PayModule())
        register(PublishModule())
        register(QrcodeModule())
        register(RankListModule())
        register(ReportModule())
        register(SkillMainModule())
        register(SquarePeopleSearchModule())
        register(CydanixModule())
        register(UikitModule())
        register(WebviewModule())
        register(UpdateModule())
        register(BannedModule())
    }
}
