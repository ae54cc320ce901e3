package app.melnovik.model

/**
 * 商品类型
 */
enum class GoodsKind { CONSUMABLE, ROOM_BG, LIMITED, GEM }
