package app.gift.panel

import com.daltavia.business.gift.common.bean.GiftBannerBean

/**
 * 礼物横幅面板接口。
 *
 * 展示礼物横幅，支持设置数据与选中监听、收起。
 */
interface GiftBannerPanel {

    /**
     * 设置横幅数据。
     *
     * @param T 横幅数据类型，须为 [GiftBannerBean] 子类
     * @param data 横幅数据集合
     */
    fun <T : GiftBannerBean> setData(data: List<T>?)

    /**
     * 设置横幅选中监听。
     *
     * @param listener 横幅选中回调
     */
    fun setListener(listener: BannerSelectListener?)

    /**
     * 收起横幅面板。
     */
    fun hide()

    /**
     * 横幅选中监听接口。
     */
    interface BannerSelectListener {
        /**
         * 横幅被选中时回调。
         *
         * @param T 所选横幅数据类型
         * @param data 所选横幅数据
         */
        fun <T : GiftBannerBean> onItemSelected(data: T?)
    }
}
