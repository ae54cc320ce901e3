/*
 * Minimal Exception subclass whose only content is a message string.
 */
package exception

class LookupException(s:String): Exception(s)
