package app.gift

import com.cydanix.core.common.data.gift.Gift

/**
 * 礼物操作回调接口
 */
interface GiftActionListener {
    /**
     * 切换余额选择状态
     */
    fun onBalanceChanged(selected: Boolean)
    /**
     * 礼物选中回调
     */
    fun onGiftSelected(gift: Gift)
    /**
     * 礼物赠送回调
     */
    fun onGiftSend(gift: Gift, count: Int)
    /**
     * 礼物预览回调
     */
    fun onGiftPreview(gift: Gift, count: Int)
    /**
     * 面板加载状态变化
     */
    fun onLoadingShown(show: Boolean)
}
