package callback

/** A result completed later (complete(value)): the route LiveResult. */
typealias CompletionCallback<T> = result.LiveResult<T>
