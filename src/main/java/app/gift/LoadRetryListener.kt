/*
 * Single callback through which a failed load is retried.
 */
package app.gift

interface LoadRetryListener {
    fun onRetry()
}
