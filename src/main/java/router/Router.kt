package router

/**
 * The app's router under the name many files import it by (see the names table: Router).
 */
typealias Router = app.router.config.Router
