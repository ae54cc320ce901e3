/*
 * Describes one goods entry of the points page. The generated data class equality compares every
 * field, so the tags and sub-items must match element by element and in order.
 */
package app.melnovik.model

data class MelnoVikGoods(
    val id: String,
    val serverGoodsId: Long = 0L,
    val categoryType: Int = 0,
    val name: String,
    val desc: String,
    val tags: List<MelnoVikTag>,
    val points: Int?,
    val iconRes: Int = 0,
    val iconUrl: String = "",
    val day: Int = 0,
    val owned: Boolean = false,
    val subItems: List<MelnoVikSubItem> = emptyList(),
    val status: GoodsStatus,
    val exchangeUiType: ExchangeUiType? = null,
)
