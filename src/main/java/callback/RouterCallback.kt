package callback

import result.LiveResult

/** The result a route handler returns at once and completes later: the route LiveResult. */
typealias RouterCallback<T> = LiveResult<T>
