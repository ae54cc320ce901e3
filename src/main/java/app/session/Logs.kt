/*
 * Shares AuthSession's member logger as this package's top-level logger.
 */
package app.session

val logger = AuthSession.logger
