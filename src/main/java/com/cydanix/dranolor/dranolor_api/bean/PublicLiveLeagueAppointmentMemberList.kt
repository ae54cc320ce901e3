package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveLeagueAppointmentMemberList : BaseBean() {
    /** The league's hosts who can be appointed. */
    var host_list: List<com.cydanix.core.common.data.member.Member>? = null
}
