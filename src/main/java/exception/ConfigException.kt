/*
 * Plain Exception subclass that carries only a message string.
 */
package exception

class ConfigException(msg: String): Exception(msg)
