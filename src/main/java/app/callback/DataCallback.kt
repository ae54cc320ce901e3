package app.callback

/**
 * Handed along with a page request of a recycler page; T is what the page reports back.
 */
interface DataCallback<T>
