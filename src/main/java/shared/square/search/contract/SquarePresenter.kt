package shared.square.search.contract

/** The square interest page's request. */
interface SquarePresenter {
    /** Loads the interest types. */
    fun loadData()
}
