/*
 * Plain Exception subclass wrapping only the supplied message text.
 */
package exception

class ScopeException(s:String): Exception(s)
