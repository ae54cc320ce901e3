package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.R

/**
 * An advanced CP PK won: shows the points earned and their description.
 */
class PublicLiveAdvancedCpPkResultWin3Dialog : CpPkResultDialog() {

    override fun titleText(): String = getString(R.string.app3_cp_pk_result_win)

    fun bindData(goldIntegral: Int?, goldDesc: String?) {
        val gold = if (goldIntegral != null && goldIntegral > 0) {
            "+$goldIntegral"
        } else {
            null
        }
        content = listOfNotNull(gold, goldDesc?.takeIf { it.isNotEmpty() }).joinToString(" ")
    }
}
