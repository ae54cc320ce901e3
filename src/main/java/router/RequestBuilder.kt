package router

/** The route request builder under the name these callers import. */
typealias RequestBuilder = app.router.config.RequestBuilder
