package app.event.bus

/**
 * Asks one list to reload, named by [action] ("homeCard", "friendFootPrints", "squareRecommend").
 * Readers also call it source or type.
 */
class RefreshEvent(val action: String?) : BaseEvent() {
    val source: String? get() = action
    val type: String? get() = action
}
