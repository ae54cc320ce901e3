/*
 * Registers the skill screens: a list fragment and three dialogs, each reachable by a path and
 * each paired with its Injection class. They are built into a new RouteMeta on each read of meta.
 * No consumers are added in this module.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.fennevik.skill.dilaog.SkillReleaseDialog
import com.fennevik.skill.dilaog.SkillReleaseDialogInjection
import com.fennevik.skill.dilaog.SkillRewardDialog
import com.fennevik.skill.dilaog.SkillRewardDialogInjection
import com.fennevik.skill.dilaog.SkillUpgradeDialog
import com.fennevik.skill.dilaog.SkillUpgradeDialogInjection
import com.fennevik.skill.fragment.SkillListFragment
import com.fennevik.skill.fragment.SkillListFragmentInjection

@Keep
class SkillMainModule : RouterModule {
    /**
     * The value is computed on each access rather than stored, so the four routes and four
     * injections are recreated every time.
     */
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // 技能列表
        meta.routes["/skill/list"] = RouteInfo("/skill/list", ComponentType.FRAGMENT, SkillListFragment::class.java)
        // 发布技能预览
        meta.routes["/skill/release/preview"] = RouteInfo("/skill/release/preview", ComponentType.FRAGMENT, SkillReleaseDialog::class.java)
        // 技能奖励弹框
        meta.routes["/skill/reward/dialog"] = RouteInfo("/skill/reward/dialog", ComponentType.FRAGMENT, SkillRewardDialog::class.java)
        // 技能升级预览
        meta.routes["/skill/upgrade/preview"] = RouteInfo("/skill/upgrade/preview", ComponentType.FRAGMENT, SkillUpgradeDialog::class.java)
        // The three dialog classes are routed with ComponentType.FRAGMENT just like
        // SkillListFragment, so the route entries do not mark them as dialogs.
        meta.injections["com.fennevik.skill.dilaog.SkillReleaseDialog"] = InjectionInfo(SkillReleaseDialog::class.java, SkillReleaseDialogInjection::class.java)
        meta.injections["com.fennevik.skill.dilaog.SkillRewardDialog"] = InjectionInfo(SkillRewardDialog::class.java, SkillRewardDialogInjection::class.java)
        meta.injections["com.fennevik.skill.dilaog.SkillUpgradeDialog"] = InjectionInfo(SkillUpgradeDialog::class.java, SkillUpgradeDialogInjection::class.java)
        // The four injection entries are listed by class name rather than in route order. Each key
        // repeats the package and name of the class passed beside it.
        meta.injections["com.fennevik.skill.fragment.SkillListFragment"] = InjectionInfo(SkillListFragment::class.java, SkillListFragmentInjection::class.java)
        return meta
    }
}
