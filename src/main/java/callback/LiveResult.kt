package callback

/** The route result under the name these callers import it by. */
typealias LiveResult<T> = result.LiveResult<T>
