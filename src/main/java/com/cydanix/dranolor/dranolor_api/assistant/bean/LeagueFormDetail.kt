package com.cydanix.dranolor.dranolor_api.assistant.bean

import com.daltavia.core.common.bean.BaseBean

/** A league message under review and the league it comes from. */
class LeagueFormDetail : BaseBean() {
    var msg: LeagueFormBean? = null
    var league: League? = null

    class League : BaseBean() {
        var league_name: String? = null
        var league_master_nickname: String? = null
    }
}
