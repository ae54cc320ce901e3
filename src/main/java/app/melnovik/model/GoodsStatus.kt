package app.melnovik.model

/**
 * Only two states, so any code branching on status must handle both.
 */
enum class GoodsStatus {
    AVAILABLE,  // 可兑换
    COMING_SOON, // 敬请期待
}
