/*
 * Exception subclass holding just the given message, with no cause.
 */
package exception

class ConnectionException(msg:String): Exception(msg)
