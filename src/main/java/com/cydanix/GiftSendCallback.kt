/*
 * Callback that shows the effect for the gift captured at construction: it prepares that effect
 * through GiftEffectManager, then asks the activity's mGiftEffect to show it. All three arguments
 * passed to invoke are ignored.
 */
package com.cydanix

import app.gift.effect.GiftEffectManager
import com.cydanix.core.common.data.gift.GiftSend

/**
 * 礼物发送回调
 *
 * @property giftSend 礼物发送
 * @property activity 活动
 */
class GiftSendCallback(
    private val giftSend: GiftSend,
    private val activity: MainActivity
) : (GiftSend?, Boolean?, String?) -> Unit {
    override fun invoke(giftSend: GiftSend?, orientation: Boolean?, extraData: String?) {
        showGiftEffect(giftSend, orientation, extraData)
    }

    private fun showGiftEffect(giftSend: GiftSend?, orientation: Boolean?, extraData: String?) {
        // 始终使用创建回调时传入的礼物，而非回调参数
        GiftEffectManager.prepareEffect(this.giftSend)
        // When mGiftEffect is null nothing is shown, though the effect was still prepared on the
        // line above.
        activity.mGiftEffect?.show(this.giftSend)
    }
}
