/*
 * Node-state exception carrying only a message, and catchable as IllegalStateException.
 */
package app.core.exception

class IllegalNodeStateException(message: String) : IllegalStateException(message)
