/*
 * Handles the result of a gold-pig hit request by driving the dialog. A successful reply that
 * carries a pig stores the data and plays the hit effect. At the top level it then plays the big
 * effect, with BigPigEffectPlayer as the follow-up. Other levels re-enable the hit button and show
 * the result directly.
 */
package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import app.common3.ToastUtils
import app.log6.LogFacade
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData

/**
 * 攻击结果处理器
 */
class HitResultHandler(private val dialog: PublicLiveHitGoldPigDialog) : (Boolean, PublicLiveHitGoldPigMsgData?) -> Unit {
    override fun invoke(success: Boolean, data: PublicLiveHitGoldPigMsgData?) {
        LogFacade.info(dialog.TAG, "apiHitGoldPig::result:data::$data")
        if (success) {
            // A successful reply without a pig means the limit is reached: the button comes back,
            // a toast is shown and the dialog closes.
            if (data?.golden_pig != null) {
                dialog.mData = data
                dialog.showHitPigEffect {
                    // A missing level becomes 0, so it takes the ordinary branch unless
                    // HIGHT_LEVEL is 0.
                    val level = data?.golden_pig?.level ?: 0
                    if (level == dialog.HIGHT_LEVEL) {
                        val player = BigPigEffectPlayer(dialog, data)
                        dialog.showBigPigEffect(player)
                    } else {
                        dialog.setHitButtonEnable(true)
                        dialog.onHitResult(data)
                    }
                }
            } else {
                dialog.setHitButtonEnable(true)
                ToastUtils.showToast("已达到上限")
                dialog.dismissAllowingStateLoss()
            }
        } else {
            // On failure only the button is restored; no toast or result is shown.
            dialog.setHitButtonEnable(true)
        }
    }
}

/**
 * Runs when the top-level pig's big effect has played: the hit button comes back and the result is
 * shown, as the other levels do at once.
 */
private class BigPigEffectPlayer(
    private val dialog: PublicLiveHitGoldPigDialog,
    private val data: PublicLiveHitGoldPigMsgData?
) : () -> Unit {
    override fun invoke() {
        dialog.setHitButtonEnable(true)
        dialog.onHitResult(data)
    }
}
