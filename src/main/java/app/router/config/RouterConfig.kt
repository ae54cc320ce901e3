package app.router.config

/**
 * The settings Router.initialize reads: disableLog true leaves RouterCore without a logger, so
 * the router writes nothing to the console. Router starts from RouterConfig(false).
 */
data class RouterConfig(var disableLog: Boolean = false)
