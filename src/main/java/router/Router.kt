package router

/**
 * The app's router under the name many files import it by.
 */
typealias Router = app.router.config.Router
