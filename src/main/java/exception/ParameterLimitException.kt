/*
 * Exception subclass thrown by parametersOf when given more than five values.
 */
package exception

class ParameterLimitException(str: String): Exception(str)
