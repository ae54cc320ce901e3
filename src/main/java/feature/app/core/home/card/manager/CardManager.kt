package feature.app.core.home.card.manager

/** Puts cards on a deck view [T] and refreshes it. */
interface CardManager<T> {
    fun setCards(cards: ArrayList<Any>?)

    fun start()

    fun refresh()
}
