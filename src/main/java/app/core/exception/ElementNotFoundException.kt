/*
 * Missing-element exception that callers can catch as a NoSuchElementException, because it extends
 * that type.
 */
package app.core.exception

import java.util.NoSuchElementException

class ElementNotFoundException(message: String) : NoSuchElementException(message)
