/*
 * Exception subclass built from a single message and no cause.
 */
package exception

class ResourceException(msg: String): Exception(msg)
