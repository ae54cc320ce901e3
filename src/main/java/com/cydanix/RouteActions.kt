/*
 * Route protocol handlers that each read parameters from a Route and turn them into one side
 * effect: an APM tag, a posted TabSelection event, a navigation to the feedback page, or a read of
 * the main page's tab. The feedback flag is state shared by two handlers: openBanAppealFeedback
 * sets it to true, and it stays true until clearBanAppealFlag resets it.
 */
package com.cydanix

import app.log6.LogFacade
import app.router.config.Router
import app.route2.Route
import app.common.model.EventBus
import app.route.apm.tag.ApmTagger
import app.route.feedback.flag.FeedbackFlag
import app.route.gate.check.RouteGate
import app.dranolor.dialog.NavigatorHolder
import app.event2.TabSelection
import com.cydanix.home.MainFragment

/**
 * 路由协议动作回调处理类。
 */
object RouteActions {

    /**
     * 读取 tag_name / tag_value 并添加 APM 标签，tag_name 为空时不处理。
     */
    fun handleApmTagRoute(route: Route) {
        val tagName = route.getString("tag_name")
        val tagValue = route.getString("tag_value")
        // A null or empty name stops here, while tagValue is passed on without any check.
        if (tagName.isNullOrEmpty()) {
            return
        }
        LogFacade.debug("addApmTag", "/hs_apm/add_tag:: tagName=$tagName, tagValue=$tagValue")
        ApmTagger.addTag(tagName, tagValue)
    }

    /**
     * 切换主页 Tab。
     */
    fun changeMainTab(requireRoute: Route) {
        // Both indices go into a single TabSelection event, so the first and second level switch
        // together.
        val firstTabIndex = requireRoute.getInt("first_tab_index")
        val secondTabIndex = requireRoute.getInt("second_tab_index")
        LogFacade.debug("MainModule", "changeMainTab :: firstTabIndex=$firstTabIndex, secondTabIndex=$secondTabIndex")
        // The tab switch happens only in subscribers of TabSelection.
        EventBus.post(
            TabSelection(
                firstTabIndex,
                secondTabIndex
            )
        )
    }

    /**
     * 检查路由开关。
     */
    fun isFeatureEnabled(requireRoute: Route): Boolean {
        return RouteGate.isEnabled()
    }

    /**
     * 打开反馈页面（忽略申诉）。
     */
    fun openBanAppealFeedback(route: Route) {
        FeedbackFlag.setEnabled(true)
        val routeBuilder = Router.build("/setting/feedback/page")
        routeBuilder.withParam("ignore_appeal", true)
        routeBuilder.navigate()
    }

    /**
     * 关闭反馈标记。
     */
    fun clearBanAppealFlag(route: Route) {
        FeedbackFlag.setEnabled(false)
    }

    /**
     * The selected tab of the main page, or -1 while the main page is not in front.
     */
    fun getCurrentTabIndex(route: Route): Int {
        // The safe cast gives null for any other fragment or for none, which falls through to -1.
        return (NavigatorHolder.getCurrentFragment() as? MainFragment)?.curTabIndex ?: -1
    }
}
