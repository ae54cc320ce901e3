package app.api4

/**
 * RetrofitProvider's service holder under the top-level name some callers import.
 */
typealias ApiHolder = RetrofitProvider.ApiHolder
