package app.melnovik.model

/** 商品兑换的展示类型 */
enum class ExchangeUiType {
    /** 简单兑换。 */
    SIMPLE,

    /** 随机奖励，附预览。 */
    RANDOM_PREVIEW,

    /** 在网格中手动选择。 */
    SELECTABLE_GRID,
}
