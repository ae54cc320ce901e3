package app.callback

/**
 * Handed along with a page request of a recycler page; T is what the page reports back.
 * The page hands its UI runner: [invoke] runs a block for it.
 */
fun interface DataCallback<T> {
    fun invoke(block: () -> T)
}
