/*
 * Exception with an optional message and cause, thrown by BaseComponent when a null tag is set.
 */
package app.error2

class ComponentException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {
}
