package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.R

/**
 * A junior CP PK won.
 */
class PublicLiveJuniorCpPkResultWinDialog : CpPkResultDialog() {

    override fun titleText(): String = getString(R.string.app3_cp_pk_result_win)
}
