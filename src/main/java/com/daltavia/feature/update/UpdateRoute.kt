package com.daltavia.feature.update

import app.action2.UpdateScene
import app.common3.AppGlobals
import app.ids3.AppUpdater
import app.route2.Route

/**
 * /update/check_version: a version check. "is_user_active" = "1" marks a check the user asked
 * for (the settings entry); without it the check is the automatic one.
 */
object UpdateRoute {

    fun checkUpdateAuto(route: Route): Any {
        val isUserActive = route.getString("is_user_active") == "1"
        AppUpdater.checkUpdate(
            AppGlobals.appContext,
            if (isUserActive) UpdateScene.MANUAL else UpdateScene.AUTO,
            isUserActive
        )
        return Unit
    }
}
