/*
 * Exception subclass carrying a message string and nothing else.
 */
package exception

class StateException(msg: String): Exception(msg)
