package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.R

/**
 * A junior CP PK won for the third time: shows the reward.
 */
class PublicLiveJuniorCpPkResultWin3Dialog : CpPkResultDialog() {

    override fun titleText(): String = getString(R.string.app3_cp_pk_result_win3)

    fun bindData(reward: String?) {
        content = reward
    }
}
