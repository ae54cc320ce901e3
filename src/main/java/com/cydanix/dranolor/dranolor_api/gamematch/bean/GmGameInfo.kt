/*
 * Plain mutable holder for a game's name and logo and its integer lost, wins and sums counters.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.bean

import com.daltavia.core.common.bean.BaseBean

class GmGameInfo : BaseBean() {

    var logo: String? = null
    var lost: Int = 0
    var name: String? = null
    var sums: Int = 0
    var wins: Int = 0
}
