package api

/** Receives the result of a report request. */
interface ReportCallback<T> {
    /** Called once the request is about to go out. */
    fun onStart() {}

    fun onResult(result: T?)
}
