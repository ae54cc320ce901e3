/*
 * Turns a CP PK result into UI feedback by choosing a dialog or a toast from pk_type and result,
 * with result 1 a win, 2 a loss and 0 a tie. The dialogs are shown through NavigatorHolder.
 */
package app.nornevex

import com.cydanix.feature.common.bean.bean.dranolor.CpPkResultInfo
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAdvancedCpPkResultWin3Dialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCpPkResultFailDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJuniorCpPkResultWin3Dialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJuniorCpPkResultWinDialog

import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder

import app.config6.ConfigManager

object CpPkResultHelper {

    /**
     * A null info gives a null type and falls to the empty else branch, so nothing is shown; the
     * same holds for any other pk_type and for any result outside 0 to 2.
     */
    fun showResult(info: CpPkResultInfo?) {
        val type = info?.pk_type
        // pk_type 1 shows the advanced result dialogs, pk_type 0 the junior ones
        when (type) {
            1 -> {
                val result = info?.result
                when {
                    // An advanced win binds gold_integral and gold_desc into the dialog.
                    result == 1 -> NavigatorHolder.showDialog(PublicLiveAdvancedCpPkResultWin3Dialog().apply {
                        bindData(info?.gold_integral, info?.gold_desc)
                    })
                    result == 2 -> NavigatorHolder.showDialog(PublicLiveCpPkResultFailDialog())
                    result == 0 -> ToastUtils.showToast("本场pk比分打平")
                }
            }
            0 -> {
                val result = info?.result
                when {
                    // The three-win junior dialog needs win_times exactly 3 and a non-empty
                    // reward, where a null reward counts as empty; for example, win_times 3 with
                    // an empty reward or win_times 2 falls to the plain win dialog.
                    result == 1 -> if (info?.win_times == 3 && !info?.reward.isNullOrEmpty()) {
                        NavigatorHolder.showDialog(PublicLiveJuniorCpPkResultWin3Dialog().apply {
                            bindData(info?.reward)
                        })
                    } else {
                        NavigatorHolder.showDialog(PublicLiveJuniorCpPkResultWinDialog())
                    }
                    // A junior loss binds the punishment text from module config; if the config or
                    // its cp_pk_config is absent, bindContent gets null.
                    result == 2 -> NavigatorHolder.showDialog(PublicLiveCpPkResultFailDialog().apply {
                        bindContent(
                            ConfigManager.moduleConfigHolder.get()?.cp_pk_config?.fail_punishment_desc
                        )
                    })
                    result == 0 -> ToastUtils.showToast("本场pk比分打平")
                }
            }
            else -> {}
        }
    }
}
