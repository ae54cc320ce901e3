/*
 * Each call pushes a new LeagueManageFamilyMemberDialog instance through
 * NavigatorHolder.navigateTo.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueManageFamilyMemberDialog
import app.dranolor.dialog.NavigatorHolder

object ShowLeagueManageDialogAction : Function0<Unit> {
    override fun invoke() {
        NavigatorHolder.navigateTo(LeagueManageFamilyMemberDialog())
    }

}
