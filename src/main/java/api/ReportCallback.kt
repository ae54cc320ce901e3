package api

/** Receives the result of a report request. */
interface ReportCallback<T> {
    fun onResult(result: T?)
}
