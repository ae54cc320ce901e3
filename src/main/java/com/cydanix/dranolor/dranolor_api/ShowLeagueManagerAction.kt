/*
 * Each call opens a new LeagueManagerListDialog through NavigatorHolder; as an object it keeps no
 * state.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueManagerListDialog
import app.dranolor.dialog.NavigatorHolder

object ShowLeagueManagerAction : Function0<Unit> {
    override fun invoke() {
        NavigatorHolder.navigateTo(LeagueManagerListDialog())
    }
}
