package app.melnovik.model

/** 商品的子奖励条目 */
data class MelnoVikSubItem(
    val itemId: Long,
    val name: String,
    val iconUrl: String,
    val owned: Boolean,
)
