/*
 * Defines a throwable that carries only a message and extends Throwable directly, not Exception.
 */
package app.error4

class MessageException(message: String) : Throwable(message)
