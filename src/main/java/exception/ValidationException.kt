/*
 * Minimal Exception subclass that stores only the passed message text.
 */
package exception

class ValidationException(msg:String): Exception(msg)
