package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.R

/**
 * A CP PK lost; the junior one shows the punishment from the module config.
 */
class PublicLiveCpPkResultFailDialog : CpPkResultDialog() {

    override fun titleText(): String = getString(R.string.app3_cp_pk_result_fail)

    fun bindContent(desc: String?) {
        content = desc
    }
}
