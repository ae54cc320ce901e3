package feature.app.core.home.card.config

/** Whether the server lets the member swipe now; the deck blocks swipes while it is false. */
object CardConfig {
    @Volatile
    var enabled = true
}
